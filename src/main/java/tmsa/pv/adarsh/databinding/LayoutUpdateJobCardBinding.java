/*
 * Wraps an inflated job-card layout and exposes its views as typed final fields, so callers never
 * look views up themselves. Callers either use one of the two inflate overloads, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up each required child by ID
 * in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws,
 * naming the first ID it could not find. The root view is also stored as the row field, so getRoot
 * and row return the same view.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tmsa.pv.adarsh.R;

/**
 * A view binding class for the layout_update_job_card.xml layout file.
 */
public final class LayoutUpdateJobCardBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it with the same object it passes as row.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat btnAddJob;

    @NonNull
    public final ShapeableImageView image;

    /**
     * Not found by a child lookup: bind casts the root view to this type, so row and getRoot
     * always refer to one view.
     */
    @NonNull
    public final LinearLayoutCompat row;

    @NonNull
    public final AppCompatTextView txtJobCard;

    @NonNull
    public final AppCompatTextView txtNum;

    @NonNull
    public final AppCompatTextView txtServiceNum;

    @NonNull
    public final AppCompatTextView txtSrNum;

    @NonNull
    public final AppCompatTextView txtUserName;

    @NonNull
    public final AppCompatTextView txtVehicleNum;

    // Private constructor
    private LayoutUpdateJobCardBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat btnAddJob,
            @NonNull ShapeableImageView image,
            @NonNull LinearLayoutCompat row,
            @NonNull AppCompatTextView txtJobCard,
            @NonNull AppCompatTextView txtNum,
            @NonNull AppCompatTextView txtServiceNum,
            @NonNull AppCompatTextView txtSrNum,
            @NonNull AppCompatTextView txtUserName,
            @NonNull AppCompatTextView txtVehicleNum) {
        // Each field is final and set only here, so a binding keeps pointing at the same views for
        // its whole life.
        this.rootView = rootView;
        this.btnAddJob = btnAddJob;
        this.image = image;
        this.row = row;
        this.txtJobCard = txtJobCard;
        this.txtNum = txtNum;
        this.txtServiceNum = txtServiceNum;
        this.txtSrNum = txtSrNum;
        this.txtUserName = txtUserName;
        this.txtVehicleNum = txtVehicleNum;
    }

    // Getter method
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a new instance of the binding class.
    @NonNull
    public static LayoutUpdateJobCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout parameters derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpdateJobCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent.
        // The parent is still supplied so the root's layout parameters are built from it.
        // Attaching is done by hand below, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.layout_update_job_card, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a caller asking to attach must pass a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    // Method to bind the view to the binding class
    @NonNull
    public static LayoutUpdateJobCardBinding bind(@NonNull View rootView) {
        // Finding the child view by ID
        int id = R.id.btn_add_job;
        // id always holds the ID of the most recent lookup, so the throw at the end reports
        // exactly the view that failed. For example, if txt_num is absent, id is R.id.txt_num when
        // control falls out of the nested checks.
        LinearLayoutCompat btnAddJob = ViewBindings.findChildViewById(rootView, id);
        if (btnAddJob != null) {
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                // The root must itself be a LinearLayoutCompat, or this cast throws
                // ClassCastException. The cast runs only after btn_add_job and image were found,
                // and it leaves id unchanged.
                LinearLayoutCompat row = (LinearLayoutCompat) rootView;
                id = R.id.txt_job_card;
                AppCompatTextView txtJobCard = ViewBindings.findChildViewById(rootView, id);
                if (txtJobCard != null) {
                    id = R.id.txt_num;
                    AppCompatTextView txtNum = ViewBindings.findChildViewById(rootView, id);
                    if (txtNum != null) {
                        id = R.id.txt_service_num;
                        AppCompatTextView txtServiceNum = ViewBindings.findChildViewById(rootView, id);
                        if (txtServiceNum != null) {
                            id = R.id.txt_sr_num;
                            AppCompatTextView txtSrNum = ViewBindings.findChildViewById(rootView, id);
                            if (txtSrNum != null) {
                                id = R.id.txt_user_name;
                                AppCompatTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
                                if (txtUserName != null) {
                                    id = R.id.txt_vehicle_num;
                                    AppCompatTextView txtVehicleNum = ViewBindings.findChildViewById(rootView, id);
                                    // Reached only when all eight child lookups succeeded. row is
                                    // passed twice, as the root and as the row field.
                                    if (txtVehicleNum != null) {
                                        // Returning a new instance of the binding class
                                        return new LayoutUpdateJobCardBinding(
                                                row,
                                                btnAddJob,
                                                image,
                                                row,
                                                txtJobCard,
                                                txtNum,
                                                txtServiceNum,
                                                txtSrNum,
                                                txtUserName,
                                                txtVehicleNum
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If any of the child views are not found, throw a NullPointerException
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message is readable. Any missing child ends here as a NullPointerException rather than a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
