package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

/**
 * A view binding class for the nav_header_main.xml layout file.
 */
public final class NavHeaderMainBinding implements ViewBinding {

    /**
     * This must be a LinearLayout, because bind casts the root to that type without checking.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProfileView;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvName;

    // Private constructor
    private NavHeaderMainBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivProfileView,
            @NonNull TextView tvDetails,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivProfileView = ivProfileView;
        this.tvDetails = tvDetails;
        this.tvName = tvName;
    }

    // Getter method
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a new instance of the binding class.
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // This inflates without attaching; parent, if given, only supplies layout params. Passing
        // attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Method to bind the view to the binding class
    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // Finding the child view by ID
        int id = R.id.ivProfileView;
        // id tracks the lookup in progress, so the exception names the first view not found. The
        // later lookups are skipped.
        ImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
        if (ivProfileView != null) {
            id = R.id.tvDetails;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails != null) {
                id = R.id.tvName;
                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    // Returning a new instance of the binding class
                    return new NavHeaderMainBinding((LinearLayout) rootView, ivProfileView, tvDetails, tvName);
                }
            }
        }

        // If any of the child views are not found, throw a NullPointerException
        String missingId = rootView.getResources().getResourceName(id);
        // Example message: "Missing required view with ID: tmsa.pv.adarsh:id/tvName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
