/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree and
 * passes it to bind, and bind can also be called on a tree obtained elsewhere. bind either returns
 * an object holding every required view or throws naming the first view it could not find, so no
 * field of a returned binding needs a null check. After that the object only holds references and
 * does no further lookups.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

/**
 * Only bind calls the private constructor, so each instance holds views that were all found under
 * one root.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Exposed through getRoot; its type matches the cast bind applies to the root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonLogin;

    @NonNull
    public final EditText editTextPassword;

    @NonNull
    public final EditText editTextUserName;

    @NonNull
    public final AppCompatImageView icHelp;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextInputLayout textInputLayoutPassword;

    @NonNull
    public final TextInputLayout textInputLayoutUserName;

    @NonNull
    public final TextView textView2;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonLogin,
            @NonNull EditText editTextPassword, @NonNull EditText editTextUserName,
            @NonNull AppCompatImageView icHelp, @NonNull ImageView imageView3,
            @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextInputLayout textInputLayoutUserName,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.editTextPassword = editTextPassword;
        this.editTextUserName = editTextUserName;
        this.icHelp = icHelp;
        this.imageView3 = imageView3;
        this.textInputLayoutPassword = textInputLayoutPassword;
        this.textInputLayoutUserName = textInputLayoutUserName;
        this.textView2 = textView2;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * it without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent: the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // that parent without adding the root. Attaching happens only in the addView below, and
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view, so later views are not
     * checked in that call. A found view whose class does not fit its local variable fails with
     * ClassCastException instead.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.buttonLogin;
            AppCompatButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.editTextPassword;
            EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.editTextUserName;
            EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
            if (editTextUserName == null) {
                break missingId;
            }

            // The resource id is ic_help while the field is icHelp; search for both spellings when
            // tracing this view.
            id = R.id.ic_help;
            AppCompatImageView icHelp = ViewBindings.findChildViewById(rootView, id);
            if (icHelp == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.textInputLayoutPassword;
            TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPassword == null) {
                break missingId;
            }

            id = R.id.textInputLayoutUserName;
            TextInputLayout textInputLayoutUserName = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutUserName == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast requires the layout's top
            // element to be a ConstraintLayout, otherwise it throws ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, buttonLogin, editTextPassword, editTextUserName,
                    icHelp, imageView3, textInputLayoutPassword, textInputLayoutUserName, textView2);
        }
        // Example: with buttonLogin and editTextPassword found but editTextUserName absent, id
        // still holds R.id.editTextUserName, so the message ends with a name of the form
        // package:id/editTextUserName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
