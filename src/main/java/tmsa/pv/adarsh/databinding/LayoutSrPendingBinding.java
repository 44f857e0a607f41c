/*
 * Holds typed references to the views of the layout_sr_pending layout, a LinearLayoutCompat root
 * with image views, text views and two nested LinearLayoutCompat groups. Both inflate methods and
 * direct callers go through bind, which looks up each required child by id and passes them to the
 * private constructor only when all were found. The fields are final and never null, and the
 * public field row is the same object as the root returned by getRoot. A missing child makes bind
 * throw with that child's resource name.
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

/**
 * Implements ViewBinding so that generic code can obtain the root through getRoot without
 * depending on the fields of this layout.
 */
public final class LayoutSrPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatImageView icEditCard;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView ivAmc;

  @NonNull
  public final AppCompatImageView ivCampaign;

  @NonNull
  public final AppCompatImageView ivExtendedWarranty;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivJcOpened;

  @NonNull
  public final AppCompatImageView ivJdp;

  @NonNull
  public final AppCompatImageView ivRevisit;

  @NonNull
  public final AppCompatImageView ivSync;

  @NonNull
  public final AppCompatImageView ivWarranty;

  @NonNull
  public final LinearLayoutCompat loutFlag;

  @NonNull
  public final LinearLayoutCompat loutHistory;

  /**
   * Same object as rootView, filled by casting the root in bind, not by searching for a child.
   */
  @NonNull
  public final LinearLayoutCompat row;

  @NonNull
  public final AppCompatTextView txtPpl;

  @NonNull
  public final AppCompatTextView txtServiceNum;

  @NonNull
  public final AppCompatTextView txtSrNum;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final AppCompatTextView txtVehicleNum;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first; the constructor itself only stores references.
   */
  private LayoutSrPendingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView checkbox, @NonNull AppCompatImageView icEditCard,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView ivAmc,
      @NonNull AppCompatImageView ivCampaign, @NonNull AppCompatImageView ivExtendedWarranty,
      @NonNull AppCompatImageView ivHistory, @NonNull AppCompatImageView ivJcOpened,
      @NonNull AppCompatImageView ivJdp, @NonNull AppCompatImageView ivRevisit,
      @NonNull AppCompatImageView ivSync, @NonNull AppCompatImageView ivWarranty,
      @NonNull LinearLayoutCompat loutFlag, @NonNull LinearLayoutCompat loutHistory,
      @NonNull LinearLayoutCompat row, @NonNull AppCompatTextView txtPpl,
      @NonNull AppCompatTextView txtServiceNum, @NonNull AppCompatTextView txtSrNum,
      @NonNull AppCompatTextView txtUserName, @NonNull AppCompatTextView txtVehicleNum) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icEditCard = icEditCard;
    this.image = image;
    this.ivAmc = ivAmc;
    this.ivCampaign = ivCampaign;
    this.ivExtendedWarranty = ivExtendedWarranty;
    this.ivHistory = ivHistory;
    this.ivJcOpened = ivJcOpened;
    this.ivJdp = ivJdp;
    this.ivRevisit = ivRevisit;
    this.ivSync = ivSync;
    this.ivWarranty = ivWarranty;
    this.loutFlag = loutFlag;
    this.loutHistory = loutHistory;
    this.row = row;
    this.txtPpl = txtPpl;
    this.txtServiceNum = txtServiceNum;
    this.txtSrNum = txtSrNum;
    this.txtUserName = txtUserName;
    this.txtVehicleNum = txtVehicleNum;
  }

  /**
   * Returns the root with the narrowed LinearLayoutCompat type instead of ViewBinding's plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is returned detached and its layout
   * attributes are not resolved against any container.
   */
  @NonNull
  public static LayoutSrPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView; false leaves attaching to
   * the caller, for example to an adapter that adds the row itself.
   */
  @NonNull
  public static LayoutSrPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the row root rather than the
    // parent, which bind needs as its search root.
    View root = inflater.inflate(R.layout.layout_sr_pending, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so a missing child still leaves the root inside parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayoutCompat containing every looked-up id; lookups run in a fixed
   * order, and the first null ends the labeled block with id naming that child.
   */
  @NonNull
  public static LayoutSrPendingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ic_edit_card;
      AppCompatImageView icEditCard = ViewBindings.findChildViewById(rootView, id);
      if (icEditCard == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout's ids keep mixed case, such as iv_Amc and iv_jcOpened, so each R.id reference
      // here must match the exact spelling declared in the layout.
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

      id = R.id.iv_jdp;
      AppCompatImageView ivJdp = ViewBindings.findChildViewById(rootView, id);
      if (ivJdp == null) {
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

      // Cast without a lookup or null check; a root of another type throws ClassCastException here
      // rather than the missing-view error below.
      LinearLayoutCompat row = (LinearLayoutCompat) rootView;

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

      // Reached only after every lookup returned a view; the root is passed twice, as rootView and
      // as row.
      return new LayoutSrPendingBinding((LinearLayoutCompat) rootView, checkbox, icEditCard, image,
          ivAmc, ivCampaign, ivExtendedWarranty, ivHistory, ivJcOpened, ivJdp, ivRevisit, ivSync,
          ivWarranty, loutFlag, loutHistory, row, txtPpl, txtServiceNum, txtSrNum, txtUserName,
          txtVehicleNum);
    }
    // id holds the last assigned value, which is the child that failed, and its full resource name
    // makes the message identify that child.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent child is named, even when later ones are missing as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
