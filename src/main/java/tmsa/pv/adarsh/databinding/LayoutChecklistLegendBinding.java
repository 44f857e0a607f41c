/*
 * Wraps an inflated layout_checklist_legend tree and exposes its close icon and title text as
 * fields. bind resolves the two views and either constructs the binding or throws naming the first
 * missing id.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutChecklistLegendBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatTextView txtTitle;

    private LayoutChecklistLegendBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChecklistLegendBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the returned root is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChecklistLegendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the call returns the layout's root; attaching, if asked,
        // happens afterwards through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_checklist_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChecklistLegendBinding bind(@NonNull View rootView) {
        // Any required view that is missing ends the lookup with the exception below.
        int id;
        missingId: {
            // btn_close is checked before txt_title, so if both are absent the error names
            // btn_close.
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayoutCompat, matching the
            // type getRoot returns.
            return new LayoutChecklistLegendBinding((LinearLayoutCompat) rootView, btnClose, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
