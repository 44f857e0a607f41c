/*
 * Wraps the activity_service_cost_calculator layout in an object that holds a final reference to
 * each of its 22 required child views plus the root LinearLayoutCompat. Callers go through
 * inflate, which builds the view tree and passes it to bind, or call bind directly on a tree that
 * is already inflated. bind looks up every id first and calls the private constructor only when
 * all of them are found, so a returned instance never holds a missing view. A layout that lacks
 * one of these ids fails inside bind, which reports the resource name of the first absent id,
 * instead of failing later when the field is used.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class ActivityServiceCostCalculatorBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnBSIV;

  @NonNull
  public final AppCompatTextView btnBSVI;

  @NonNull
  public final AppCompatTextView buttonCalculate;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llTopBtn;

  @NonNull
  public final ConstraintLayout loutOne;

  @NonNull
  public final ConstraintLayout loutOption;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textSelectKmsHrs;

  @NonNull
  public final TextInputLayout textSelectPl;

  @NonNull
  public final TextInputLayout textSelectPpl;

  @NonNull
  public final TextInputLayout textSelectSrType;

  /**
   * Bound to the id txt_1, not txt1. The view with id txt1 goes into txt11, so keep this pairing
   * in mind when renaming ids in the layout.
   */
  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt11;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  @NonNull
  public final AppCompatTextView txt4;

  @NonNull
  public final AppCompatTextView txt5;

  @NonNull
  public final AppCompatTextView txtInsurance;

  @NonNull
  public final AppCompatTextView txtLabourRate;

  @NonNull
  public final AppCompatTextView txtOperation;

  @NonNull
  public final AppCompatTextView txtTitle2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the references without checking them again.
   */
  private ActivityServiceCostCalculatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnBSIV, @NonNull AppCompatTextView btnBSVI,
      @NonNull AppCompatTextView buttonCalculate, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llTopBtn, @NonNull ConstraintLayout loutOne,
      @NonNull ConstraintLayout loutOption, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textSelectKmsHrs, @NonNull TextInputLayout textSelectPl,
      @NonNull TextInputLayout textSelectPpl, @NonNull TextInputLayout textSelectSrType,
      @NonNull AppCompatTextView txt1, @NonNull AppCompatTextView txt11,
      @NonNull AppCompatTextView txt2, @NonNull AppCompatTextView txt3,
      @NonNull AppCompatTextView txt4, @NonNull AppCompatTextView txt5,
      @NonNull AppCompatTextView txtInsurance, @NonNull AppCompatTextView txtLabourRate,
      @NonNull AppCompatTextView txtOperation, @NonNull AppCompatTextView txtTitle2) {
    this.rootView = rootView;
    this.btnBSIV = btnBSIV;
    this.btnBSVI = btnBSVI;
    this.buttonCalculate = buttonCalculate;
    this.ivBack = ivBack;
    this.llTopBtn = llTopBtn;
    this.loutOne = loutOne;
    this.loutOption = loutOption;
    this.textInputLayout = textInputLayout;
    this.textSelectKmsHrs = textSelectKmsHrs;
    this.textSelectPl = textSelectPl;
    this.textSelectPpl = textSelectPpl;
    this.textSelectSrType = textSelectSrType;
    this.txt1 = txt1;
    this.txt11 = txt11;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txtInsurance = txtInsurance;
    this.txtLabourRate = txtLabourRate;
    this.txtOperation = txtOperation;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view object that was passed to bind, so adding it to a window or container
    // shows exactly the views held in the fields.
    return rootView;
  }

  @NonNull
  public static ActivityServiceCostCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller has to place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCostCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. When parent is given, it only supplies the
    // layout params for the root. The attach is done by hand below so that the inflater returns
    // the layout's own root and not parent.
    View root = inflater.inflate(R.layout.activity_service_cost_calculator, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but must be non-null whenever attachToParent is true, or this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCostCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so after a break id names the view that was just
    // found missing. Views are checked in this fixed order, and only the first absent one is
    // reported even when several are missing.
    missingId: {
      id = R.id.btn_BS_IV;
      // ViewBindings.findChildViewById searches beneath rootView rather than matching rootView
      // itself, and returns null when no view with that id is found there.
      AppCompatTextView btnBSIV = ViewBindings.findChildViewById(rootView, id);
      if (btnBSIV == null) {
        break missingId;
      }

      id = R.id.btn_BS_VI;
      AppCompatTextView btnBSVI = ViewBindings.findChildViewById(rootView, id);
      if (btnBSVI == null) {
        break missingId;
      }

      id = R.id.buttonCalculate;
      AppCompatTextView buttonCalculate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_btn;
      LinearLayoutCompat llTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (llTopBtn == null) {
        break missingId;
      }

      id = R.id.lout_one;
      ConstraintLayout loutOne = ViewBindings.findChildViewById(rootView, id);
      if (loutOne == null) {
        break missingId;
      }

      id = R.id.lout_option;
      ConstraintLayout loutOption = ViewBindings.findChildViewById(rootView, id);
      if (loutOption == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textSelect_kms_hrs;
      TextInputLayout textSelectKmsHrs = ViewBindings.findChildViewById(rootView, id);
      if (textSelectKmsHrs == null) {
        break missingId;
      }

      id = R.id.textSelect_pl;
      TextInputLayout textSelectPl = ViewBindings.findChildViewById(rootView, id);
      if (textSelectPl == null) {
        break missingId;
      }

      id = R.id.textSelect_ppl;
      TextInputLayout textSelectPpl = ViewBindings.findChildViewById(rootView, id);
      if (textSelectPpl == null) {
        break missingId;
      }

      id = R.id.textSelect_sr_type;
      TextInputLayout textSelectSrType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSrType == null) {
        break missingId;
      }

      id = R.id.txt_1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // This is the id txt1, stored in the field txt11; the field txt1 was filled from txt_1 just
      // above.
      id = R.id.txt1;
      AppCompatTextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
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

      id = R.id.txt_title_2;
      AppCompatTextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat. A different root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityServiceCostCalculatorBinding((LinearLayoutCompat) rootView, btnBSIV,
          btnBSVI, buttonCalculate, ivBack, llTopBtn, loutOne, loutOption, textInputLayout,
          textSelectKmsHrs, textSelectPl, textSelectPpl, textSelectSrType, txt1, txt11, txt2, txt3,
          txt4, txt5, txtInsurance, txtLabourRate, txtOperation, txtTitle2);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name;
    // if btn_BS_IV were absent, for example, the message would end in id/btn_BS_IV.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause. It means the
    // layout and this class no longer agree on the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
