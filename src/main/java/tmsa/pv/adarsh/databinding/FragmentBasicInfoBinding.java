/*
 * Wraps the inflated fragment_basic_info layout, whose root is a NestedScrollView, and holds
 * thirty child views: one image view, three ConstraintLayout containers, twenty-five
 * AppCompatTextViews and one plain View. Callers get an instance from either inflate overload,
 * both of which end in bind, or from bind on a view they inflated themselves. bind looks up the
 * children one at a time in field declaration order and calls the private constructor only after
 * all thirty are found, so every public field is non-null on any instance. If any lookup fails,
 * bind throws NullPointerException naming that view's resource ID and no binding is created.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentBasicInfoBinding implements ViewBinding {
  /**
   * Root of the layout, reached by callers only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as AppCompatImageView, so the view with ID iv_call must be that class or a subclass; any
   * other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCall;

  /**
   * Held as ConstraintLayout, together with loutOne and loutTwo, so its constraint-specific API is
   * usable without a cast.
   */
  @NonNull
  public final ConstraintLayout loutEstimation;

  @NonNull
  public final ConstraintLayout loutOne;

  @NonNull
  public final ConstraintLayout loutTwo;

  /**
   * txt1 to txt5 each map to the R.id of the same name, for example txt1 to R.id.txt1.
   */
  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  @NonNull
  public final AppCompatTextView txt4;

  @NonNull
  public final AppCompatTextView txt5;

  @NonNull
  public final AppCompatTextView txtCKms;

  @NonNull
  public final AppCompatTextView txtContactNum;

  @NonNull
  public final AppCompatTextView txtDeliveryDate;

  @NonNull
  public final AppCompatTextView txtDeliveryTime;

  @NonNull
  public final AppCompatTextView txtEstLabourAmount;

  @NonNull
  public final AppCompatTextView txtInsurance;

  @NonNull
  public final AppCompatTextView txtLabourRate;

  @NonNull
  public final AppCompatTextView txtOperation;

  @NonNull
  public final AppCompatTextView txtPartsAmount;

  /**
   * The field name drops the underscore of its ID: R.id.txt_RFID becomes txtRFID.
   */
  @NonNull
  public final AppCompatTextView txtRFID;

  @NonNull
  public final AppCompatTextView txtTitle2;

  /**
   * Only options 12 and 4 through 9 are held, declared and checked in bind with 12 before 4, a
   * textual rather than numeric order.
   */
  @NonNull
  public final AppCompatTextView txtTitleOption12;

  @NonNull
  public final AppCompatTextView txtTitleOption4;

  @NonNull
  public final AppCompatTextView txtTitleOption5;

  @NonNull
  public final AppCompatTextView txtTitleOption6;

  @NonNull
  public final AppCompatTextView txtTitleOption7;

  @NonNull
  public final AppCompatTextView txtTitleOption8;

  @NonNull
  public final AppCompatTextView txtTitleOption9;

  @NonNull
  public final AppCompatTextView txtTotalAmount;

  @NonNull
  public final AppCompatTextView txtVoice;

  /**
   * Typed as plain View, so any view class may carry ID view2 in the layout.
   */
  @NonNull
  public final View view2;

  /**
   * Arguments are positional and twenty-five share the type AppCompatTextView, so swapping two
   * compiles yet binds the wrong views; the order must match the call in bind exactly.
   */
  private FragmentBasicInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivCall, @NonNull ConstraintLayout loutEstimation,
      @NonNull ConstraintLayout loutOne, @NonNull ConstraintLayout loutTwo,
      @NonNull AppCompatTextView txt1, @NonNull AppCompatTextView txt2,
      @NonNull AppCompatTextView txt3, @NonNull AppCompatTextView txt4,
      @NonNull AppCompatTextView txt5, @NonNull AppCompatTextView txtCKms,
      @NonNull AppCompatTextView txtContactNum, @NonNull AppCompatTextView txtDeliveryDate,
      @NonNull AppCompatTextView txtDeliveryTime, @NonNull AppCompatTextView txtEstLabourAmount,
      @NonNull AppCompatTextView txtInsurance, @NonNull AppCompatTextView txtLabourRate,
      @NonNull AppCompatTextView txtOperation, @NonNull AppCompatTextView txtPartsAmount,
      @NonNull AppCompatTextView txtRFID, @NonNull AppCompatTextView txtTitle2,
      @NonNull AppCompatTextView txtTitleOption12, @NonNull AppCompatTextView txtTitleOption4,
      @NonNull AppCompatTextView txtTitleOption5, @NonNull AppCompatTextView txtTitleOption6,
      @NonNull AppCompatTextView txtTitleOption7, @NonNull AppCompatTextView txtTitleOption8,
      @NonNull AppCompatTextView txtTitleOption9, @NonNull AppCompatTextView txtTotalAmount,
      @NonNull AppCompatTextView txtVoice, @NonNull View view2) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.loutEstimation = loutEstimation;
    this.loutOne = loutOne;
    this.loutTwo = loutTwo;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txtCKms = txtCKms;
    this.txtContactNum = txtContactNum;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtDeliveryTime = txtDeliveryTime;
    this.txtEstLabourAmount = txtEstLabourAmount;
    this.txtInsurance = txtInsurance;
    this.txtLabourRate = txtLabourRate;
    this.txtOperation = txtOperation;
    this.txtPartsAmount = txtPartsAmount;
    this.txtRFID = txtRFID;
    this.txtTitle2 = txtTitle2;
    this.txtTitleOption12 = txtTitleOption12;
    this.txtTitleOption4 = txtTitleOption4;
    this.txtTitleOption5 = txtTitleOption5;
    this.txtTitleOption6 = txtTitleOption6;
    this.txtTitleOption7 = txtTitleOption7;
    this.txtTitleOption8 = txtTitleOption8;
    this.txtTitleOption9 = txtTitleOption9;
    this.txtTotalAmount = txtTotalAmount;
    this.txtVoice = txtVoice;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Every break leaves the block with id naming the failed lookup; the only other exit is the
    // return, so the code after the block runs only on a failure.
    missingId: {
      // Checks run in field declaration order, so when several IDs are missing only the first in
      // that order, starting with iv_call, appears in the exception.
      id = R.id.iv_call;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.lout_estimation;
      ConstraintLayout loutEstimation = ViewBindings.findChildViewById(rootView, id);
      if (loutEstimation == null) {
        break missingId;
      }

      id = R.id.lout_one;
      ConstraintLayout loutOne = ViewBindings.findChildViewById(rootView, id);
      if (loutOne == null) {
        break missingId;
      }

      id = R.id.lout_two;
      ConstraintLayout loutTwo = ViewBindings.findChildViewById(rootView, id);
      if (loutTwo == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      AppCompatTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      AppCompatTextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      AppCompatTextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txtCKms;
      AppCompatTextView txtCKms = ViewBindings.findChildViewById(rootView, id);
      if (txtCKms == null) {
        break missingId;
      }

      id = R.id.txtContactNum;
      AppCompatTextView txtContactNum = ViewBindings.findChildViewById(rootView, id);
      if (txtContactNum == null) {
        break missingId;
      }

      // Resource names mix case, for example txt_deliveryDate beside txt_DeliveryTime, and R
      // constants are case-sensitive, so each ID here must be spelled exactly as in the layout.
      id = R.id.txt_deliveryDate;
      AppCompatTextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txt_DeliveryTime;
      AppCompatTextView txtDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryTime == null) {
        break missingId;
      }

      // Field names follow from IDs by dropping each underscore and upper-casing the letter after
      // it: txt_Est_LabourAmount gives txtEstLabourAmount, txt_deliveryDate gives txtDeliveryDate.
      id = R.id.txt_Est_LabourAmount;
      AppCompatTextView txtEstLabourAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtEstLabourAmount == null) {
        break missingId;
      }

      id = R.id.txtInsurance;
      AppCompatTextView txtInsurance = ViewBindings.findChildViewById(rootView, id);
      if (txtInsurance == null) {
        break missingId;
      }

      id = R.id.txtLabourRate;
      AppCompatTextView txtLabourRate = ViewBindings.findChildViewById(rootView, id);
      if (txtLabourRate == null) {
        break missingId;
      }

      id = R.id.txtOperation;
      AppCompatTextView txtOperation = ViewBindings.findChildViewById(rootView, id);
      if (txtOperation == null) {
        break missingId;
      }

      id = R.id.txt_PartsAmount;
      AppCompatTextView txtPartsAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPartsAmount == null) {
        break missingId;
      }

      id = R.id.txt_RFID;
      AppCompatTextView txtRFID = ViewBindings.findChildViewById(rootView, id);
      if (txtRFID == null) {
        break missingId;
      }

      id = R.id.txt_title_2;
      AppCompatTextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_12;
      AppCompatTextView txtTitleOption12 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption12 == null) {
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

      id = R.id.txt_title_Option_8;
      AppCompatTextView txtTitleOption8 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption8 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_9;
      AppCompatTextView txtTitleOption9 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption9 == null) {
        break missingId;
      }

      id = R.id.txt_TotalAmount;
      AppCompatTextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txt_voice;
      AppCompatTextView txtVoice = ViewBindings.findChildViewById(rootView, id);
      if (txtVoice == null) {
        break missingId;
      }

      // view2 is the last of the thirty lookups, so getting past it means every child was found.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a NestedScrollView; any other root type
      // throws ClassCastException here, not the missing-view error.
      return new FragmentBasicInfoBinding((NestedScrollView) rootView, ivCall, loutEstimation,
          loutOne, loutTwo, txt1, txt2, txt3, txt4, txt5, txtCKms, txtContactNum, txtDeliveryDate,
          txtDeliveryTime, txtEstLabourAmount, txtInsurance, txtLabourRate, txtOperation,
          txtPartsAmount, txtRFID, txtTitle2, txtTitleOption12, txtTitleOption4, txtTitleOption5,
          txtTitleOption6, txtTitleOption7, txtTitleOption8, txtTitleOption9, txtTotalAmount,
          txtVoice, view2);
    }
    // id still holds the failed lookup: if txt_voice is absent, the message ends with that
    // resource's full name as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
