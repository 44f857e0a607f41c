/*
 * Binds the dialog_odometer_reading layout: a LinearLayoutCompat root with confirm and scan
 * containers, a close icon, a PinView for entering digits, and send and title labels. Both inflate
 * overloads end in bind. bind resolves six children in order and throws a NullPointerException
 * naming the first absent one. PinView comes from the com.chaos.view library, so the layout must
 * declare that widget under textInputPinView for the generic lookup to return it without a
 * ClassCastException.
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

import com.chaos.view.PinView;

import tmsa.pv.adarsh.R;

public final class DialogOdometerReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnConfirm;

  @NonNull
  public final LinearLayoutCompat btnScanNumberPlat;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final PinView textInputPinView;

  @NonNull
  public final AppCompatTextView txtSend;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Arguments of the same type must stay in this order: btnConfirm before btnScanNumberPlat, and
   * txtSend before txtTitle. Swapping them still compiles but wires the wrong views.
   */
  private DialogOdometerReadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnConfirm, @NonNull LinearLayoutCompat btnScanNumberPlat,
      @NonNull AppCompatImageView icClose, @NonNull PinView textInputPinView,
      @NonNull AppCompatTextView txtSend, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnScanNumberPlat = btnScanNumberPlat;
    this.icClose = icClose;
    this.textInputPinView = textInputPinView;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOdometerReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from XML, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOdometerReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout's root. A non-null parent only shapes
    // LayoutParams, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.dialog_odometer_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOdometerReadingBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // If textInputPinView is absent, id is R.id.textInputPinView at the break, txt_send and
    // txt_title are not looked up, and the message ends in id/textInputPinView.
    missingId: {
      id = R.id.btn_confirm;
      LinearLayoutCompat btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_scan_number_plat;
      LinearLayoutCompat btnScanNumberPlat = ViewBindings.findChildViewById(rootView, id);
      if (btnScanNumberPlat == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.textInputPinView;
      PinView textInputPinView = ViewBindings.findChildViewById(rootView, id);
      if (textInputPinView == null) {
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
      return new DialogOdometerReadingBinding((LinearLayoutCompat) rootView, btnConfirm,
          btnScanNumberPlat, icClose, textInputPinView, txtSend, txtTitle);
    }
    // Reached only through a break, so id still holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
