/*
 * Wraps an inflated layout_checklist_remark tree and exposes a close icon, a submit text view, a
 * remark EditText, a TextInputLayout and a title. The two inflate overloads end in bind, which
 * resolves the five views in a fixed order. It throws with the first missing id's resource name,
 * so a returned binding always has every field set.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class LayoutChecklistRemarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    /**
     * Typed as AppCompatTextView, not a button class; the binding sets no listener on it.
     */
    @NonNull
    public final AppCompatTextView buttonSubmit;

    @NonNull
    public final EditText editTextRemark;

    /**
     * Bound by its own id independently of editTextRemark; the binding does not check that one
     * contains the other.
     */
    @NonNull
    public final TextInputLayout textInputRemark;

    @NonNull
    public final AppCompatTextView txtTitle;

    private LayoutChecklistRemarkBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView buttonSubmit,
            @NonNull EditText editTextRemark, @NonNull TextInputLayout textInputRemark,
            @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.buttonSubmit = buttonSubmit;
        this.editTextRemark = editTextRemark;
        this.textInputRemark = textInputRemark;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChecklistRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChecklistRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root for bind; the parent only
        // contributes layout params until addView attaches the root below.
        View root = inflater.inflate(R.layout.layout_checklist_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChecklistRemarkBinding bind(@NonNull View rootView) {
        // Any required view that is missing ends the lookup with the exception below.
        int id;
        missingId: {
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.buttonSubmit;
            AppCompatTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            // The local is typed as EditText, so any EditText subclass with this id passes, while
            // a non-EditText view with the id throws ClassCastException.
            id = R.id.editTextRemark;
            EditText editTextRemark = ViewBindings.findChildViewById(rootView, id);
            if (editTextRemark == null) {
                break missingId;
            }

            id = R.id.textInputRemark;
            TextInputLayout textInputRemark = ViewBindings.findChildViewById(rootView, id);
            if (textInputRemark == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Runs only once all five lookups have returned non-null views; the root must be a
            // LinearLayoutCompat for the cast to succeed.
            return new LayoutChecklistRemarkBinding((LinearLayoutCompat) rootView, btnClose, buttonSubmit,
                    editTextRemark, textInputRemark, txtTitle);
        }
        // A missing textInputRemark, for example, yields the message followed by that id's full
        // resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
