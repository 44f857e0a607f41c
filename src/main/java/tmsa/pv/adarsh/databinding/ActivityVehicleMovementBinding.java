/*
 * Holds typed references to the views of the activity_vehicle_movement layout under a LinearLayout
 * root: back and date-picker text views, a registration-number input, a filter label and a
 * RecyclerView. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and builds the object only when all five are found. A missing view stops the lookup and
 * throws a NullPointerException naming that id, so callers get either a fully populated binding or
 * an exception, never a partly filled one.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import tmsa.pv.adarsh.R;

public final class ActivityVehicleMovementBinding implements ViewBinding {
    /**
     * The layout's root view, which getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView datePicker;

    @NonNull
    public final TextInputEditText edtRegNumber;

    @NonNull
    public final TextView tvSearchFilters;

    @NonNull
    public final RecyclerView movementRecycler;

    /**
     * Private so that instances come only from bind, which has already checked every reference for
     * null.
     */
    private ActivityVehicleMovementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView datePicker, @NonNull TextInputEditText edtRegNumber, @NonNull TextView tvSearchFilters, @NonNull RecyclerView movementRecycler) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.datePicker = datePicker;
        this.edtRegNumber = edtRegNumber;
        this.tvSearchFilters = tvSearchFilters;
        this.movementRecycler = movementRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleMovementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleMovementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than parent;
        // parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_vehicle_movement, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleMovementBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found;
        // lookups run in field order, so the first missing view is the one reported.
        missingId: {
            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.datePicker;
            TextView datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.edtRegNumber;
            TextInputEditText edtRegNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtRegNumber == null) {
                break missingId;
            }

            id = R.id.tvSearchFilters;
            TextView tvSearchFilters = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchFilters == null) {
                break missingId;
            }

            id = R.id.movementRecycler;
            RecyclerView movementRecycler = ViewBindings.findChildViewById(rootView, id);
            if (movementRecycler == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new ActivityVehicleMovementBinding((LinearLayout) rootView, btnBack, datePicker, edtRegNumber, tvSearchFilters, movementRecycler);
        }
        // Example: if btnBack is found but datePicker is not, id is R.id.datePicker here, and its
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
