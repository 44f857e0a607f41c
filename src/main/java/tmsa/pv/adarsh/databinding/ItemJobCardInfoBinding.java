/*
 * Binds the item_job_card_info layout, whose ConstraintLayout root has thirty-four required
 * descendants, to one holder, so callers reach those views through fields instead of repeated
 * lookups. inflate creates the tree from that layout and passes its root to bind. bind looks each
 * id up in a fixed order, stops at the first one it cannot find and throws with that id's name.
 * Otherwise it passes all thirty-four views plus the root to the private constructor. Every field
 * is final and non-null once construction succeeds, so a holder never exists in a partly bound
 * state.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemJobCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types follow the view classes the layout gives each id, so btn_play_voice is a
   * LinearLayoutCompat here. If the layout used a different class for an id, the assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat btnPlayVoice;

  @NonNull
  public final ConstraintLayout louFour;

  /**
   * louOne, louTwo and louFour are nested ConstraintLayouts. They are checked in name order Four,
   * One, Two, not in number order.
   */
  @NonNull
  public final ConstraintLayout louOne;

  @NonNull
  public final ConstraintLayout louTwo;

  /**
   * Field names drop the underscores of the layout ids and capitalise the next letter. So
   * lout_amount becomes loutAmount and lout_sub_Contract_Info becomes loutSubContractInfo, and
   * renaming an id in the layout renames its field.
   */
  @NonNull
  public final LinearLayoutCompat loutAmount;

  @NonNull
  public final LinearLayoutCompat loutSubContractInfo;

  @NonNull
  public final AppCompatTextView txtAggregate;

  @NonNull
  public final AppCompatTextView txtBilling;

  @NonNull
  public final AppCompatTextView txtCode;

  @NonNull
  public final AppCompatTextView txtDistrict;

  @NonNull
  public final AppCompatTextView txtEstLabourHrs;

  @NonNull
  public final AppCompatTextView txtJobCodes;

  @NonNull
  public final AppCompatTextView txtJobHrs;

  @NonNull
  public final AppCompatTextView txtRateType;

  @NonNull
  public final AppCompatTextView txtRemarks;

  @NonNull
  public final AppCompatTextView txtState;

  @NonNull
  public final AppCompatTextView txtStdHrs;

  @NonNull
  public final AppCompatTextView txtSubContractor;

  @NonNull
  public final AppCompatTextView txtTaluka;

  /**
   * Only the numbers 1, 2 and 18 through 27 have txtTitleOption fields in this holder; no other
   * number in that series can be reached through it.
   */
  @NonNull
  public final AppCompatTextView txtTitleOption1;

  @NonNull
  public final AppCompatTextView txtTitleOption18;

  @NonNull
  public final AppCompatTextView txtTitleOption19;

  @NonNull
  public final AppCompatTextView txtTitleOption2;

  @NonNull
  public final AppCompatTextView txtTitleOption20;

  @NonNull
  public final AppCompatTextView txtTitleOption21;

  @NonNull
  public final AppCompatTextView txtTitleOption22;

  @NonNull
  public final AppCompatTextView txtTitleOption23;

  @NonNull
  public final AppCompatTextView txtTitleOption24;

  @NonNull
  public final AppCompatTextView txtTitleOption25;

  @NonNull
  public final AppCompatTextView txtTitleOption26;

  @NonNull
  public final AppCompatTextView txtTitleOption27;

  @NonNull
  public final AppCompatTextView txtVendor;

  @NonNull
  public final AppCompatTextView txtVoice;

  /**
   * A plain View with id view, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * thirty-four arguments is null.
   */
  private ItemJobCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnPlayVoice, @NonNull ConstraintLayout louFour,
      @NonNull ConstraintLayout louOne, @NonNull ConstraintLayout louTwo,
      @NonNull LinearLayoutCompat loutAmount, @NonNull LinearLayoutCompat loutSubContractInfo,
      @NonNull AppCompatTextView txtAggregate, @NonNull AppCompatTextView txtBilling,
      @NonNull AppCompatTextView txtCode, @NonNull AppCompatTextView txtDistrict,
      @NonNull AppCompatTextView txtEstLabourHrs, @NonNull AppCompatTextView txtJobCodes,
      @NonNull AppCompatTextView txtJobHrs, @NonNull AppCompatTextView txtRateType,
      @NonNull AppCompatTextView txtRemarks, @NonNull AppCompatTextView txtState,
      @NonNull AppCompatTextView txtStdHrs, @NonNull AppCompatTextView txtSubContractor,
      @NonNull AppCompatTextView txtTaluka, @NonNull AppCompatTextView txtTitleOption1,
      @NonNull AppCompatTextView txtTitleOption18, @NonNull AppCompatTextView txtTitleOption19,
      @NonNull AppCompatTextView txtTitleOption2, @NonNull AppCompatTextView txtTitleOption20,
      @NonNull AppCompatTextView txtTitleOption21, @NonNull AppCompatTextView txtTitleOption22,
      @NonNull AppCompatTextView txtTitleOption23, @NonNull AppCompatTextView txtTitleOption24,
      @NonNull AppCompatTextView txtTitleOption25, @NonNull AppCompatTextView txtTitleOption26,
      @NonNull AppCompatTextView txtTitleOption27, @NonNull AppCompatTextView txtVendor,
      @NonNull AppCompatTextView txtVoice, @NonNull View view) {
    this.rootView = rootView;
    this.btnPlayVoice = btnPlayVoice;
    this.louFour = louFour;
    this.louOne = louOne;
    this.louTwo = louTwo;
    this.loutAmount = loutAmount;
    this.loutSubContractInfo = loutSubContractInfo;
    this.txtAggregate = txtAggregate;
    this.txtBilling = txtBilling;
    this.txtCode = txtCode;
    this.txtDistrict = txtDistrict;
    this.txtEstLabourHrs = txtEstLabourHrs;
    this.txtJobCodes = txtJobCodes;
    this.txtJobHrs = txtJobHrs;
    this.txtRateType = txtRateType;
    this.txtRemarks = txtRemarks;
    this.txtState = txtState;
    this.txtStdHrs = txtStdHrs;
    this.txtSubContractor = txtSubContractor;
    this.txtTaluka = txtTaluka;
    this.txtTitleOption1 = txtTitleOption1;
    this.txtTitleOption18 = txtTitleOption18;
    this.txtTitleOption19 = txtTitleOption19;
    this.txtTitleOption2 = txtTitleOption2;
    this.txtTitleOption20 = txtTitleOption20;
    this.txtTitleOption21 = txtTitleOption21;
    this.txtTitleOption22 = txtTitleOption22;
    this.txtTitleOption23 = txtTitleOption23;
    this.txtTitleOption24 = txtTitleOption24;
    this.txtTitleOption25 = txtTitleOption25;
    this.txtTitleOption26 = txtTitleOption26;
    this.txtTitleOption27 = txtTitleOption27;
    this.txtVendor = txtVendor;
    this.txtVoice = txtVoice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root then has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root, not parent,
    // which bind needs for its cast. Passing parent still lets the inflater derive layout params
    // from it.
    View root = inflater.inflate(R.layout.item_job_card_info, parent, false);
    // attachToParent true with a null parent fails on addView, so callers that attach must supply
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCardInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, which is alphabetical by field name.
      // That order decides which id is reported when several views are missing.
      id = R.id.btn_play_voice;
      LinearLayoutCompat btnPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVoice == null) {
        break missingId;
      }

      id = R.id.lou_four;
      ConstraintLayout louFour = ViewBindings.findChildViewById(rootView, id);
      if (louFour == null) {
        break missingId;
      }

      id = R.id.lou_one;
      ConstraintLayout louOne = ViewBindings.findChildViewById(rootView, id);
      if (louOne == null) {
        break missingId;
      }

      id = R.id.lou_two;
      ConstraintLayout louTwo = ViewBindings.findChildViewById(rootView, id);
      if (louTwo == null) {
        break missingId;
      }

      id = R.id.lout_amount;
      LinearLayoutCompat loutAmount = ViewBindings.findChildViewById(rootView, id);
      if (loutAmount == null) {
        break missingId;
      }

      id = R.id.lout_sub_Contract_Info;
      LinearLayoutCompat loutSubContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (loutSubContractInfo == null) {
        break missingId;
      }

      // Ids mix letter case, as with txt_Aggregate beside txt_billing. Each R.id constant must
      // match the layout's exact spelling.
      id = R.id.txt_Aggregate;
      AppCompatTextView txtAggregate = ViewBindings.findChildViewById(rootView, id);
      if (txtAggregate == null) {
        break missingId;
      }

      id = R.id.txt_billing;
      AppCompatTextView txtBilling = ViewBindings.findChildViewById(rootView, id);
      if (txtBilling == null) {
        break missingId;
      }

      id = R.id.txt_code;
      AppCompatTextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_District;
      AppCompatTextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      id = R.id.txt_EstLabourHrs;
      AppCompatTextView txtEstLabourHrs = ViewBindings.findChildViewById(rootView, id);
      if (txtEstLabourHrs == null) {
        break missingId;
      }

      id = R.id.txt_JobCodes;
      AppCompatTextView txtJobCodes = ViewBindings.findChildViewById(rootView, id);
      if (txtJobCodes == null) {
        break missingId;
      }

      id = R.id.txt_JobHrs;
      AppCompatTextView txtJobHrs = ViewBindings.findChildViewById(rootView, id);
      if (txtJobHrs == null) {
        break missingId;
      }

      id = R.id.txt_Rate_type;
      AppCompatTextView txtRateType = ViewBindings.findChildViewById(rootView, id);
      if (txtRateType == null) {
        break missingId;
      }

      id = R.id.txt_Remarks;
      AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txt_State;
      AppCompatTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_StdHrs;
      AppCompatTextView txtStdHrs = ViewBindings.findChildViewById(rootView, id);
      if (txtStdHrs == null) {
        break missingId;
      }

      id = R.id.txt_SubContractor;
      AppCompatTextView txtSubContractor = ViewBindings.findChildViewById(rootView, id);
      if (txtSubContractor == null) {
        break missingId;
      }

      id = R.id.txt_Taluka;
      AppCompatTextView txtTaluka = ViewBindings.findChildViewById(rootView, id);
      if (txtTaluka == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_1;
      AppCompatTextView txtTitleOption1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption1 == null) {
        break missingId;
      }

      // The numbers sort as text, so txt_title_Option_18 and _19 are checked before _2. If both
      // txt_title_Option_2 and txt_title_Option_18 are absent, the exception names _18.
      id = R.id.txt_title_Option_18;
      AppCompatTextView txtTitleOption18 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption18 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_19;
      AppCompatTextView txtTitleOption19 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption19 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_2;
      AppCompatTextView txtTitleOption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption2 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_20;
      AppCompatTextView txtTitleOption20 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption20 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_21;
      AppCompatTextView txtTitleOption21 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption21 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_22;
      AppCompatTextView txtTitleOption22 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption22 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_23;
      AppCompatTextView txtTitleOption23 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption23 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_24;
      AppCompatTextView txtTitleOption24 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption24 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_25;
      AppCompatTextView txtTitleOption25 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption25 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_26;
      AppCompatTextView txtTitleOption26 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption26 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_27;
      AppCompatTextView txtTitleOption27 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption27 == null) {
        break missingId;
      }

      id = R.id.txt_Vendor;
      AppCompatTextView txtVendor = ViewBindings.findChildViewById(rootView, id);
      if (txtVendor == null) {
        break missingId;
      }

      id = R.id.txt_voice;
      AppCompatTextView txtVoice = ViewBindings.findChildViewById(rootView, id);
      if (txtVoice == null) {
        break missingId;
      }

      // The lookup asks only for a View, so any view class carrying the id view satisfies it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups return non-null. The cast then requires the
      // layout root itself to be a ConstraintLayout.
      return new ItemJobCardInfoBinding((ConstraintLayout) rootView, btnPlayVoice, louFour, louOne,
          louTwo, loutAmount, loutSubContractInfo, txtAggregate, txtBilling, txtCode, txtDistrict,
          txtEstLabourHrs, txtJobCodes, txtJobHrs, txtRateType, txtRemarks, txtState, txtStdHrs,
          txtSubContractor, txtTaluka, txtTitleOption1, txtTitleOption18, txtTitleOption19,
          txtTitleOption2, txtTitleOption20, txtTitleOption21, txtTitleOption22, txtTitleOption23,
          txtTitleOption24, txtTitleOption25, txtTitleOption26, txtTitleOption27, txtVendor,
          txtVoice, view);
    }
    // getResourceName turns the int id back into its package:id/name form for the message. For
    // example, it yields package:id/txt_Remarks when txt_Remarks is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-built holder. Views
    // found before the failing id are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
