/*
 * Wraps an inflated layout_complaints_list_item tree with a ConstraintLayout root and a single
 * complaint text view; bind looks that view up and throws with its resource name if it is absent.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutComplaintsListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewComplaint;

    private LayoutComplaintsListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textViewComplaint) {
        this.rootView = rootView;
        this.textViewComplaint = textViewComplaint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutComplaintsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutComplaintsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is deferred to addView so the returned
        // view is always the item root that bind expects.
        View root = inflater.inflate(R.layout.layout_complaints_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutComplaintsListItemBinding bind(@NonNull View rootView) {
        // Any required view that is missing ends the lookup with the exception below.
        int id;
        // With one lookup, the only id the error path can report is textViewComplaint.
        missingId: {
            id = R.id.textViewComplaint;
            TextView textViewComplaint = ViewBindings.findChildViewById(rootView, id);
            if (textViewComplaint == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new LayoutComplaintsListItemBinding((ConstraintLayout) rootView, textViewComplaint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
