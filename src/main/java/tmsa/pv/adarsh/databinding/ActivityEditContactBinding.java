/*
 * Wraps the view tree inflated from the activity_edit_contact layout and gives typed, non-null
 * references to 37 of its views plus the ConstraintLayout root. Control enters through an inflate
 * method, which inflates the layout and hands its root to bind, or directly through bind when a
 * view tree already exists. bind looks up each id in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it. Otherwise it passes every reference to the
 * private constructor, whose final fields tie the binding to that one tree.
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

public final class ActivityEditContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with this id must be a TextView or a subclass. A view of a
   * different type fails with ClassCastException inside bind instead of being treated as missing.
   */
  @NonNull
  public final TextView btnSaveInfo;

  @NonNull
  public final LinearLayoutCompat btnSignature;

  @NonNull
  public final LinearLayoutCompat btnSignatureView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final FrameLayout loutTop;

  /**
   * Each of the 25 TextInputLayout fields holds the Material wrapper, not the input field itself.
   * Typed text is reached through the wrapper's getEditText(), which returns null if the wrapper
   * contains no EditText.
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

  /**
   * The three title fields are typed AppCompatTextView, which is narrower than btnSaveInfo's
   * TextView, so their lookups accept fewer view classes.
   */
  @NonNull
  public final AppCompatTextView txtTitle1;

  @NonNull
  public final AppCompatTextView txtTitle2;

  @NonNull
  public final AppCompatTextView txtTitle3;

  /**
   * view1 to view3 are typed as plain View, so their lookups accept any view class with the
   * matching id.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * constructor performs no null checks of its own.
   */
  private ActivityEditContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveInfo, @NonNull LinearLayoutCompat btnSignature,
      @NonNull LinearLayoutCompat btnSignatureView, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llSign, @NonNull FrameLayout loutTop,
      @NonNull TextInputLayout textInputAddressLine1,
      @NonNull TextInputLayout textInputAddressLine2,
      @NonNull TextInputLayout textInputAltMobileNum,
      @NonNull TextInputLayout textInputChassisNum, @NonNull TextInputLayout textInputCity,
      @NonNull TextInputLayout textInputDateOfBirth, @NonNull TextInputLayout textInputDistrict,
      @NonNull TextInputLayout textInputDriverAltMobileNum,
      @NonNull TextInputLayout textInputDriverFirstName,
      @NonNull TextInputLayout textInputDriverLastName,
      @NonNull TextInputLayout textInputDriverMobileNum, @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputFirstName, @NonNull TextInputLayout textInputHomeNum,
      @NonNull TextInputLayout textInputLastName, @NonNull TextInputLayout textInputMiddleName,
      @NonNull TextInputLayout textInputMobileNum, @NonNull TextInputLayout textInputOfficeNum,
      @NonNull TextInputLayout textInputPincode, @NonNull TextInputLayout textInputPpl,
      @NonNull TextInputLayout textInputPrefix, @NonNull TextInputLayout textInputProductLine,
      @NonNull TextInputLayout textInputState, @NonNull TextInputLayout textInputTaluka,
      @NonNull TextInputLayout textInputVehicleRegNumber, @NonNull AppCompatTextView txtTitle1,
      @NonNull AppCompatTextView txtTitle2, @NonNull AppCompatTextView txtTitle3,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    // Fields are assigned only here, so each reference stays fixed for the binding's lifetime,
    // even if views are later removed from the tree.
    this.rootView = rootView;
    this.btnSaveInfo = btnSaveInfo;
    this.btnSignature = btnSignature;
    this.btnSignatureView = btnSignatureView;
    this.ivBack = ivBack;
    this.llSign = llSign;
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
   * Returns the root that was passed to bind. After an inflate call, this is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes of the root element, so the root
    // gets default layout params when it is later added. Pass a parent to keep those attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and that
    // root is what bind must receive. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_edit_contact, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind. A true attachToParent with a null
      // parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditContactBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the id that failed.
    missingId: {
      // Lookups run in the order of this block. For example, if both ll_sign and view3 are absent,
      // the exception names ll_sign, the fifth lookup, because bind stops there and never reaches
      // the thirty-seventh.
      id = R.id.btn_Save_Info;
      // findChildViewById searches the root's descendants, not the root's own id, and returns null
      // when rootView is not a ViewGroup. A bare View passed to bind therefore fails at this first
      // lookup.
      TextView btnSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveInfo == null) {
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

      // ivBack and lout_top are also used by the data sync binding, but each binding searches only
      // the root passed to it, so the shared ids do not clash.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ll_sign is looked up as a LinearLayout, while btn_Signature and btn_Signature_view are
      // LinearLayoutCompat. The layout must use a matching class for each of them.
      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.lout_top;
      FrameLayout loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      // The 25 TextInputLayout lookups below run in alphabetical order of field name. Reordering
      // them changes only which id is reported when several are missing.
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

      // This is the last TextInputLayout lookup, so passing it means all 25 input wrappers are
      // present.
      id = R.id.textInputVehicleRegNumber;
      TextInputLayout textInputVehicleRegNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputVehicleRegNumber == null) {
        break missingId;
      }

      // The three title views must be AppCompatTextView or a subclass. Any other TextView with
      // this id fails the assignment with ClassCastException.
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

      // Reaching this point means 34 of the 37 lookups have succeeded. The final three need only
      // an existing view of any type.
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

      // This line is reached only when all 37 lookups succeed. If the layout's root is not a
      // ConstraintLayout, the cast throws ClassCastException rather than the missing-view
      // exception.
      return new ActivityEditContactBinding((ConstraintLayout) rootView, btnSaveInfo, btnSignature,
          btnSignatureView, ivBack, llSign, loutTop, textInputAddressLine1, textInputAddressLine2,
          textInputAltMobileNum, textInputChassisNum, textInputCity, textInputDateOfBirth,
          textInputDistrict, textInputDriverAltMobileNum, textInputDriverFirstName,
          textInputDriverLastName, textInputDriverMobileNum, textInputEmail, textInputFirstName,
          textInputHomeNum, textInputLastName, textInputMiddleName, textInputMobileNum,
          textInputOfficeNum, textInputPincode, textInputPpl, textInputPrefix,
          textInputProductLine, textInputState, textInputTaluka, textInputVehicleRegNumber,
          txtTitle1, txtTitle2, txtTitle3, view1, view2, view3);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
