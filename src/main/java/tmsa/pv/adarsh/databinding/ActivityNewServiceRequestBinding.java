/*
 * Gives typed access to the sixteen child views of the activity_new_service_request layout plus
 * its root. The inflate overloads turn the layout into a view tree and hand it to bind, which can
 * also take a tree the caller already holds. bind looks each child up once, in a fixed order, and
 * either builds an instance holding all of them or throws an exception that names the first
 * missing id. A returned binding never changes which views it refers to, because every field is
 * final and set once in the constructor.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

/**
 * Instances come only from bind, because the constructor is private, so a caller holding one can
 * use each field without null checks.
 */
public final class ActivityNewServiceRequestBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; stored as LinearLayoutCompat because bind casts the
     * root to that class.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnCreateNewSR;

    @NonNull
    public final LinearLayoutCompat buttonCreate;

    @NonNull
    public final LinearLayoutCompat buttonDieselEmission;

    @NonNull
    public final LinearLayoutCompat buttonFetchFaultCodes;

    @NonNull
    public final LinearLayoutCompat buttonHistory;

    @NonNull
    public final TextView edsrn;

    @NonNull
    public final AppCompatImageView icBack;

    @NonNull
    public final RelativeLayout linearRow6;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final AppCompatTextView txtChassisNo;

    @NonNull
    public final AppCompatTextView txtFName;

    @NonNull
    public final AppCompatTextView txtLName;

    @NonNull
    public final AppCompatTextView txtMobileNum;

    @NonNull
    public final AppCompatTextView txtPlPpl;

    @NonNull
    public final AppCompatTextView txtVehicleRegNum;

    /**
     * Takes the root and then the children in the same order bind finds them; it copies the
     * references and checks nothing itself.
     */
    private ActivityNewServiceRequestBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnCreateNewSR,
            @NonNull LinearLayoutCompat buttonCreate, @NonNull LinearLayoutCompat buttonDieselEmission,
            @NonNull LinearLayoutCompat buttonFetchFaultCodes, @NonNull LinearLayoutCompat buttonHistory,
            @NonNull TextView edsrn, @NonNull AppCompatImageView icBack, @NonNull RelativeLayout linearRow6,
            @NonNull TextView textView1, @NonNull TextView textView9, @NonNull AppCompatTextView txtChassisNo,
            @NonNull AppCompatTextView txtFName, @NonNull AppCompatTextView txtLName,
            @NonNull AppCompatTextView txtMobileNum, @NonNull AppCompatTextView txtPlPpl,
            @NonNull AppCompatTextView txtVehicleRegNum) {
        this.rootView = rootView;
        this.btnCreateNewSR = btnCreateNewSR;
        this.buttonCreate = buttonCreate;
        this.buttonDieselEmission = buttonDieselEmission;
        this.buttonFetchFaultCodes = buttonFetchFaultCodes;
        this.buttonHistory = buttonHistory;
        this.edsrn = edsrn;
        this.icBack = icBack;
        this.linearRow6 = linearRow6;
        this.textView1 = textView1;
        this.textView9 = textView9;
        this.txtChassisNo = txtChassisNo;
        this.txtFName = txtFName;
        this.txtLName = txtLName;
        this.txtMobileNum = txtMobileNum;
        this.txtPlPpl = txtPlPpl;
        this.txtVehicleRegNum = txtVehicleRegNum;
    }

    /**
     * Returns the root under its concrete layout type, so callers such as setContentView users
     * need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root keeps only the layout parameters it can build
        // without a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; the explicit addView below does it, and it
        // needs a non-null parent whenever attachToParent is true or it throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_new_service_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view the layout marks as absent, or gives a class that does not fit the declared type,
     * stops the binding here. No partial binding is ever returned.
     */
    @NonNull
    public static ActivityNewServiceRequestBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The label lets a failed lookup jump straight past the constructor call to the throw
        // below, with id still set to the view that failed.
        missingId: {
            id = R.id.btnCreateNewSR;
            TextView btnCreateNewSR = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateNewSR == null) {
                break missingId;
            }

            // buttonCreate, buttonDieselEmission, buttonFetchFaultCodes and buttonHistory are
            // bound as LinearLayoutCompat, not Button, so their fields expose layout methods only.
            id = R.id.buttonCreate;
            LinearLayoutCompat buttonCreate = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreate == null) {
                break missingId;
            }

            id = R.id.buttonDieselEmission;
            LinearLayoutCompat buttonDieselEmission = ViewBindings.findChildViewById(rootView, id);
            if (buttonDieselEmission == null) {
                break missingId;
            }

            id = R.id.buttonFetchFaultCodes;
            LinearLayoutCompat buttonFetchFaultCodes = ViewBindings.findChildViewById(rootView, id);
            if (buttonFetchFaultCodes == null) {
                break missingId;
            }

            id = R.id.buttonHistory;
            LinearLayoutCompat buttonHistory = ViewBindings.findChildViewById(rootView, id);
            if (buttonHistory == null) {
                break missingId;
            }

            id = R.id.edsrn;
            TextView edsrn = ViewBindings.findChildViewById(rootView, id);
            if (edsrn == null) {
                break missingId;
            }

            id = R.id.ic_back;
            AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            // Bound as RelativeLayout; the element with this id must be that class or a subclass,
            // or the assignment throws ClassCastException.
            id = R.id.linear_row6;
            RelativeLayout linearRow6 = ViewBindings.findChildViewById(rootView, id);
            if (linearRow6 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            // Field names are camel-cased from ids that mix case and underscores, so
            // txt_Chassis_no becomes txtChassisNo and txt_LName becomes txtLName.
            id = R.id.txt_Chassis_no;
            AppCompatTextView txtChassisNo = ViewBindings.findChildViewById(rootView, id);
            if (txtChassisNo == null) {
                break missingId;
            }

            id = R.id.txt_fName;
            AppCompatTextView txtFName = ViewBindings.findChildViewById(rootView, id);
            if (txtFName == null) {
                break missingId;
            }

            id = R.id.txt_LName;
            AppCompatTextView txtLName = ViewBindings.findChildViewById(rootView, id);
            if (txtLName == null) {
                break missingId;
            }

            id = R.id.txt_mobile_num;
            AppCompatTextView txtMobileNum = ViewBindings.findChildViewById(rootView, id);
            if (txtMobileNum == null) {
                break missingId;
            }

            id = R.id.txt_pl_ppl;
            AppCompatTextView txtPlPpl = ViewBindings.findChildViewById(rootView, id);
            if (txtPlPpl == null) {
                break missingId;
            }

            id = R.id.txt_Vehicle_Reg_num;
            AppCompatTextView txtVehicleRegNum = ViewBindings.findChildViewById(rootView, id);
            if (txtVehicleRegNum == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view. The cast requires the
            // layout's top element to be a LinearLayoutCompat.
            return new ActivityNewServiceRequestBinding((LinearLayoutCompat) rootView, btnCreateNewSR, buttonCreate,
                    buttonDieselEmission, buttonFetchFaultCodes, buttonHistory, edsrn, icBack, linearRow6, textView1,
                    textView9, txtChassisNo, txtFName, txtLName, txtMobileNum, txtPlPpl, txtVehicleRegNum);
        }
        // Example: if the first fifteen lookups succeed and txt_Vehicle_Reg_num is absent, id
        // holds R.id.txt_Vehicle_Reg_num. The message then shows the resource name ending in
        // id/txt_Vehicle_Reg_num, not the field name txtVehicleRegNum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
