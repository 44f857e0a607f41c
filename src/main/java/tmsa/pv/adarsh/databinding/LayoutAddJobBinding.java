/*
 * Wraps an inflated layout_add_job view tree and exposes its delete image, a fault-code container
 * and nine text views as final fields. Both inflate overloads end in bind, which looks up each
 * view by id under the root. It then either builds the binding or throws naming the first id it
 * could not find. Instances never change after construction, and the private constructor is
 * reached only after every lookup has succeeded, so callers can read the fields without null
 * checks.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutAddJobBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, which narrows the ViewBinding return type to
     * LinearLayoutCompat so callers need no cast.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayoutCompat llcFaultcode;

    @NonNull
    public final AppCompatTextView txtAmount;

    @NonNull
    public final AppCompatTextView txtBillingType;

    @NonNull
    public final AppCompatTextView txtComplaintCode;

    @NonNull
    public final AppCompatTextView txtFaultCode;

    @NonNull
    public final AppCompatTextView txtJobCode;

    @NonNull
    public final AppCompatTextView txtLabourAmount;

    @NonNull
    public final AppCompatTextView txtNetJob;

    @NonNull
    public final AppCompatTextView txtPartsAmount;

    @NonNull
    public final AppCompatTextView txtRateType;

    /**
     * Only stores references; it is private so that bind, which has checked every argument for
     * null, is the sole way to create an instance.
     */
    private LayoutAddJobBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivDelete,
            @NonNull LinearLayoutCompat llcFaultcode, @NonNull AppCompatTextView txtAmount,
            @NonNull AppCompatTextView txtBillingType, @NonNull AppCompatTextView txtComplaintCode,
            @NonNull AppCompatTextView txtFaultCode, @NonNull AppCompatTextView txtJobCode,
            @NonNull AppCompatTextView txtLabourAmount, @NonNull AppCompatTextView txtNetJob,
            @NonNull AppCompatTextView txtPartsAmount, @NonNull AppCompatTextView txtRateType) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.llcFaultcode = llcFaultcode;
        this.txtAmount = txtAmount;
        this.txtBillingType = txtBillingType;
        this.txtComplaintCode = txtComplaintCode;
        this.txtFaultCode = txtFaultCode;
        this.txtJobCode = txtJobCode;
        this.txtLabourAmount = txtLabourAmount;
        this.txtNetJob = txtNetJob;
        this.txtPartsAmount = txtPartsAmount;
        this.txtRateType = txtRateType;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddJobBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent layout params and leaves it detached; the caller
        // must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the inflated root rather than the
        // parent; the parent, when given, only supplies layout params, and attaching is done by
        // addView below.
        View root = inflater.inflate(R.layout.layout_add_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddJobBinding bind(@NonNull View rootView) {
        // Any required view that is missing ends the lookup with the exception below.
        int id;
        // id is set before each lookup, so after a break it still holds the id whose view was
        // null; the order of lookups decides which id is reported when several are absent.
        missingId: {
            id = R.id.iv_delete;
            // The result is cast to the declared local type, so a view that exists under this id
            // but is not an ImageView throws ClassCastException rather than breaking to the error
            // path.
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.llc_faultcode;
            LinearLayoutCompat llcFaultcode = ViewBindings.findChildViewById(rootView, id);
            if (llcFaultcode == null) {
                break missingId;
            }

            id = R.id.txt_Amount;
            AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_Billing_type;
            AppCompatTextView txtBillingType = ViewBindings.findChildViewById(rootView, id);
            if (txtBillingType == null) {
                break missingId;
            }

            id = R.id.txt_ComplaintCode;
            AppCompatTextView txtComplaintCode = ViewBindings.findChildViewById(rootView, id);
            if (txtComplaintCode == null) {
                break missingId;
            }

            id = R.id.txt_FaultCode;
            AppCompatTextView txtFaultCode = ViewBindings.findChildViewById(rootView, id);
            if (txtFaultCode == null) {
                break missingId;
            }

            id = R.id.txt_JobCode;
            AppCompatTextView txtJobCode = ViewBindings.findChildViewById(rootView, id);
            if (txtJobCode == null) {
                break missingId;
            }

            id = R.id.txt_labourAmount;
            AppCompatTextView txtLabourAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtLabourAmount == null) {
                break missingId;
            }

            id = R.id.txt_NetJob;
            AppCompatTextView txtNetJob = ViewBindings.findChildViewById(rootView, id);
            if (txtNetJob == null) {
                break missingId;
            }

            id = R.id.txt_PartsAmount;
            AppCompatTextView txtPartsAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtPartsAmount == null) {
                break missingId;
            }

            id = R.id.txt_RateType;
            AppCompatTextView txtRateType = ViewBindings.findChildViewById(rootView, id);
            if (txtRateType == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view; the cast also requires the
            // layout's root to be a LinearLayoutCompat.
            return new LayoutAddJobBinding((LinearLayoutCompat) rootView, ivDelete, llcFaultcode, txtAmount,
                    txtBillingType, txtComplaintCode, txtFaultCode, txtJobCode, txtLabourAmount, txtNetJob,
                    txtPartsAmount, txtRateType);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // rate-type text view reports a name ending in id/txt_RateType.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
