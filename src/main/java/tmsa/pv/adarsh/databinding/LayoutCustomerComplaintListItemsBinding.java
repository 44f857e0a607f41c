/*
 * Wraps an inflated layout_customer_complaint_list_items tree with a ConstraintLayout root and
 * exposes twelve child views. These are three LinearLayoutCompat containers, an image button,
 * seven text views including an image-count text, and one plain View. inflate produces the tree
 * and bind resolves all twelve ids in a fixed order, building the binding only when each lookup
 * returns a view and otherwise throwing with the resource name of the first id that failed. Fields
 * are final and set once in the private constructor, so a binding obtained from bind never has a
 * null field.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutCustomerComplaintListItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a LinearLayoutCompat container rather than a button widget, as are btnMoreCapture
     * and btnShowFiles.
     */
    @NonNull
    public final LinearLayoutCompat btnCapture;

    @NonNull
    public final LinearLayoutCompat btnMoreCapture;

    @NonNull
    public final LinearLayoutCompat btnShowFiles;

    @NonNull
    public final ImageButton buttonTrash;

    /**
     * textView12, textView13 and textView16 are bound by ids of the same names and are reported by
     * those names if missing.
     */
    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textViewCode;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewVoice;

    @NonNull
    public final AppCompatTextView txtImageCount;

    @NonNull
    public final View view;

    private LayoutCustomerComplaintListItemsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat btnCapture, @NonNull LinearLayoutCompat btnMoreCapture,
            @NonNull LinearLayoutCompat btnShowFiles, @NonNull ImageButton buttonTrash,
            @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView16,
            @NonNull TextView textViewCode, @NonNull TextView textViewDescription,
            @NonNull TextView textViewVoice, @NonNull AppCompatTextView txtImageCount, @NonNull View view) {
        this.rootView = rootView;
        this.btnCapture = btnCapture;
        this.btnMoreCapture = btnMoreCapture;
        this.btnShowFiles = btnShowFiles;
        this.buttonTrash = buttonTrash;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView16 = textView16;
        this.textViewCode = textViewCode;
        this.textViewDescription = textViewDescription;
        this.textViewVoice = textViewVoice;
        this.txtImageCount = txtImageCount;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomerComplaintListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomerComplaintListItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the item root itself, with layout params
        // from parent if one is given; addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.layout_customer_complaint_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomerComplaintListItemsBinding bind(@NonNull View rootView) {
        // Any required view that is missing ends the lookup with the exception below.
        int id;
        // Lookups run in declaration order, btn_capture through view; each assigns id first so the
        // error path reports the exact view that was null.
        missingId: {
            id = R.id.btn_capture;
            LinearLayoutCompat btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (btnCapture == null) {
                break missingId;
            }

            id = R.id.btn_more_capture;
            LinearLayoutCompat btnMoreCapture = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreCapture == null) {
                break missingId;
            }

            id = R.id.btn_show_files;
            LinearLayoutCompat btnShowFiles = ViewBindings.findChildViewById(rootView, id);
            if (btnShowFiles == null) {
                break missingId;
            }

            id = R.id.buttonTrash;
            // A view with this id that is not an ImageButton throws ClassCastException on
            // assignment instead of reaching the missing-view path.
            ImageButton buttonTrash = ViewBindings.findChildViewById(rootView, id);
            if (buttonTrash == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textViewCode;
            TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewCode == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textViewVoice;
            TextView textViewVoice = ViewBindings.findChildViewById(rootView, id);
            if (textViewVoice == null) {
                break missingId;
            }

            id = R.id.txt_image_count;
            // Unlike the other text fields this one is an AppCompatTextView; a plain TextView with
            // this id would fail the cast.
            AppCompatTextView txtImageCount = ViewBindings.findChildViewById(rootView, id);
            if (txtImageCount == null) {
                break missingId;
            }

            id = R.id.view;
            // Typed as View, so any widget carrying this id satisfies the lookup; it breaks out
            // only when the id is absent under the root.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout
            // for this cast.
            return new LayoutCustomerComplaintListItemsBinding((ConstraintLayout) rootView, btnCapture,
                    btnMoreCapture, btnShowFiles, buttonTrash, textView12, textView13, textView16, textViewCode,
                    textViewDescription, textViewVoice, txtImageCount, view);
        }
        // If, say, textViewVoice and view are both missing, the message names textViewVoice, since
        // it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
