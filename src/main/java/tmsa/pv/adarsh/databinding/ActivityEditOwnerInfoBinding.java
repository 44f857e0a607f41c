/*
 * Holds direct references to the views of the activity_edit_owner_info layout, so callers can use
 * the views without repeated id lookups. Callers get an instance through inflate, which inflates
 * the layout and hands the root to bind, or through bind on a view hierarchy that already exists.
 * bind looks up each required child by id in a fixed order. Only when every lookup succeeds does
 * it call the private constructor, which stores the root and each child in final fields. A missing
 * child aborts the whole binding with a NullPointerException naming that child's id, so an
 * instance a caller holds has every field set.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class ActivityEditOwnerInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and handed out only through getRoot. bind casts
   * the supplied root to ConstraintLayout, so the layout's root element must be that class or a
   * subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. bind checks that each one is
   * non-null before construction, which is what makes the NonNull annotations hold. Callers use
   * these fields directly instead of calling findViewById.
   */
  @NonNull
  public final LinearLayoutCompat btnScanInsurance;

  @NonNull
  public final LinearLayoutCompat btnScanInsuranceShowFiles;

  @NonNull
  public final LinearLayoutCompat btnScanRc;

  @NonNull
  public final LinearLayoutCompat btnScanRcShowFiles;

  @NonNull
  public final LinearLayoutCompat btnSignature;

  @NonNull
  public final LinearLayoutCompat btnSignatureView;

  /**
   * This field is declared as a plain TextView, unlike the LinearLayoutCompat fields above it. The
   * view under this id only has to be a TextView or a subclass; any other type fails the cast in
   * bind with ClassCastException.
   */
  @NonNull
  public final TextView btnSubmitUpdateInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivScanInsuranceDelete;

  @NonNull
  public final AppCompatImageView ivScanInsuranceShow;

  @NonNull
  public final AppCompatImageView ivScanRcDelete;

  @NonNull
  public final AppCompatImageView ivScanRcShow;

  /**
   * This field is typed as the framework LinearLayout, unlike the LinearLayoutCompat fields around
   * it. LinearLayoutCompat does not extend LinearLayout, so switching the layout element between
   * the two needs a matching change here and in bind.
   */
  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayoutCompat loutScanInsurance;

  @NonNull
  public final LinearLayoutCompat loutScanRc;

  @NonNull
  public final FrameLayout loutTop;

  /**
   * The TextInputLayout fields hold the wrapper views, not the text fields inside them. The text
   * field of each wrapper is reached through its getEditText().
   */
  @NonNull
  public final TextInputLayout textInputAddressLine1;

  @NonNull
  public final TextInputLayout textInputAddressLine2;

  @NonNull
  public final TextInputLayout textInputAltMobileNum;

  @NonNull
  public final TextInputLayout textInputChassisNum;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputDateOfBirth;

  @NonNull
  public final TextInputLayout textInputDistrict;

  @NonNull
  public final TextInputLayout textInputDriverAltMobileNum;

  @NonNull
  public final TextInputLayout textInputDriverFirstName;

  @NonNull
  public final TextInputLayout textInputDriverLastName;

  @NonNull
  public final TextInputLayout textInputDriverMobileNum;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputHomeNum;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputMiddleName;

  @NonNull
  public final TextInputLayout textInputMobileNum;

  @NonNull
  public final TextInputLayout textInputOfficeNum;

  @NonNull
  public final TextInputLayout textInputPincode;

  @NonNull
  public final TextInputLayout textInputPpl;

  @NonNull
  public final TextInputLayout textInputPrefix;

  @NonNull
  public final TextInputLayout textInputProductLine;

  @NonNull
  public final TextInputLayout textInputState;

  @NonNull
  public final TextInputLayout textInputTaluka;

  @NonNull
  public final TextInputLayout textInputVehicleRegNumber;

  @NonNull
  public final AppCompatTextView txtTitle1;

  @NonNull
  public final AppCompatTextView txtTitle2;

  @NonNull
  public final AppCompatTextView txtTitle3;

  /**
   * view1 to view3 are bound as plain View, so any view type under those ids is accepted. Callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Many parameters share a type, so a swapped argument in bind's final call would still compile;
   * keep the parameter order and the argument order in step.
   */
  private ActivityEditOwnerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnScanInsurance,
      @NonNull LinearLayoutCompat btnScanInsuranceShowFiles,
      @NonNull LinearLayoutCompat btnScanRc, @NonNull LinearLayoutCompat btnScanRcShowFiles,
      @NonNull LinearLayoutCompat btnSignature, @NonNull LinearLayoutCompat btnSignatureView,
      @NonNull TextView btnSubmitUpdateInfo, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivScanInsuranceDelete,
      @NonNull AppCompatImageView ivScanInsuranceShow,
      @NonNull AppCompatImageView ivScanRcDelete, @NonNull AppCompatImageView ivScanRcShow,
      @NonNull LinearLayout llSign, @NonNull LinearLayoutCompat loutScanInsurance,
      @NonNull LinearLayoutCompat loutScanRc, @NonNull FrameLayout loutTop,
      @NonNull TextInputLayout textInputAddressLine1,
      @NonNull TextInputLayout textInputAddressLine2,
      @NonNull TextInputLayout textInputAltMobileNum,
      @NonNull TextInputLayout textInputChassisNum, @NonNull TextInputLayout textInputCity,
      @NonNull TextInputLayout textInputDateOfBirth, @NonNull TextInputLayout textInputDistrict,
      @NonNull TextInputLayout textInputDriverAltMobileNum,
      @NonNull TextInputLayout textInputDriverFirstName,
      @NonNull TextInputLayout textInputDriverLastName,
      @NonNull TextInputLayout textInputDriverMobileNum,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputFirstName,
      @NonNull TextInputLayout textInputHomeNum, @NonNull TextInputLayout textInputLastName,
      @NonNull TextInputLayout textInputMiddleName, @NonNull TextInputLayout textInputMobileNum,
      @NonNull TextInputLayout textInputOfficeNum, @NonNull TextInputLayout textInputPincode,
      @NonNull TextInputLayout textInputPpl, @NonNull TextInputLayout textInputPrefix,
      @NonNull TextInputLayout textInputProductLine, @NonNull TextInputLayout textInputState,
      @NonNull TextInputLayout textInputTaluka,
      @NonNull TextInputLayout textInputVehicleRegNumber,
      @NonNull AppCompatTextView txtTitle1, @NonNull AppCompatTextView txtTitle2,
      @NonNull AppCompatTextView txtTitle3, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnScanInsurance = btnScanInsurance;
    this.btnScanInsuranceShowFiles = btnScanInsuranceShowFiles;
    this.btnScanRc = btnScanRc;
    this.btnScanRcShowFiles = btnScanRcShowFiles;
    this.btnSignature = btnSignature;
    this.btnSignatureView = btnSignatureView;
    this.btnSubmitUpdateInfo = btnSubmitUpdateInfo;
    this.ivBack = ivBack;
    this.ivScanInsuranceDelete = ivScanInsuranceDelete;
    this.ivScanInsuranceShow = ivScanInsuranceShow;
    this.ivScanRcDelete = ivScanRcDelete;
    this.ivScanRcShow = ivScanRcShow;
    this.llSign = llSign;
    this.loutScanInsurance = loutScanInsurance;
    this.loutScanRc = loutScanRc;
    this.loutTop = loutTop;
    this.textInputAddressLine1 = textInputAddressLine1;
    this.textInputAddressLine2 = textInputAddressLine2;
    this.textInputAltMobileNum = textInputAltMobileNum;
    this.textInputChassisNum = textInputChassisNum;
    this.textInputCity = textInputCity;
    this.textInputDateOfBirth = textInputDateOfBirth;
    this.textInputDistrict = textInputDistrict;
    this.textInputDriverAltMobileNum = textInputDriverAltMobileNum;
    this.textInputDriverFirstName = textInputDriverFirstName;
    this.textInputDriverLastName = textInputDriverLastName;
    this.textInputDriverMobileNum = textInputDriverMobileNum;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputHomeNum = textInputHomeNum;
    this.textInputLastName = textInputLastName;
    this.textInputMiddleName = textInputMiddleName;
    this.textInputMobileNum = textInputMobileNum;
    this.textInputOfficeNum = textInputOfficeNum;
    this.textInputPincode = textInputPincode;
    this.textInputPpl = textInputPpl;
    this.textInputPrefix = textInputPrefix;
    this.textInputProductLine = textInputProductLine;
    this.textInputState = textInputState;
    this.textInputTaluka = textInputTaluka;
    this.textInputVehicleRegNumber = textInputVehicleRegNumber;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, matching the cast bind applies
   * to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityEditOwnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, and attaching happens afterwards through addView, so the
   * parent only supplies the root's layout params. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException despite the Nullable annotation.
   */
  @NonNull
  public static ActivityEditOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_owner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any hierarchy that is already inflated. rootView must be a ConstraintLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityEditOwnerInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // id is reassigned before every lookup, so on a break it still holds the id whose lookup came
    // back null. Lookups run in field order and stop at the first miss, so any later missing views
    // are not reported in the same exception.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView for this id and
      // returns null when none matches. The result is cast to the declared type at this
      // assignment.
      id = R.id.btnScanInsurance;
      LinearLayoutCompat btnScanInsurance = ViewBindings.findChildViewById(rootView, id);
      if (btnScanInsurance == null) {
        break missingId;
      }

      // Resource ids such as btn_ScanInsurance_show_files differ in form from the camel-case field
      // names. Renaming an id in the layout requires changing the matching R.id reference here.
      id = R.id.btn_ScanInsurance_show_files;
      LinearLayoutCompat btnScanInsuranceShowFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnScanInsuranceShowFiles == null) {
        break missingId;
      }

      // Example: if the layout lacks btnScanRc, the two earlier lookups succeed and id is set to
      // R.id.btnScanRc here. The null check then breaks out, and the exception names btnScanRc.
      // btn_ScanRc_show_files and every lookup after it never run.
      id = R.id.btnScanRc;
      LinearLayoutCompat btnScanRc = ViewBindings.findChildViewById(rootView, id);
      if (btnScanRc == null) {
        break missingId;
      }

      id = R.id.btn_ScanRc_show_files;
      LinearLayoutCompat btnScanRcShowFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnScanRcShowFiles == null) {
        break missingId;
      }

      id = R.id.btn_Signature;
      LinearLayoutCompat btnSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.btn_Signature_view;
      LinearLayoutCompat btnSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (btnSignatureView == null) {
        break missingId;
      }

      id = R.id.btn_Submit_Update_Info;
      // Any TextView subclass, such as Button, satisfies this type. A view under this id that is
      // not a TextView fails the cast before it reaches the null check.
      TextView btnSubmitUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitUpdateInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ScanInsurance_delete;
      AppCompatImageView ivScanInsuranceDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivScanInsuranceDelete == null) {
        break missingId;
      }

      id = R.id.iv_ScanInsurance_show;
      AppCompatImageView ivScanInsuranceShow = ViewBindings.findChildViewById(rootView, id);
      if (ivScanInsuranceShow == null) {
        break missingId;
      }

      id = R.id.iv_ScanRc_delete;
      AppCompatImageView ivScanRcDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivScanRcDelete == null) {
        break missingId;
      }

      id = R.id.iv_ScanRc_show;
      AppCompatImageView ivScanRcShow = ViewBindings.findChildViewById(rootView, id);
      if (ivScanRcShow == null) {
        break missingId;
      }

      // The expected type is LinearLayout, so a LinearLayoutCompat under ll_sign would throw
      // ClassCastException here rather than break with a missing id.
      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.lout_ScanInsurance;
      LinearLayoutCompat loutScanInsurance = ViewBindings.findChildViewById(rootView, id);
      if (loutScanInsurance == null) {
        break missingId;
      }

      id = R.id.lout_ScanRc;
      LinearLayoutCompat loutScanRc = ViewBindings.findChildViewById(rootView, id);
      if (loutScanRc == null) {
        break missingId;
      }

      id = R.id.lout_top;
      // lout_top must be a FrameLayout or one of its subclasses; another type throws at this
      // assignment.
      FrameLayout loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      // The text input wrappers are looked up in the same alphabetical order as the fields. This
      // order only decides which missing id gets reported first.
      id = R.id.textInputAddressLine1;
      TextInputLayout textInputAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddressLine1 == null) {
        break missingId;
      }

      id = R.id.textInputAddressLine2;
      TextInputLayout textInputAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddressLine2 == null) {
        break missingId;
      }

      id = R.id.textInputAltMobileNum;
      TextInputLayout textInputAltMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (textInputAltMobileNum == null) {
        break missingId;
      }

      id = R.id.textInputChassisNum;
      TextInputLayout textInputChassisNum = ViewBindings.findChildViewById(rootView, id);
      if (textInputChassisNum == null) {
        break missingId;
      }

      id = R.id.textInputCity;
      TextInputLayout textInputCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputCity == null) {
        break missingId;
      }

      id = R.id.textInputDateOfBirth;
      TextInputLayout textInputDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (textInputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.textInputDistrict;
      TextInputLayout textInputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (textInputDistrict == null) {
        break missingId;
      }

      id = R.id.textInputDriverAltMobileNum;
      TextInputLayout textInputDriverAltMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (textInputDriverAltMobileNum == null) {
        break missingId;
      }

      id = R.id.textInputDriverFirstName;
      TextInputLayout textInputDriverFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputDriverFirstName == null) {
        break missingId;
      }

      id = R.id.textInputDriverLastName;
      TextInputLayout textInputDriverLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputDriverLastName == null) {
        break missingId;
      }

      id = R.id.textInputDriverMobileNum;
      TextInputLayout textInputDriverMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (textInputDriverMobileNum == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputFirstName;
      TextInputLayout textInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.textInputHomeNum;
      TextInputLayout textInputHomeNum = ViewBindings.findChildViewById(rootView, id);
      if (textInputHomeNum == null) {
        break missingId;
      }

      id = R.id.textInputLastName;
      TextInputLayout textInputLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLastName == null) {
        break missingId;
      }

      id = R.id.textInputMiddleName;
      TextInputLayout textInputMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textInputMiddleName == null) {
        break missingId;
      }

      id = R.id.textInputMobileNum;
      TextInputLayout textInputMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (textInputMobileNum == null) {
        break missingId;
      }

      id = R.id.textInputOfficeNum;
      TextInputLayout textInputOfficeNum = ViewBindings.findChildViewById(rootView, id);
      if (textInputOfficeNum == null) {
        break missingId;
      }

      id = R.id.textInputPincode;
      TextInputLayout textInputPincode = ViewBindings.findChildViewById(rootView, id);
      if (textInputPincode == null) {
        break missingId;
      }

      id = R.id.textInputPpl;
      TextInputLayout textInputPpl = ViewBindings.findChildViewById(rootView, id);
      if (textInputPpl == null) {
        break missingId;
      }

      id = R.id.textInputPrefix;
      TextInputLayout textInputPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textInputPrefix == null) {
        break missingId;
      }

      id = R.id.textInputProductLine;
      TextInputLayout textInputProductLine = ViewBindings.findChildViewById(rootView, id);
      if (textInputProductLine == null) {
        break missingId;
      }

      id = R.id.textInputState;
      TextInputLayout textInputState = ViewBindings.findChildViewById(rootView, id);
      if (textInputState == null) {
        break missingId;
      }

      id = R.id.textInputTaluka;
      TextInputLayout textInputTaluka = ViewBindings.findChildViewById(rootView, id);
      if (textInputTaluka == null) {
        break missingId;
      }

      id = R.id.textInputVehicleRegNumber;
      TextInputLayout textInputVehicleRegNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputVehicleRegNumber == null) {
        break missingId;
      }

      // The titles must be AppCompatTextView or a subclass. A plain TextView under these ids would
      // not satisfy the cast.
      id = R.id.txt_title_1;
      AppCompatTextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title_2;
      AppCompatTextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_title_3;
      AppCompatTextView txtTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle3 == null) {
        break missingId;
      }

      // view1 to view3 accept any View, so only absence, not type, can make these lookups fail.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The arguments must stay in the
      // constructor's parameter order, and the cast is where a root that is not a ConstraintLayout
      // fails.
      return new ActivityEditOwnerInfoBinding((ConstraintLayout) rootView, btnScanInsurance,
          btnScanInsuranceShowFiles, btnScanRc, btnScanRcShowFiles, btnSignature,
          btnSignatureView, btnSubmitUpdateInfo, ivBack, ivScanInsuranceDelete,
          ivScanInsuranceShow, ivScanRcDelete, ivScanRcShow, llSign, loutScanInsurance,
          loutScanRc, loutTop, textInputAddressLine1, textInputAddressLine2,
          textInputAltMobileNum, textInputChassisNum, textInputCity, textInputDateOfBirth,
          textInputDistrict, textInputDriverAltMobileNum, textInputDriverFirstName,
          textInputDriverLastName, textInputDriverMobileNum, textInputEmail, textInputFirstName,
          textInputHomeNum, textInputLastName, textInputMiddleName, textInputMobileNum,
          textInputOfficeNum, textInputPincode, textInputPpl, textInputPrefix,
          textInputProductLine, textInputState, textInputTaluka, textInputVehicleRegNumber,
          txtTitle1, txtTitle2, txtTitle3, view1, view2, view3);
    }
    // This line is reached only through a break. getResourceName turns the integer id into its
    // full resource name so the message is readable. It throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of inflate, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
