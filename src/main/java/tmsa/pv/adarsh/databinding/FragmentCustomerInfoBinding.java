/*
 * Wraps the inflated fragment_customer_info layout so callers get typed, non-null handles to its
 * NestedScrollView root, one ConstraintLayout and sixteen AppCompatTextView children, instead of
 * calling findViewById themselves. Both inflate overloads end in bind. bind looks up every child
 * by id, stops at the first one it cannot find and throws. Otherwise it hands the root and all
 * seventeen children to the private constructor. The fields are final and set once, so a binding
 * keeps pointing at the same view tree for its whole life, and a new tree needs a new inflate or
 * bind call.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentCustomerInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind checks every public view field below before construction, so none of them is null once a
   * binding exists.
   */
  @NonNull
  public final ConstraintLayout louOne;

  @NonNull
  public final AppCompatTextView txtChassisNo;

  @NonNull
  public final AppCompatTextView txtFName;

  @NonNull
  public final AppCompatTextView txtLastName;

  @NonNull
  public final AppCompatTextView txtMobileNumber;

  @NonNull
  public final AppCompatTextView txtPpPpl;

  @NonNull
  public final AppCompatTextView txtRgNo;

  @NonNull
  public final AppCompatTextView txtServiceType;

  @NonNull
  public final AppCompatTextView txtTitleOption12;

  @NonNull
  public final AppCompatTextView txtTitleOption14;

  @NonNull
  public final AppCompatTextView txtTitleOption15;

  @NonNull
  public final AppCompatTextView txtTitleOption16;

  @NonNull
  public final AppCompatTextView txtTitleOption4;

  @NonNull
  public final AppCompatTextView txtTitleOption5;

  @NonNull
  public final AppCompatTextView txtTitleOption6;

  @NonNull
  public final AppCompatTextView txtTitleOption7;

  @NonNull
  public final AppCompatTextView txtVehiclePhoneNumber;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument.
   */
  private FragmentCustomerInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout louOne, @NonNull AppCompatTextView txtChassisNo,
      @NonNull AppCompatTextView txtFName, @NonNull AppCompatTextView txtLastName,
      @NonNull AppCompatTextView txtMobileNumber, @NonNull AppCompatTextView txtPpPpl,
      @NonNull AppCompatTextView txtRgNo, @NonNull AppCompatTextView txtServiceType,
      @NonNull AppCompatTextView txtTitleOption12, @NonNull AppCompatTextView txtTitleOption14,
      @NonNull AppCompatTextView txtTitleOption15, @NonNull AppCompatTextView txtTitleOption16,
      @NonNull AppCompatTextView txtTitleOption4, @NonNull AppCompatTextView txtTitleOption5,
      @NonNull AppCompatTextView txtTitleOption6, @NonNull AppCompatTextView txtTitleOption7,
      @NonNull AppCompatTextView txtVehiclePhoneNumber) {
    this.rootView = rootView;
    this.louOne = louOne;
    this.txtChassisNo = txtChassisNo;
    this.txtFName = txtFName;
    this.txtLastName = txtLastName;
    this.txtMobileNumber = txtMobileNumber;
    this.txtPpPpl = txtPpPpl;
    this.txtRgNo = txtRgNo;
    this.txtServiceType = txtServiceType;
    this.txtTitleOption12 = txtTitleOption12;
    this.txtTitleOption14 = txtTitleOption14;
    this.txtTitleOption15 = txtTitleOption15;
    this.txtTitleOption16 = txtTitleOption16;
    this.txtTitleOption4 = txtTitleOption4;
    this.txtTitleOption5 = txtTitleOption5;
    this.txtTitleOption6 = txtTitleOption6;
    this.txtTitleOption7 = txtTitleOption7;
    this.txtVehiclePhoneNumber = txtVehiclePhoneNumber;
  }

  /**
   * Returns the same view that was passed to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false. With false it returns the layout's own root, while true
    // would return parent, which bind could not use. parent is still passed so the root receives
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_customer_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labeled block. Each one stores its id in id before
   * searching beneath rootView, so when a lookup returns null and breaks out, id names exactly
   * that view. Example: if lou_one is found but txt_Chassis_no is not, the break at the second
   * check leaves id equal to R.id.txt_Chassis_no, and the message ends with that view's resource
   * name. Only the first missing view is reported, even when several are absent.
   */
  @NonNull
  public static FragmentCustomerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lou_one;
      ConstraintLayout louOne = ViewBindings.findChildViewById(rootView, id);
      if (louOne == null) {
        break missingId;
      }

      id = R.id.txt_Chassis_no;
      AppCompatTextView txtChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChassisNo == null) {
        break missingId;
      }

      id = R.id.txt_f_name;
      AppCompatTextView txtFName = ViewBindings.findChildViewById(rootView, id);
      if (txtFName == null) {
        break missingId;
      }

      id = R.id.txt_last_name;
      AppCompatTextView txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txt_MobileNumber;
      AppCompatTextView txtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txt_pp_ppl;
      AppCompatTextView txtPpPpl = ViewBindings.findChildViewById(rootView, id);
      if (txtPpPpl == null) {
        break missingId;
      }

      id = R.id.txt_rg_no;
      AppCompatTextView txtRgNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRgNo == null) {
        break missingId;
      }

      id = R.id.txt_Service_type;
      AppCompatTextView txtServiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceType == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_12;
      AppCompatTextView txtTitleOption12 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption12 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_14;
      AppCompatTextView txtTitleOption14 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption14 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_15;
      AppCompatTextView txtTitleOption15 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption15 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_16;
      AppCompatTextView txtTitleOption16 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption16 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_4;
      AppCompatTextView txtTitleOption4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption4 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_5;
      AppCompatTextView txtTitleOption5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption5 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_6;
      AppCompatTextView txtTitleOption6 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption6 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_7;
      AppCompatTextView txtTitleOption7 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption7 == null) {
        break missingId;
      }

      id = R.id.txt_VehiclePhoneNumber;
      AppCompatTextView txtVehiclePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVehiclePhoneNumber == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a NestedScrollView. Any other root type
      // fails here with a ClassCastException, even after all children were found.
      return new FragmentCustomerInfoBinding((NestedScrollView) rootView, louOne, txtChassisNo,
          txtFName, txtLastName, txtMobileNumber, txtPpPpl, txtRgNo, txtServiceType,
          txtTitleOption12, txtTitleOption14, txtTitleOption15, txtTitleOption16, txtTitleOption4,
          txtTitleOption5, txtTitleOption6, txtTitleOption7, txtVehiclePhoneNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
