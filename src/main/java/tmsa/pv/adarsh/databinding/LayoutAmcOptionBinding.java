/*
 * Wraps an inflated layout_amc_option view tree and exposes a close icon, a no-data container, a
 * RecyclerView and a title text view. inflate builds the tree and hands it to bind, which resolves
 * the four views in order and throws with the resource name of the first one missing. getRoot
 * returns the same LinearLayoutCompat the binding was built on.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutAmcOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final LinearLayoutCompat loutNoData;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView txtTitle;

    private LayoutAmcOptionBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView btnClose,
            @NonNull LinearLayoutCompat loutNoData, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.loutNoData = loutNoData;
        // The list and the no-data container are held as independent fields; the binding itself
        // never toggles which one is shown.
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmcOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmcOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; with attachToRoot false the call returns
        // the new root, which bind needs rather than the parent.
        View root = inflater.inflate(R.layout.layout_amc_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmcOptionBinding bind(@NonNull View rootView) {
        // Any required view that is missing ends the lookup with the exception below.
        int id;
        missingId: {
            id = R.id.btn_close;
            // Because of the typed local, a view with this id that is not an AppCompatImageView
            // fails with ClassCastException instead of the missing-view message.
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.lout_no_data;
            LinearLayoutCompat loutNoData = ViewBindings.findChildViewById(rootView, id);
            if (loutNoData == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed.
            return new LayoutAmcOptionBinding((LinearLayoutCompat) rootView, btnClose, loutNoData, recyclerView,
                    txtTitle);
        }
        // id still holds the value set just before the failed lookup, e.g. a layout lacking both
        // btn_close and txt_title reports btn_close because it is tried first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
