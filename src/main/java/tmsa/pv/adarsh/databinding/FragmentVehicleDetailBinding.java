/*
 * Binds the views of the fragment_vehicle_detail layout to typed, final fields, so callers reach
 * each view without repeated id lookups. Callers get an instance through inflate, which inflates
 * the layout and passes its root to bind, or by calling bind on a view already inflated from that
 * layout. bind looks up every required child by id in a fixed order, and only when all are found
 * does the private constructor store the root and each view. If any lookup finds nothing, no
 * instance is made and a NullPointerException names the first missing id. The fields never change
 * after construction, so one instance stays tied to one inflated view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the layout's root
 * through getRoot.
 */
public final class FragmentVehicleDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it is
   * given to NestedScrollView, so the layout's root element must be that class or a subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds the child found under the id of the same name, or under the
   * snake-case id that its camel-case name matches, such as iv_amc_arrow for ivAmcArrow. All are
   * final, non-null and set once by the constructor.
   */
  @NonNull
  public final AppCompatImageView agreementArrow;

  /**
   * The sections named agreement, amc, campaign, customer, driver and vehicle each pair an arrow
   * image with a click container and a related layout. This class only stores these views, so any
   * listener, visibility change or arrow rotation is done by the caller.
   */
  @NonNull
  public final LinearLayoutCompat agreementClick;

  /**
   * The plural in agreementsLay differs from the singular agreementClick. bind uses the same
   * spelling for the id, so a rename must change both the layout id and this field.
   */
  @NonNull
  public final LinearLayoutCompat agreementsLay;

  @NonNull
  public final AppCompatImageView amcArrow;

  @NonNull
  public final LinearLayoutCompat amcClick;

  /**
   * This field is separate from amcLay. bind looks up both, so the layout must contain both ids or
   * binding fails.
   */
  @NonNull
  public final LinearLayoutCompat amcDetailsLay;

  @NonNull
  public final LinearLayoutCompat amcLay;

  @NonNull
  public final AppCompatImageView campaignArrow;

  @NonNull
  public final LinearLayoutCompat campaignClick;

  @NonNull
  public final LinearLayoutCompat campaignLay;

  @NonNull
  public final AppCompatImageView customerArrow;

  @NonNull
  public final LinearLayoutCompat customerClick;

  @NonNull
  public final LinearLayoutCompat customerDetailLay;

  @NonNull
  public final AppCompatImageView driverArrow;

  @NonNull
  public final LinearLayoutCompat driverClick;

  @NonNull
  public final LinearLayoutCompat driverDetail;

  /**
   * No arrow field carries the extendedWarranty prefix. warrantyArrow is the only image named for
   * a warranty, and this class does not link it to any layout.
   */
  @NonNull
  public final LinearLayoutCompat extendedWarrantyClick;

  @NonNull
  public final LinearLayoutCompat extendedWarrantyLay;

  /**
   * This is a second arrow image for the amc section, apart from amcArrow, found under
   * iv_amc_arrow. Both are required, and removing either from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatImageView ivAmcArrow;

  /**
   * The field name comes from the id lout_amc_number. The prefix is used as it stands.
   */
  @NonNull
  public final LinearLayoutCompat loutAmcNumber;

  /**
   * From here on the fields are text views. Each is looked up into an AppCompatTextView variable,
   * so if the view under that id has another class, the assignment in bind throws
   * ClassCastException rather than yielding null.
   */
  @NonNull
  public final AppCompatTextView txtAMCDesc;

  @NonNull
  public final AppCompatTextView txtAMCEndDate;

  @NonNull
  public final AppCompatTextView txtAMCEndKms;

  @NonNull
  public final AppCompatTextView txtAMCStartDate;

  @NonNull
  public final AppCompatTextView txtAMCStartKms;

  @NonNull
  public final AppCompatTextView txtAMCStatus;

  @NonNull
  public final AppCompatTextView txtAMCType;

  /**
   * The id is txt_Actual_Delivery_Date, with mixed case. Id constants are case-sensitive, so
   * searches for this field by its id must use that exact form.
   */
  @NonNull
  public final AppCompatTextView txtActualDeliveryDate;

  @NonNull
  public final AppCompatTextView txtAddressLine1;

  @NonNull
  public final AppCompatTextView txtAddressLine2;

  @NonNull
  public final AppCompatTextView txtAlternateMobileNum;

  @NonNull
  public final AppCompatTextView txtAmcNumber;

  @NonNull
  public final AppCompatTextView txtChassisNum;

  @NonNull
  public final AppCompatTextView txtCity;

  @NonNull
  public final AppCompatTextView txtColor;

  @NonNull
  public final AppCompatTextView txtDistrict;

  @NonNull
  public final AppCompatTextView txtDriverAlternateMobileNum;

  @NonNull
  public final AppCompatTextView txtDriverFirstName;

  @NonNull
  public final AppCompatTextView txtDriverLastName;

  @NonNull
  public final AppCompatTextView txtDriverMobileNum;

  @NonNull
  public final AppCompatTextView txtEWEndDate;

  @NonNull
  public final AppCompatTextView txtEWEndKm;

  @NonNull
  public final AppCompatTextView txtEWPolicyNumber;

  @NonNull
  public final AppCompatTextView txtEWStartDate;

  @NonNull
  public final AppCompatTextView txtEWStartKm;

  @NonNull
  public final AppCompatTextView txtEmailID;

  @NonNull
  public final AppCompatTextView txtEngineNum;

  @NonNull
  public final AppCompatTextView txtFirstName;

  @NonNull
  public final AppCompatTextView txtFirstSaleDate;

  @NonNull
  public final AppCompatTextView txtFuelType;

  @NonNull
  public final AppCompatTextView txtJDPFlag;

  @NonNull
  public final AppCompatTextView txtLastName;

  @NonNull
  public final AppCompatTextView txtLastServiceDate;

  /**
   * Delar is spelled this way in this field, in txtSellingDelar and txtSellingDelarCode, and in
   * their ids. A search for the usual spelling will miss all of them.
   */
  @NonNull
  public final AppCompatTextView txtLastServiceDelar;

  @NonNull
  public final AppCompatTextView txtLastServiceDivision;

  @NonNull
  public final AppCompatTextView txtLastServiceKms;

  @NonNull
  public final AppCompatTextView txtMobileNum;

  @NonNull
  public final AppCompatTextView txtModel;

  @NonNull
  public final AppCompatTextView txtNextServiceDate;

  @NonNull
  public final AppCompatTextView txtNextServiceType;

  @NonNull
  public final AppCompatTextView txtPincode;

  @NonNull
  public final AppCompatTextView txtRegistrationNum;

  @NonNull
  public final AppCompatTextView txtSegment;

  @NonNull
  public final AppCompatTextView txtSellingDelar;

  @NonNull
  public final AppCompatTextView txtSellingDelarCode;

  @NonNull
  public final AppCompatTextView txtState;

  @NonNull
  public final AppCompatTextView txtTaluka;

  @NonNull
  public final AppCompatTextView txtVariant;

  @NonNull
  public final AppCompatTextView txtWarrantyEndDate;

  @NonNull
  public final AppCompatTextView txtWarrantyEndKms;

  /**
   * The last four fields, vehicleArrow, vehicleDetailClick, vehicleDetailLay and warrantyArrow,
   * are also the last four lookups in bind. The field order here, the constructor's parameter
   * order and the lookup order all follow the same sequence.
   */
  @NonNull
  public final AppCompatImageView vehicleArrow;

  @NonNull
  public final LinearLayoutCompat vehicleDetailClick;

  @NonNull
  public final LinearLayoutCompat vehicleDetailLay;

  @NonNull
  public final AppCompatImageView warrantyArrow;

  /**
   * Private, so every instance comes from bind and has passed all of its lookups. It copies the
   * arguments and makes no checks of its own. Many parameters share a type, so swapping two
   * text-view arguments would still compile and would silently attach the wrong view to a field.
   */
  private FragmentVehicleDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView agreementArrow, @NonNull LinearLayoutCompat agreementClick,
      @NonNull LinearLayoutCompat agreementsLay, @NonNull AppCompatImageView amcArrow,
      @NonNull LinearLayoutCompat amcClick, @NonNull LinearLayoutCompat amcDetailsLay,
      @NonNull LinearLayoutCompat amcLay, @NonNull AppCompatImageView campaignArrow,
      @NonNull LinearLayoutCompat campaignClick, @NonNull LinearLayoutCompat campaignLay,
      @NonNull AppCompatImageView customerArrow, @NonNull LinearLayoutCompat customerClick,
      @NonNull LinearLayoutCompat customerDetailLay, @NonNull AppCompatImageView driverArrow,
      @NonNull LinearLayoutCompat driverClick, @NonNull LinearLayoutCompat driverDetail,
      @NonNull LinearLayoutCompat extendedWarrantyClick,
      @NonNull LinearLayoutCompat extendedWarrantyLay, @NonNull AppCompatImageView ivAmcArrow,
      @NonNull LinearLayoutCompat loutAmcNumber, @NonNull AppCompatTextView txtAMCDesc,
      @NonNull AppCompatTextView txtAMCEndDate, @NonNull AppCompatTextView txtAMCEndKms,
      @NonNull AppCompatTextView txtAMCStartDate, @NonNull AppCompatTextView txtAMCStartKms,
      @NonNull AppCompatTextView txtAMCStatus, @NonNull AppCompatTextView txtAMCType,
      @NonNull AppCompatTextView txtActualDeliveryDate, @NonNull AppCompatTextView txtAddressLine1,
      @NonNull AppCompatTextView txtAddressLine2, @NonNull AppCompatTextView txtAlternateMobileNum,
      @NonNull AppCompatTextView txtAmcNumber, @NonNull AppCompatTextView txtChassisNum,
      @NonNull AppCompatTextView txtCity, @NonNull AppCompatTextView txtColor,
      @NonNull AppCompatTextView txtDistrict, @NonNull AppCompatTextView txtDriverAlternateMobileNum,
      @NonNull AppCompatTextView txtDriverFirstName, @NonNull AppCompatTextView txtDriverLastName,
      @NonNull AppCompatTextView txtDriverMobileNum, @NonNull AppCompatTextView txtEWEndDate,
      @NonNull AppCompatTextView txtEWEndKm, @NonNull AppCompatTextView txtEWPolicyNumber,
      @NonNull AppCompatTextView txtEWStartDate, @NonNull AppCompatTextView txtEWStartKm,
      @NonNull AppCompatTextView txtEmailID, @NonNull AppCompatTextView txtEngineNum,
      @NonNull AppCompatTextView txtFirstName, @NonNull AppCompatTextView txtFirstSaleDate,
      @NonNull AppCompatTextView txtFuelType, @NonNull AppCompatTextView txtJDPFlag,
      @NonNull AppCompatTextView txtLastName, @NonNull AppCompatTextView txtLastServiceDate,
      @NonNull AppCompatTextView txtLastServiceDelar,
      @NonNull AppCompatTextView txtLastServiceDivision,
      @NonNull AppCompatTextView txtLastServiceKms, @NonNull AppCompatTextView txtMobileNum,
      @NonNull AppCompatTextView txtModel, @NonNull AppCompatTextView txtNextServiceDate,
      @NonNull AppCompatTextView txtNextServiceType, @NonNull AppCompatTextView txtPincode,
      @NonNull AppCompatTextView txtRegistrationNum, @NonNull AppCompatTextView txtSegment,
      @NonNull AppCompatTextView txtSellingDelar, @NonNull AppCompatTextView txtSellingDelarCode,
      @NonNull AppCompatTextView txtState, @NonNull AppCompatTextView txtTaluka,
      @NonNull AppCompatTextView txtVariant, @NonNull AppCompatTextView txtWarrantyEndDate,
      @NonNull AppCompatTextView txtWarrantyEndKms, @NonNull AppCompatImageView vehicleArrow,
      @NonNull LinearLayoutCompat vehicleDetailClick, @NonNull LinearLayoutCompat vehicleDetailLay,
      @NonNull AppCompatImageView warrantyArrow) {
    // Stored only for getRoot. The binding keeps references to every view, so holding the binding
    // keeps the whole tree reachable.
    this.rootView = rootView;
    this.agreementArrow = agreementArrow;
    this.agreementClick = agreementClick;
    this.agreementsLay = agreementsLay;
    this.amcArrow = amcArrow;
    this.amcClick = amcClick;
    this.amcDetailsLay = amcDetailsLay;
    this.amcLay = amcLay;
    this.campaignArrow = campaignArrow;
    this.campaignClick = campaignClick;
    this.campaignLay = campaignLay;
    this.customerArrow = customerArrow;
    this.customerClick = customerClick;
    this.customerDetailLay = customerDetailLay;
    this.driverArrow = driverArrow;
    this.driverClick = driverClick;
    this.driverDetail = driverDetail;
    this.extendedWarrantyClick = extendedWarrantyClick;
    this.extendedWarrantyLay = extendedWarrantyLay;
    this.ivAmcArrow = ivAmcArrow;
    this.loutAmcNumber = loutAmcNumber;
    this.txtAMCDesc = txtAMCDesc;
    this.txtAMCEndDate = txtAMCEndDate;
    this.txtAMCEndKms = txtAMCEndKms;
    this.txtAMCStartDate = txtAMCStartDate;
    this.txtAMCStartKms = txtAMCStartKms;
    this.txtAMCStatus = txtAMCStatus;
    this.txtAMCType = txtAMCType;
    this.txtActualDeliveryDate = txtActualDeliveryDate;
    this.txtAddressLine1 = txtAddressLine1;
    this.txtAddressLine2 = txtAddressLine2;
    this.txtAlternateMobileNum = txtAlternateMobileNum;
    this.txtAmcNumber = txtAmcNumber;
    this.txtChassisNum = txtChassisNum;
    this.txtCity = txtCity;
    this.txtColor = txtColor;
    this.txtDistrict = txtDistrict;
    this.txtDriverAlternateMobileNum = txtDriverAlternateMobileNum;
    this.txtDriverFirstName = txtDriverFirstName;
    this.txtDriverLastName = txtDriverLastName;
    this.txtDriverMobileNum = txtDriverMobileNum;
    this.txtEWEndDate = txtEWEndDate;
    this.txtEWEndKm = txtEWEndKm;
    this.txtEWPolicyNumber = txtEWPolicyNumber;
    this.txtEWStartDate = txtEWStartDate;
    this.txtEWStartKm = txtEWStartKm;
    this.txtEmailID = txtEmailID;
    this.txtEngineNum = txtEngineNum;
    this.txtFirstName = txtFirstName;
    this.txtFirstSaleDate = txtFirstSaleDate;
    this.txtFuelType = txtFuelType;
    this.txtJDPFlag = txtJDPFlag;
    this.txtLastName = txtLastName;
    this.txtLastServiceDate = txtLastServiceDate;
    this.txtLastServiceDelar = txtLastServiceDelar;
    this.txtLastServiceDivision = txtLastServiceDivision;
    this.txtLastServiceKms = txtLastServiceKms;
    this.txtMobileNum = txtMobileNum;
    this.txtModel = txtModel;
    this.txtNextServiceDate = txtNextServiceDate;
    this.txtNextServiceType = txtNextServiceType;
    this.txtPincode = txtPincode;
    this.txtRegistrationNum = txtRegistrationNum;
    this.txtSegment = txtSegment;
    this.txtSellingDelar = txtSellingDelar;
    this.txtSellingDelarCode = txtSellingDelarCode;
    this.txtState = txtState;
    this.txtTaluka = txtTaluka;
    this.txtVariant = txtVariant;
    this.txtWarrantyEndDate = txtWarrantyEndDate;
    this.txtWarrantyEndKms = txtWarrantyEndKms;
    this.vehicleArrow = vehicleArrow;
    this.vehicleDetailClick = vehicleDetailClick;
    this.vehicleDetailLay = vehicleDetailLay;
    this.warrantyArrow = warrantyArrow;
  }

  /**
   * The return type is narrowed from the View the interface declares to NestedScrollView, so
   * callers can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root object that was passed to bind, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater applies none of
   * the root element's layout attributes as layout params. A caller that later adds the root to a
   * container without params then gets that container's default params.
   */
  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That makes inflate return the inflated root rather than
    // parent, which is what bind needs. Passing parent still lets the inflater build layout params
    // for the root from that parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_detail, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails at addView,
    // so callers that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when the root was attached, the binding wraps the inflated view and not parent. getRoot
    // therefore returns the scroll view itself.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one inflated elsewhere. The cast to
   * NestedScrollView happens only after every lookup succeeds, so a root of another class throws
   * ClassCastException even when all children are present.
   */
  @NonNull
  public static FragmentVehicleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // This is a labeled block, not a loop. Each failed check breaks out past the return and leaves
    // id holding the constant of the lookup that failed, so the code after the block runs only
    // when a view is missing.
    missingId: {
      id = R.id.agreementArrow;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. The generic result is cast to the variable's declared type.
      AppCompatImageView agreementArrow = ViewBindings.findChildViewById(rootView, id);
      // A null here ends the block at once, and none of the later lookups run.
      if (agreementArrow == null) {
        break missingId;
      }

      id = R.id.agreementClick;
      LinearLayoutCompat agreementClick = ViewBindings.findChildViewById(rootView, id);
      if (agreementClick == null) {
        break missingId;
      }

      // Example: in a layout that lacks agreementsLay, the first two lookups succeed, this one
      // returns null, and the break leaves id equal to the agreementsLay constant for the message
      // below.
      id = R.id.agreementsLay;
      LinearLayoutCompat agreementsLay = ViewBindings.findChildViewById(rootView, id);
      if (agreementsLay == null) {
        break missingId;
      }

      id = R.id.amcArrow;
      AppCompatImageView amcArrow = ViewBindings.findChildViewById(rootView, id);
      if (amcArrow == null) {
        break missingId;
      }

      id = R.id.amcClick;
      LinearLayoutCompat amcClick = ViewBindings.findChildViewById(rootView, id);
      if (amcClick == null) {
        break missingId;
      }

      id = R.id.amcDetailsLay;
      LinearLayoutCompat amcDetailsLay = ViewBindings.findChildViewById(rootView, id);
      if (amcDetailsLay == null) {
        break missingId;
      }

      id = R.id.amcLay;
      LinearLayoutCompat amcLay = ViewBindings.findChildViewById(rootView, id);
      if (amcLay == null) {
        break missingId;
      }

      id = R.id.campaignArrow;
      AppCompatImageView campaignArrow = ViewBindings.findChildViewById(rootView, id);
      if (campaignArrow == null) {
        break missingId;
      }

      id = R.id.campaignClick;
      LinearLayoutCompat campaignClick = ViewBindings.findChildViewById(rootView, id);
      if (campaignClick == null) {
        break missingId;
      }

      id = R.id.campaignLay;
      LinearLayoutCompat campaignLay = ViewBindings.findChildViewById(rootView, id);
      if (campaignLay == null) {
        break missingId;
      }

      id = R.id.customerArrow;
      AppCompatImageView customerArrow = ViewBindings.findChildViewById(rootView, id);
      if (customerArrow == null) {
        break missingId;
      }

      id = R.id.customerClick;
      LinearLayoutCompat customerClick = ViewBindings.findChildViewById(rootView, id);
      if (customerClick == null) {
        break missingId;
      }

      id = R.id.customerDetailLay;
      LinearLayoutCompat customerDetailLay = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailLay == null) {
        break missingId;
      }

      id = R.id.driverArrow;
      AppCompatImageView driverArrow = ViewBindings.findChildViewById(rootView, id);
      if (driverArrow == null) {
        break missingId;
      }

      id = R.id.driverClick;
      LinearLayoutCompat driverClick = ViewBindings.findChildViewById(rootView, id);
      if (driverClick == null) {
        break missingId;
      }

      id = R.id.driverDetail;
      LinearLayoutCompat driverDetail = ViewBindings.findChildViewById(rootView, id);
      if (driverDetail == null) {
        break missingId;
      }

      id = R.id.extendedWarrantyClick;
      LinearLayoutCompat extendedWarrantyClick = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyClick == null) {
        break missingId;
      }

      id = R.id.extendedWarrantyLay;
      LinearLayoutCompat extendedWarrantyLay = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyLay == null) {
        break missingId;
      }

      // The id here is snake-case, iv_amc_arrow, while the earlier ids in this block are
      // camel-case. Both styles are in use, so each lookup's id must match the layout exactly.
      id = R.id.iv_amc_arrow;
      AppCompatImageView ivAmcArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAmcArrow == null) {
        break missingId;
      }

      id = R.id.lout_amc_number;
      LinearLayoutCompat loutAmcNumber = ViewBindings.findChildViewById(rootView, id);
      if (loutAmcNumber == null) {
        break missingId;
      }

      id = R.id.txtAMCDesc;
      AppCompatTextView txtAMCDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAMCDesc == null) {
        break missingId;
      }

      id = R.id.txtAMCEndDate;
      AppCompatTextView txtAMCEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAMCEndDate == null) {
        break missingId;
      }

      id = R.id.txtAMCEndKms;
      AppCompatTextView txtAMCEndKms = ViewBindings.findChildViewById(rootView, id);
      if (txtAMCEndKms == null) {
        break missingId;
      }

      id = R.id.txtAMCStartDate;
      AppCompatTextView txtAMCStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAMCStartDate == null) {
        break missingId;
      }

      id = R.id.txtAMCStartKms;
      AppCompatTextView txtAMCStartKms = ViewBindings.findChildViewById(rootView, id);
      if (txtAMCStartKms == null) {
        break missingId;
      }

      id = R.id.txtAMCStatus;
      AppCompatTextView txtAMCStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAMCStatus == null) {
        break missingId;
      }

      id = R.id.txtAMCType;
      AppCompatTextView txtAMCType = ViewBindings.findChildViewById(rootView, id);
      if (txtAMCType == null) {
        break missingId;
      }

      // The id here is txt_Actual_Delivery_Date, while the field is txtActualDeliveryDate.
      // Renaming either side alone breaks this lookup or the field's link to its id.
      id = R.id.txt_Actual_Delivery_Date;
      AppCompatTextView txtActualDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtActualDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txtAddressLine1;
      AppCompatTextView txtAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressLine1 == null) {
        break missingId;
      }

      id = R.id.txtAddressLine2;
      AppCompatTextView txtAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressLine2 == null) {
        break missingId;
      }

      id = R.id.txtAlternateMobileNum;
      AppCompatTextView txtAlternateMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (txtAlternateMobileNum == null) {
        break missingId;
      }

      id = R.id.txt_amc_number;
      AppCompatTextView txtAmcNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAmcNumber == null) {
        break missingId;
      }

      id = R.id.txt_chassis_num;
      AppCompatTextView txtChassisNum = ViewBindings.findChildViewById(rootView, id);
      if (txtChassisNum == null) {
        break missingId;
      }

      id = R.id.txtCity;
      AppCompatTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_color;
      AppCompatTextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txtDistrict;
      AppCompatTextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      // Another mixed-case id, txt_driver_Alternate_Mobile_num. It differs in case from its
      // neighbours txt_driver_first_name and txt_driver_last_name.
      id = R.id.txt_driver_Alternate_Mobile_num;
      AppCompatTextView txtDriverAlternateMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverAlternateMobileNum == null) {
        break missingId;
      }

      id = R.id.txt_driver_first_name;
      AppCompatTextView txtDriverFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverFirstName == null) {
        break missingId;
      }

      id = R.id.txt_driver_last_name;
      AppCompatTextView txtDriverLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverLastName == null) {
        break missingId;
      }

      id = R.id.txt_driver_Mobile_num;
      AppCompatTextView txtDriverMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverMobileNum == null) {
        break missingId;
      }

      id = R.id.txt_EWEndDate;
      AppCompatTextView txtEWEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEWEndDate == null) {
        break missingId;
      }

      id = R.id.txt_EWEndKm;
      AppCompatTextView txtEWEndKm = ViewBindings.findChildViewById(rootView, id);
      if (txtEWEndKm == null) {
        break missingId;
      }

      id = R.id.txt_EWPolicyNumber;
      AppCompatTextView txtEWPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEWPolicyNumber == null) {
        break missingId;
      }

      id = R.id.txt_EWStartDate;
      AppCompatTextView txtEWStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEWStartDate == null) {
        break missingId;
      }

      id = R.id.txt_EWStartKm;
      AppCompatTextView txtEWStartKm = ViewBindings.findChildViewById(rootView, id);
      if (txtEWStartKm == null) {
        break missingId;
      }

      id = R.id.txtEmailID;
      AppCompatTextView txtEmailID = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailID == null) {
        break missingId;
      }

      id = R.id.txt_Engine_num;
      AppCompatTextView txtEngineNum = ViewBindings.findChildViewById(rootView, id);
      if (txtEngineNum == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      AppCompatTextView txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txt_First_Sale_Date;
      AppCompatTextView txtFirstSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstSaleDate == null) {
        break missingId;
      }

      id = R.id.txt_Fuel_Type;
      AppCompatTextView txtFuelType = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelType == null) {
        break missingId;
      }

      id = R.id.txt_JDP_Flag;
      AppCompatTextView txtJDPFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtJDPFlag == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      AppCompatTextView txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txt_last_service_Date;
      AppCompatTextView txtLastServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastServiceDate == null) {
        break missingId;
      }

      // The id keeps the Delar spelling, like txt_Selling_Delar below. Correcting it in the layout
      // without changing it here would make bind throw at this lookup.
      id = R.id.txt_last_service_Delar;
      AppCompatTextView txtLastServiceDelar = ViewBindings.findChildViewById(rootView, id);
      if (txtLastServiceDelar == null) {
        break missingId;
      }

      id = R.id.txt_last_service_Division;
      AppCompatTextView txtLastServiceDivision = ViewBindings.findChildViewById(rootView, id);
      if (txtLastServiceDivision == null) {
        break missingId;
      }

      id = R.id.txt_last_service_kms;
      AppCompatTextView txtLastServiceKms = ViewBindings.findChildViewById(rootView, id);
      if (txtLastServiceKms == null) {
        break missingId;
      }

      id = R.id.txtMobileNum;
      AppCompatTextView txtMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNum == null) {
        break missingId;
      }

      id = R.id.txt_Model;
      AppCompatTextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txt_next_service_Date;
      AppCompatTextView txtNextServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNextServiceDate == null) {
        break missingId;
      }

      id = R.id.txt_next_service_type;
      AppCompatTextView txtNextServiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtNextServiceType == null) {
        break missingId;
      }

      id = R.id.txtPincode;
      AppCompatTextView txtPincode = ViewBindings.findChildViewById(rootView, id);
      if (txtPincode == null) {
        break missingId;
      }

      id = R.id.txt_Registration_num;
      AppCompatTextView txtRegistrationNum = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrationNum == null) {
        break missingId;
      }

      id = R.id.txtSegment;
      AppCompatTextView txtSegment = ViewBindings.findChildViewById(rootView, id);
      if (txtSegment == null) {
        break missingId;
      }

      id = R.id.txt_Selling_Delar;
      AppCompatTextView txtSellingDelar = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingDelar == null) {
        break missingId;
      }

      id = R.id.txt_Selling_Delar_code;
      AppCompatTextView txtSellingDelarCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingDelarCode == null) {
        break missingId;
      }

      id = R.id.txtState;
      AppCompatTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTaluka;
      AppCompatTextView txtTaluka = ViewBindings.findChildViewById(rootView, id);
      if (txtTaluka == null) {
        break missingId;
      }

      id = R.id.txt_Variant;
      AppCompatTextView txtVariant = ViewBindings.findChildViewById(rootView, id);
      if (txtVariant == null) {
        break missingId;
      }

      id = R.id.txt_Warranty_end_Date;
      AppCompatTextView txtWarrantyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtWarrantyEndDate == null) {
        break missingId;
      }

      id = R.id.txt_Warranty_end_kms;
      AppCompatTextView txtWarrantyEndKms = ViewBindings.findChildViewById(rootView, id);
      if (txtWarrantyEndKms == null) {
        break missingId;
      }

      id = R.id.vehicleArrow;
      AppCompatImageView vehicleArrow = ViewBindings.findChildViewById(rootView, id);
      if (vehicleArrow == null) {
        break missingId;
      }

      id = R.id.vehicleDetailClick;
      LinearLayoutCompat vehicleDetailClick = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailClick == null) {
        break missingId;
      }

      id = R.id.vehicleDetailLay;
      LinearLayoutCompat vehicleDetailLay = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailLay == null) {
        break missingId;
      }

      // This is the last lookup. Adding a required view means adding a field, a constructor
      // parameter, an assignment, a lookup here and an argument below, each in matching position.
      id = R.id.warrantyArrow;
      AppCompatImageView warrantyArrow = ViewBindings.findChildViewById(rootView, id);
      if (warrantyArrow == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every argument is non-null. The
      // arguments are positional and must match the constructor's parameter order one for one.
      return new FragmentVehicleDetailBinding((NestedScrollView) rootView, agreementArrow,
          agreementClick, agreementsLay, amcArrow, amcClick, amcDetailsLay, amcLay, campaignArrow,
          campaignClick, campaignLay, customerArrow, customerClick, customerDetailLay, driverArrow,
          driverClick, driverDetail, extendedWarrantyClick, extendedWarrantyLay, ivAmcArrow,
          loutAmcNumber, txtAMCDesc, txtAMCEndDate, txtAMCEndKms, txtAMCStartDate, txtAMCStartKms,
          txtAMCStatus, txtAMCType, txtActualDeliveryDate, txtAddressLine1, txtAddressLine2,
          txtAlternateMobileNum, txtAmcNumber, txtChassisNum, txtCity, txtColor, txtDistrict,
          txtDriverAlternateMobileNum, txtDriverFirstName, txtDriverLastName, txtDriverMobileNum,
          txtEWEndDate, txtEWEndKm, txtEWPolicyNumber, txtEWStartDate, txtEWStartKm, txtEmailID,
          txtEngineNum, txtFirstName, txtFirstSaleDate, txtFuelType, txtJDPFlag, txtLastName,
          txtLastServiceDate, txtLastServiceDelar, txtLastServiceDivision, txtLastServiceKms,
          txtMobileNum, txtModel, txtNextServiceDate, txtNextServiceType, txtPincode,
          txtRegistrationNum, txtSegment, txtSellingDelar, txtSellingDelarCode, txtState, txtTaluka,
          txtVariant, txtWarrantyEndDate, txtWarrantyEndKms, vehicleArrow, vehicleDetailClick,
          vehicleDetailLay, warrantyArrow);
    }
    // id still holds the constant of the failed lookup. getResourceName turns it into the
    // package-qualified resource name, so for the missing agreementsLay example the name ends in
    // id/agreementsLay.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If amcLay and warrantyArrow were both
    // absent, the message would name amcLay alone, and the second would show only after the first
    // was fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
