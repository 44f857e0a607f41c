/*
 * Binds the dialog_odometer_number layout: a LinearLayoutCompat root with confirm and scan-again
 * containers, a close icon, two image views, three text views, and send and title labels. inflate
 * produces the tree and passes it to bind. bind checks ten children in field order and builds the
 * binding only when all are present. DialogOdometerReadingBinding also looks up btn_confirm,
 * ic_close, txt_send and txt_title, so the two layouts share those names while holding different
 * sets of views.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class DialogOdometerNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnConfirm and btnScanAgain are LinearLayoutCompat containers, so click listeners go on the
   * container rather than on a Button.
   */
  @NonNull
  public final LinearLayoutCompat btnConfirm;

  @NonNull
  public final LinearLayoutCompat btnScanAgain;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * Typed as ImageView, so the layout must declare an ImageView or a subclass under
   * txt_edit_odometer, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView txtEditOdometer;

  @NonNull
  public final ImageView txtEditRqNum;

  /**
   * txtKms, txtOdometer and txtRgNumber are typed as the framework TextView, so the layout may use
   * TextView or any subclass for them.
   */
  @NonNull
  public final TextView txtKms;

  @NonNull
  public final TextView txtOdometer;

  @NonNull
  public final TextView txtRgNumber;

  @NonNull
  public final AppCompatTextView txtSend;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Argument order matches field order and the lookup order in bind. Swapping two arguments of the
   * same type, such as txtKms and txtOdometer, would still compile but bind the wrong views.
   */
  private DialogOdometerNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnConfirm, @NonNull LinearLayoutCompat btnScanAgain,
      @NonNull AppCompatImageView icClose, @NonNull ImageView txtEditOdometer,
      @NonNull ImageView txtEditRqNum, @NonNull TextView txtKms, @NonNull TextView txtOdometer,
      @NonNull TextView txtRgNumber, @NonNull AppCompatTextView txtSend,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnScanAgain = btnScanAgain;
    this.icClose = icClose;
    this.txtEditOdometer = txtEditOdometer;
    this.txtEditRqNum = txtEditRqNum;
    this.txtKms = txtKms;
    this.txtOdometer = txtOdometer;
    this.txtRgNumber = txtRgNumber;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOdometerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from XML, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOdometerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes LayoutParams. attachToParent true requires that parent to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_odometer_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOdometerNumberBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // If txt_kms is missing, id holds R.id.txt_kms, the four lookups after it are skipped, and the
    // message ends in id/txt_kms.
    missingId: {
      id = R.id.btn_confirm;
      LinearLayoutCompat btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the id keeps its mixed case, btn_ScanAgain.
      id = R.id.btn_ScanAgain;
      LinearLayoutCompat btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.txt_edit_odometer;
      ImageView txtEditOdometer = ViewBindings.findChildViewById(rootView, id);
      if (txtEditOdometer == null) {
        break missingId;
      }

      id = R.id.txt_edit_rq_num;
      ImageView txtEditRqNum = ViewBindings.findChildViewById(rootView, id);
      if (txtEditRqNum == null) {
        break missingId;
      }

      id = R.id.txt_kms;
      TextView txtKms = ViewBindings.findChildViewById(rootView, id);
      if (txtKms == null) {
        break missingId;
      }

      id = R.id.txt_odometer;
      TextView txtOdometer = ViewBindings.findChildViewById(rootView, id);
      if (txtOdometer == null) {
        break missingId;
      }

      id = R.id.txt_rg_number;
      TextView txtRgNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRgNumber == null) {
        break missingId;
      }

      id = R.id.txt_send;
      AppCompatTextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new DialogOdometerNumberBinding((LinearLayoutCompat) rootView, btnConfirm,
          btnScanAgain, icClose, txtEditOdometer, txtEditRqNum, txtKms, txtOdometer, txtRgNumber,
          txtSend, txtTitle);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
