/*
 * Wraps an inflated layout_complaints_list_select_item tree with a LinearLayoutCompat root,
 * exposing an isCheck image view and a complaint text view. bind resolves both in order and either
 * builds the binding or throws with the first missing id's resource name.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutComplaintsListSelectItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Only a reference to an AppCompatImageView; the binding keeps no selection state of its own.
     */
    @NonNull
    public final AppCompatImageView isCheck;

    /**
     * Uses the same id, textViewComplaint, as LayoutComplaintsListItemBinding, but is resolved
     * here under this layout's root.
     */
    @NonNull
    public final TextView textViewComplaint;

    private LayoutComplaintsListSelectItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView isCheck, @NonNull TextView textViewComplaint) {
        this.rootView = rootView;
        this.isCheck = isCheck;
        this.textViewComplaint = textViewComplaint;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutComplaintsListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutComplaintsListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives the item root; when attachToParent is true the root
        // is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.layout_complaints_list_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutComplaintsListSelectItemBinding bind(@NonNull View rootView) {
        // Any required view that is missing ends the lookup with the exception below.
        int id;
        missingId: {
            // isCheck is tried first, so a layout missing both views reports isCheck.
            id = R.id.isCheck;
            AppCompatImageView isCheck = ViewBindings.findChildViewById(rootView, id);
            if (isCheck == null) {
                break missingId;
            }

            id = R.id.textViewComplaint;
            TextView textViewComplaint = ViewBindings.findChildViewById(rootView, id);
            if (textViewComplaint == null) {
                break missingId;
            }

            return new LayoutComplaintsListSelectItemBinding((LinearLayoutCompat) rootView, isCheck,
                    textViewComplaint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
