/*
 * Gives typed access to the twelve child views and the root of the activity_otp_verify layout.
 * inflate produces the view tree and passes it to bind, and bind also accepts a tree from
 * elsewhere. bind resolves each child by id in a fixed sequence and either returns a binding
 * holding all of them or throws naming the first id that was not found. Fields are final and
 * public, so callers read views straight from the returned object.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

/**
 * Only bind constructs instances, so every field of an object a caller receives has been found
 * under the same root.
 */
public final class ActivityOtpVerifyBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed ConstraintLayout to match the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonProceedLogin;

    @NonNull
    public final Button buttonResend;

    @NonNull
    public final EditText editTextOtp;

    @NonNull
    public final EditText editTextUserName;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout loutExpireOtp;

    @NonNull
    public final LinearLayout loutOtpShared;

    @NonNull
    public final TextInputLayout textInputLayoutOtp;

    @NonNull
    public final TextInputLayout textInputLayoutUserName;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtTime;

    /**
     * Copies the references bind found, in bind's lookup order; it performs no validation.
     */
    private ActivityOtpVerifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonProceedLogin, @NonNull Button buttonResend,
            @NonNull EditText editTextOtp, @NonNull EditText editTextUserName, @NonNull ImageView imageView3,
            @NonNull LinearLayout loutExpireOtp, @NonNull LinearLayout loutOtpShared,
            @NonNull TextInputLayout textInputLayoutOtp, @NonNull TextInputLayout textInputLayoutUserName,
            @NonNull TextView textView2, @NonNull TextView txtMsg, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.buttonProceedLogin = buttonProceedLogin;
        this.buttonResend = buttonResend;
        this.editTextOtp = editTextOtp;
        this.editTextUserName = editTextUserName;
        this.imageView3 = imageView3;
        this.loutExpireOtp = loutExpireOtp;
        this.loutOtpShared = loutOtpShared;
        this.textInputLayoutOtp = textInputLayoutOtp;
        this.textInputLayoutUserName = textInputLayoutUserName;
        this.textView2 = textView2;
        this.txtMsg = txtMsg;
        this.txtTime = txtTime;
    }

    /**
     * Narrows ViewBinding's View result to ConstraintLayout so callers avoid a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and has no container-based layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout parameters here. The root is added by the
        // addView below, which throws NullPointerException if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first view that is not found and reports only that one. A view whose class does
     * not fit its declared type throws ClassCastException at its assignment instead.
     */
    @NonNull
    public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.buttonProceedLogin;
            AppCompatButton buttonProceedLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonProceedLogin == null) {
                break missingId;
            }

            // Declared as plain Button while buttonProceedLogin is AppCompatButton, so any Button
            // subclass in the layout binds here.
            id = R.id.buttonResend;
            Button buttonResend = ViewBindings.findChildViewById(rootView, id);
            if (buttonResend == null) {
                break missingId;
            }

            id = R.id.editTextOtp;
            EditText editTextOtp = ViewBindings.findChildViewById(rootView, id);
            if (editTextOtp == null) {
                break missingId;
            }

            // The same R.id.editTextUserName constant is used by the main screen binding. The
            // lookup is confined to this rootView, so only this layout's view with that id is
            // returned.
            id = R.id.editTextUserName;
            EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
            if (editTextUserName == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            // lout_expire_otp and lout_otp_shared map to the fields loutExpireOtp and
            // loutOtpShared.
            id = R.id.lout_expire_otp;
            LinearLayout loutExpireOtp = ViewBindings.findChildViewById(rootView, id);
            if (loutExpireOtp == null) {
                break missingId;
            }

            id = R.id.lout_otp_shared;
            LinearLayout loutOtpShared = ViewBindings.findChildViewById(rootView, id);
            if (loutOtpShared == null) {
                break missingId;
            }

            id = R.id.textInputLayoutOtp;
            TextInputLayout textInputLayoutOtp = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutOtp == null) {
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

            id = R.id.txt_msg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast requires the top element to
            // be a ConstraintLayout, otherwise it throws ClassCastException.
            return new ActivityOtpVerifyBinding((ConstraintLayout) rootView, buttonProceedLogin, buttonResend,
                    editTextOtp, editTextUserName, imageView3, loutExpireOtp, loutOtpShared, textInputLayoutOtp,
                    textInputLayoutUserName, textView2, txtMsg, txtTime);
        }
        // Example: with the first eleven views found and txt_time absent, id still holds
        // R.id.txt_time, so the message ends with the resource name id/txt_time rather than the
        // field name txtTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
