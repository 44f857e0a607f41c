/*
 * Holds typed references to the views of the layout_sr_history_tl layout, whose root is a
 * LinearLayoutCompat. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind, and both paths end in bind. bind finds every required
 * child by id and hands them all to the private constructor, so an instance exists only when every
 * view was found. Each field is final and set once, and the root is reachable both through getRoot
 * and as the public field row. If a required child is absent, bind throws instead of returning a
 * partly filled object, so no field is ever null.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tmsa.pv.adarsh.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * the concrete view fields listed below.
 */
public final class LayoutSrHistoryTlBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and exposed only through getRoot, whose return type
   * is narrowed to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout checkList;

  @NonNull
  public final AppCompatImageView checkbox;

  /**
   * Typed as plain View, as viewTime is, so only View methods are available on it without a
   * further cast.
   */
  @NonNull
  public final View dividerFloor;

  @NonNull
  public final LinearLayoutCompat floorInBtn;

  @NonNull
  public final AppCompatImageView floorInBtnIcon;

  @NonNull
  public final AppCompatTextView floorInBtnTxt;

  @NonNull
  public final LinearLayoutCompat floorOutBtn;

  @NonNull
  public final AppCompatImageView floorOutBtnIcon;

  @NonNull
  public final AppCompatTextView floorOutBtnTxt;

  @NonNull
  public final LinearLayoutCompat floorOutLay;

  @NonNull
  public final AppCompatTextView floorOutTime;

  @NonNull
  public final LinearLayoutCompat floorReleaseBtn;

  @NonNull
  public final AppCompatImageView floorReleaseBtnIcon;

  @NonNull
  public final AppCompatTextView floorReleaseBtnText;

  @NonNull
  public final LinearLayoutCompat florInLay;

  @NonNull
  public final AppCompatTextView florInTime;

  @NonNull
  public final AppCompatImageView icEditCard;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView ivSync;

  @NonNull
  public final CardView loutFault;

  @NonNull
  public final LinearLayoutCompat loutStatusActive;

  @NonNull
  public final LinearLayoutCompat loutStatusTop;

  @NonNull
  public final LinearLayoutCompat loutTime;

  /**
   * Typed as the framework ImageView rather than AppCompatImageView, like requestAvailableRed; any
   * ImageView subclass in the layout satisfies it.
   */
  @NonNull
  public final ImageView requestAvailableGreen;

  @NonNull
  public final ImageView requestAvailableRed;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a child lookup, so
   * it gives public access to the root under the name row.
   */
  @NonNull
  public final LinearLayoutCompat row;

  @NonNull
  public final AppCompatTextView txtActive;

  @NonNull
  public final AppCompatTextView txtServiceNum;

  @NonNull
  public final AppCompatTextView txtSrNum;

  @NonNull
  public final AppCompatTextView txtTat;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final AppCompatTextView txtVehicleNum;

  @NonNull
  public final View viewTime;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; it
   * only stores the references in the order given.
   */
  private LayoutSrHistoryTlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout checkList, @NonNull AppCompatImageView checkbox,
      @NonNull View dividerFloor, @NonNull LinearLayoutCompat floorInBtn,
      @NonNull AppCompatImageView floorInBtnIcon, @NonNull AppCompatTextView floorInBtnTxt,
      @NonNull LinearLayoutCompat floorOutBtn, @NonNull AppCompatImageView floorOutBtnIcon,
      @NonNull AppCompatTextView floorOutBtnTxt, @NonNull LinearLayoutCompat floorOutLay,
      @NonNull AppCompatTextView floorOutTime, @NonNull LinearLayoutCompat floorReleaseBtn,
      @NonNull AppCompatImageView floorReleaseBtnIcon,
      @NonNull AppCompatTextView floorReleaseBtnText, @NonNull LinearLayoutCompat florInLay,
      @NonNull AppCompatTextView florInTime, @NonNull AppCompatImageView icEditCard,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView ivSync,
      @NonNull CardView loutFault, @NonNull LinearLayoutCompat loutStatusActive,
      @NonNull LinearLayoutCompat loutStatusTop, @NonNull LinearLayoutCompat loutTime,
      @NonNull ImageView requestAvailableGreen, @NonNull ImageView requestAvailableRed,
      @NonNull LinearLayoutCompat row, @NonNull AppCompatTextView txtActive,
      @NonNull AppCompatTextView txtServiceNum, @NonNull AppCompatTextView txtSrNum,
      @NonNull AppCompatTextView txtTat, @NonNull AppCompatTextView txtUserName,
      @NonNull AppCompatTextView txtVehicleNum, @NonNull View viewTime) {
    this.rootView = rootView;
    this.checkList = checkList;
    this.checkbox = checkbox;
    this.dividerFloor = dividerFloor;
    this.floorInBtn = floorInBtn;
    this.floorInBtnIcon = floorInBtnIcon;
    this.floorInBtnTxt = floorInBtnTxt;
    this.floorOutBtn = floorOutBtn;
    this.floorOutBtnIcon = floorOutBtnIcon;
    this.floorOutBtnTxt = floorOutBtnTxt;
    this.floorOutLay = floorOutLay;
    this.floorOutTime = floorOutTime;
    this.floorReleaseBtn = floorReleaseBtn;
    this.floorReleaseBtnIcon = floorReleaseBtnIcon;
    this.floorReleaseBtnText = floorReleaseBtnText;
    this.florInLay = florInLay;
    this.florInTime = florInTime;
    this.icEditCard = icEditCard;
    this.image = image;
    this.ivSync = ivSync;
    this.loutFault = loutFault;
    this.loutStatusActive = loutStatusActive;
    this.loutStatusTop = loutStatusTop;
    this.loutTime = loutTime;
    this.requestAvailableGreen = requestAvailableGreen;
    this.requestAvailableRed = requestAvailableRed;
    this.row = row;
    this.txtActive = txtActive;
    this.txtServiceNum = txtServiceNum;
    this.txtSrNum = txtSrNum;
    this.txtTat = txtTat;
    this.txtUserName = txtUserName;
    this.txtVehicleNum = txtVehicleNum;
    this.viewTime = viewTime;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers can use the root's
   * layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout attributes are not applied until it is added to a container.
   */
  @NonNull
  public static LayoutSrHistoryTlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static LayoutSrHistoryTlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so that the inflater returns the inflated root rather than
    // the parent; passing parent still lets it build matching layout params for the root.
    View root = inflater.inflate(R.layout.layout_sr_history_tl, parent, false);
    if (attachToParent) {
      // The view is added before binding, so if bind then throws for a missing child, the root is
      // already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere, as long as it is a LinearLayoutCompat
   * holding all 32 looked-up child ids; lookups run in a fixed order, and the first failure ends
   * the method.
   */
  @NonNull
  public static LayoutSrHistoryTlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.checkList;
      // The generic lookup result is cast to the declared variable type on assignment, so a view
      // with this id but an incompatible class throws ClassCastException instead of being treated
      // as missing.
      FrameLayout checkList = ViewBindings.findChildViewById(rootView, id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dividerFloor;
      View dividerFloor = ViewBindings.findChildViewById(rootView, id);
      if (dividerFloor == null) {
        break missingId;
      }

      id = R.id.floorInBtn;
      LinearLayoutCompat floorInBtn = ViewBindings.findChildViewById(rootView, id);
      if (floorInBtn == null) {
        break missingId;
      }

      id = R.id.floorInBtnIcon;
      AppCompatImageView floorInBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (floorInBtnIcon == null) {
        break missingId;
      }

      id = R.id.floorInBtnTxt;
      AppCompatTextView floorInBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (floorInBtnTxt == null) {
        break missingId;
      }

      id = R.id.floorOutBtn;
      LinearLayoutCompat floorOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (floorOutBtn == null) {
        break missingId;
      }

      id = R.id.floorOutBtnIcon;
      AppCompatImageView floorOutBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (floorOutBtnIcon == null) {
        break missingId;
      }

      id = R.id.floorOutBtnTxt;
      AppCompatTextView floorOutBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (floorOutBtnTxt == null) {
        break missingId;
      }

      id = R.id.floorOutLay;
      LinearLayoutCompat floorOutLay = ViewBindings.findChildViewById(rootView, id);
      if (floorOutLay == null) {
        break missingId;
      }

      id = R.id.floorOutTime;
      AppCompatTextView floorOutTime = ViewBindings.findChildViewById(rootView, id);
      if (floorOutTime == null) {
        break missingId;
      }

      id = R.id.floorReleaseBtn;
      LinearLayoutCompat floorReleaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (floorReleaseBtn == null) {
        break missingId;
      }

      id = R.id.floorReleaseBtnIcon;
      AppCompatImageView floorReleaseBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (floorReleaseBtnIcon == null) {
        break missingId;
      }

      id = R.id.floorReleaseBtnText;
      AppCompatTextView floorReleaseBtnText = ViewBindings.findChildViewById(rootView, id);
      if (floorReleaseBtnText == null) {
        break missingId;
      }

      id = R.id.florInLay;
      LinearLayoutCompat florInLay = ViewBindings.findChildViewById(rootView, id);
      if (florInLay == null) {
        break missingId;
      }

      id = R.id.florInTime;
      AppCompatTextView florInTime = ViewBindings.findChildViewById(rootView, id);
      if (florInTime == null) {
        break missingId;
      }

      // Resource ids keep the layout's own snake_case spelling, such as ic_edit_card, while the
      // fields use camel case; the two are linked only by these assignments.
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

      id = R.id.iv_sync;
      AppCompatImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.lout_fault;
      CardView loutFault = ViewBindings.findChildViewById(rootView, id);
      if (loutFault == null) {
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

      id = R.id.requestAvailableGreen;
      ImageView requestAvailableGreen = ViewBindings.findChildViewById(rootView, id);
      if (requestAvailableGreen == null) {
        break missingId;
      }

      id = R.id.requestAvailableRed;
      ImageView requestAvailableRed = ViewBindings.findChildViewById(rootView, id);
      if (requestAvailableRed == null) {
        break missingId;
      }

      // row needs no lookup because it is the root itself; the cast has no null check, and a root
      // that is not a LinearLayoutCompat throws ClassCastException here, after the earlier
      // children were already found.
      LinearLayoutCompat row = (LinearLayoutCompat) rootView;

      id = R.id.txt_active;
      AppCompatTextView txtActive = ViewBindings.findChildViewById(rootView, id);
      if (txtActive == null) {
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
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again and appears twice in the
      // argument list, once as rootView and once as row.
      return new LayoutSrHistoryTlBinding((LinearLayoutCompat) rootView, checkList, checkbox,
          dividerFloor, floorInBtn, floorInBtnIcon, floorInBtnTxt, floorOutBtn, floorOutBtnIcon,
          floorOutBtnTxt, floorOutLay, floorOutTime, floorReleaseBtn, floorReleaseBtnIcon,
          floorReleaseBtnText, florInLay, florInTime, icEditCard, image, ivSync, loutFault,
          loutStatusActive, loutStatusTop, loutTime, requestAvailableGreen, requestAvailableRed,
          row, txtActive, txtServiceNum, txtSrNum, txtTat, txtUserName, txtVehicleNum, viewTime);
    }
    // id still holds the value from the last assignment, which is the child that failed, and
    // getResourceName turns it into the package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several children are absent, so fixing one
    // may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
