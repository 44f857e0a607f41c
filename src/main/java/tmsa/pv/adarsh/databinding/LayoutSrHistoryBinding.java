/*
 * Gives typed access to the service-request history row layout: a LinearLayoutCompat root holding
 * image views, nested LinearLayoutCompat groups, text views and one plain View. Both inflate
 * overloads inflate the layout and hand the root to bind, and bind can also be used on a root
 * inflated elsewhere. bind resolves every child by id in a fixed order, takes the root itself as
 * row, and constructs the binding only after all lookups succeed. The first missing id stops the
 * search and is reported in a NullPointerException, so a layout lacking any listed view never
 * yields a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tmsa.pv.adarsh.R;

public final class LayoutSrHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The first id bind checks, so when several views are absent, this one is reported first.
   */
  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final LinearLayoutCompat checklistLay;

  @NonNull
  public final AppCompatTextView checklistStatus;

  @NonNull
  public final AppCompatImageView icEditCard;

  /**
   * The only ShapeableImageView here; the other image fields are AppCompatImageView, and bind
   * expects this class for the image id.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView ivAmc;

  @NonNull
  public final AppCompatImageView ivCampaign;

  @NonNull
  public final AppCompatImageView ivExtendedWarranty;

  @NonNull
  public final AppCompatImageView ivFms;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivJcOpened;

  @NonNull
  public final AppCompatImageView ivRevisit;

  @NonNull
  public final AppCompatImageView ivSync;

  @NonNull
  public final AppCompatImageView ivWarranty;

  @NonNull
  public final AppCompatImageView ivZippyFlag;

  @NonNull
  public final LinearLayoutCompat loutFlag;

  @NonNull
  public final LinearLayoutCompat loutHistory;

  @NonNull
  public final LinearLayoutCompat loutStatusActive;

  @NonNull
  public final LinearLayoutCompat loutStatusTop;

  @NonNull
  public final LinearLayoutCompat loutTime;

  /**
   * The same object as rootView, because bind assigns it from the cast root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayoutCompat row;

  @NonNull
  public final AppCompatTextView txtActive;

  @NonNull
  public final AppCompatTextView txtActive2;

  @NonNull
  public final AppCompatTextView txtEstdOutTime;

  @NonNull
  public final AppCompatTextView txtGateIn;

  @NonNull
  public final AppCompatTextView txtGateInGateOut;

  @NonNull
  public final AppCompatTextView txtPpl;

  @NonNull
  public final AppCompatTextView txtServiceNum;

  @NonNull
  public final AppCompatTextView txtSrNum;

  @NonNull
  public final AppCompatTextView txtTGateIn;

  @NonNull
  public final AppCompatTextView txtTat;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final AppCompatTextView txtVehicleNum;

  /**
   * Declared as plain View, so any view class carrying view_time in the layout is accepted.
   */
  @NonNull
  public final View viewTime;

  /**
   * Private, so only bind creates instances, and it does so after every lookup has returned a
   * view; that is what keeps the NonNull fields true.
   */
  private LayoutSrHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView checkbox, @NonNull LinearLayoutCompat checklistLay,
      @NonNull AppCompatTextView checklistStatus, @NonNull AppCompatImageView icEditCard,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView ivAmc,
      @NonNull AppCompatImageView ivCampaign, @NonNull AppCompatImageView ivExtendedWarranty,
      @NonNull AppCompatImageView ivFms, @NonNull AppCompatImageView ivHistory,
      @NonNull AppCompatImageView ivJcOpened, @NonNull AppCompatImageView ivRevisit,
      @NonNull AppCompatImageView ivSync, @NonNull AppCompatImageView ivWarranty,
      @NonNull AppCompatImageView ivZippyFlag, @NonNull LinearLayoutCompat loutFlag,
      @NonNull LinearLayoutCompat loutHistory, @NonNull LinearLayoutCompat loutStatusActive,
      @NonNull LinearLayoutCompat loutStatusTop, @NonNull LinearLayoutCompat loutTime,
      @NonNull LinearLayoutCompat row, @NonNull AppCompatTextView txtActive,
      @NonNull AppCompatTextView txtActive2, @NonNull AppCompatTextView txtEstdOutTime,
      @NonNull AppCompatTextView txtGateIn, @NonNull AppCompatTextView txtGateInGateOut,
      @NonNull AppCompatTextView txtPpl, @NonNull AppCompatTextView txtServiceNum,
      @NonNull AppCompatTextView txtSrNum, @NonNull AppCompatTextView txtTGateIn,
      @NonNull AppCompatTextView txtTat, @NonNull AppCompatTextView txtUserName,
      @NonNull AppCompatTextView txtVehicleNum, @NonNull View viewTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checklistLay = checklistLay;
    this.checklistStatus = checklistStatus;
    this.icEditCard = icEditCard;
    this.image = image;
    this.ivAmc = ivAmc;
    this.ivCampaign = ivCampaign;
    this.ivExtendedWarranty = ivExtendedWarranty;
    this.ivFms = ivFms;
    this.ivHistory = ivHistory;
    this.ivJcOpened = ivJcOpened;
    this.ivRevisit = ivRevisit;
    this.ivSync = ivSync;
    this.ivWarranty = ivWarranty;
    this.ivZippyFlag = ivZippyFlag;
    this.loutFlag = loutFlag;
    this.loutHistory = loutHistory;
    this.loutStatusActive = loutStatusActive;
    this.loutStatusTop = loutStatusTop;
    this.loutTime = loutTime;
    this.row = row;
    this.txtActive = txtActive;
    this.txtActive2 = txtActive2;
    this.txtEstdOutTime = txtEstdOutTime;
    this.txtGateIn = txtGateIn;
    this.txtGateInGateOut = txtGateInGateOut;
    this.txtPpl = txtPpl;
    this.txtServiceNum = txtServiceNum;
    this.txtSrNum = txtSrNum;
    this.txtTGateIn = txtTGateIn;
    this.txtTat = txtTat;
    this.txtUserName = txtUserName;
    this.txtVehicleNum = txtVehicleNum;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root bind received, so this and row refer to the same view.
    return rootView;
  }

  @NonNull
  public static LayoutSrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attach false so the inflater can build layout params from it without
    // adding the view. Attaching is then done by hand, and attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_sr_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSrHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // labelled block, id still holds the missing view's id for the message after the block.
    // Nothing is constructed until the block reaches its return.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches the root's children and their descendants, so a view is found
      // at any depth but is never matched against the root itself.
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checklistLay;
      LinearLayoutCompat checklistLay = ViewBindings.findChildViewById(rootView, id);
      if (checklistLay == null) {
        break missingId;
      }

      id = R.id.checklistStatus;
      AppCompatTextView checklistStatus = ViewBindings.findChildViewById(rootView, id);
      if (checklistStatus == null) {
        break missingId;
      }

      id = R.id.ic_edit_card;
      AppCompatImageView icEditCard = ViewBindings.findChildViewById(rootView, id);
      if (icEditCard == null) {
        break missingId;
      }

      id = R.id.image;
      // The lookup is generic, so a view with this id of another class fails with
      // ClassCastException instead of yielding null.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_Amc;
      AppCompatImageView ivAmc = ViewBindings.findChildViewById(rootView, id);
      if (ivAmc == null) {
        break missingId;
      }

      id = R.id.iv_Campaign;
      AppCompatImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.iv_ExtendedWarranty;
      AppCompatImageView ivExtendedWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivExtendedWarranty == null) {
        break missingId;
      }

      id = R.id.iv_Fms;
      AppCompatImageView ivFms = ViewBindings.findChildViewById(rootView, id);
      if (ivFms == null) {
        break missingId;
      }

      id = R.id.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_jcOpened;
      AppCompatImageView ivJcOpened = ViewBindings.findChildViewById(rootView, id);
      if (ivJcOpened == null) {
        break missingId;
      }

      id = R.id.iv_revisit;
      AppCompatImageView ivRevisit = ViewBindings.findChildViewById(rootView, id);
      if (ivRevisit == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      AppCompatImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.iv_warranty;
      AppCompatImageView ivWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivWarranty == null) {
        break missingId;
      }

      id = R.id.iv_zippy_flag;
      AppCompatImageView ivZippyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivZippyFlag == null) {
        break missingId;
      }

      id = R.id.lout_flag;
      LinearLayoutCompat loutFlag = ViewBindings.findChildViewById(rootView, id);
      if (loutFlag == null) {
        break missingId;
      }

      id = R.id.lout_history;
      LinearLayoutCompat loutHistory = ViewBindings.findChildViewById(rootView, id);
      if (loutHistory == null) {
        break missingId;
      }

      id = R.id.lout_status_active;
      LinearLayoutCompat loutStatusActive = ViewBindings.findChildViewById(rootView, id);
      if (loutStatusActive == null) {
        break missingId;
      }

      id = R.id.lout_status_top;
      LinearLayoutCompat loutStatusTop = ViewBindings.findChildViewById(rootView, id);
      if (loutStatusTop == null) {
        break missingId;
      }

      id = R.id.lout_time;
      LinearLayoutCompat loutTime = ViewBindings.findChildViewById(rootView, id);
      if (loutTime == null) {
        break missingId;
      }

      // The root is not searched for, because a child search never returns the root itself.
      // Instead it is cast directly, which throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      LinearLayoutCompat row = (LinearLayoutCompat) rootView;

      // Lookups resume in the same first-missing-wins order. The cast above leaves id unchanged,
      // so a later miss still reports its own id.
      id = R.id.txt_active;
      AppCompatTextView txtActive = ViewBindings.findChildViewById(rootView, id);
      if (txtActive == null) {
        break missingId;
      }

      id = R.id.txt_active_2;
      AppCompatTextView txtActive2 = ViewBindings.findChildViewById(rootView, id);
      if (txtActive2 == null) {
        break missingId;
      }

      id = R.id.txt_estd_out_time;
      AppCompatTextView txtEstdOutTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEstdOutTime == null) {
        break missingId;
      }

      id = R.id.txt_gate_in;
      AppCompatTextView txtGateIn = ViewBindings.findChildViewById(rootView, id);
      if (txtGateIn == null) {
        break missingId;
      }

      id = R.id.txt_gate_in_gate_out;
      AppCompatTextView txtGateInGateOut = ViewBindings.findChildViewById(rootView, id);
      if (txtGateInGateOut == null) {
        break missingId;
      }

      id = R.id.txt_ppl;
      AppCompatTextView txtPpl = ViewBindings.findChildViewById(rootView, id);
      if (txtPpl == null) {
        break missingId;
      }

      id = R.id.txt_service_num;
      AppCompatTextView txtServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceNum == null) {
        break missingId;
      }

      id = R.id.txt_sr_num;
      AppCompatTextView txtSrNum = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNum == null) {
        break missingId;
      }

      id = R.id.txt_t_gate_in;
      AppCompatTextView txtTGateIn = ViewBindings.findChildViewById(rootView, id);
      if (txtTGateIn == null) {
        break missingId;
      }

      id = R.id.txt_tat;
      AppCompatTextView txtTat = ViewBindings.findChildViewById(rootView, id);
      if (txtTat == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      AppCompatTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_num;
      AppCompatTextView txtVehicleNum = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNum == null) {
        break missingId;
      }

      id = R.id.view_time;
      // Typed as View, so this check fails only when no view with this id exists, never on its
      // class.
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Many share a class, so a
      // swapped pair would still compile and bind views to the wrong fields.
      return new LayoutSrHistoryBinding((LinearLayoutCompat) rootView, checkbox, checklistLay,
          checklistStatus, icEditCard, image, ivAmc, ivCampaign, ivExtendedWarranty, ivFms,
          ivHistory, ivJcOpened, ivRevisit, ivSync, ivWarranty, ivZippyFlag, loutFlag, loutHistory,
          loutStatusActive, loutStatusTop, loutTime, row, txtActive, txtActive2, txtEstdOutTime,
          txtGateIn, txtGateInGateOut, txtPpl, txtServiceNum, txtSrNum, txtTGateIn, txtTat,
          txtUserName, txtVehicleNum, viewTime);
    }
    // For example, if checkbox and txt_tat were both absent, the search stops at checkbox, so the
    // message names only the checkbox id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException means callers need no try block, and an incomplete layout
    // fails on its first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
