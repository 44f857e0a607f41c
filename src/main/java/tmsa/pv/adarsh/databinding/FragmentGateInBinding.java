/*
 * Holds typed references to the fragment_gate_in layout: a RelativeLayout root with a
 * SwipeRefreshLayout, a NestedScrollView, a RecyclerView and two ProgressBars. inflate builds the
 * tree, and bind resolves the five children by id in order. bind either returns a complete binding
 * or throws a NullPointerException naming the first missing id.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tmsa.pv.adarsh.R;

public final class FragmentGateInBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * idPBLoading and progressBar are separate ProgressBar views found by different ids.
     */
    @NonNull
    public final ProgressBar idPBLoading;

    /**
     * Found by the snake_case id progress_bar, not progressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private; instances come only from bind once all five views are found.
     */
    private FragmentGateInBinding(@NonNull RelativeLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull ProgressBar idPBLoading, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.idPBLoading = idPBLoading;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGateInBinding inflate(@NonNull LayoutInflater inflater) {
        // Root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGateInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching happens below when requested, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.fragment_gate_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGateInBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves the id of the view that was
        // absent.
        missingId: {
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.idPBLoading;
            ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
            if (idPBLoading == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Requires a RelativeLayout root, else ClassCastException.
            return new FragmentGateInBinding((RelativeLayout) rootView, swipeRefresh, scrollView, recyclerView, idPBLoading, progressBar);
        }
        // Example: a layout with every view but progress_bar reaches here with id equal to
        // R.id.progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
