/*
 * Wraps the view tree of the dialog_vehicle_number layout in twelve typed, non-null fields. These
 * cover confirm and scan-number-plate rows, an edit text with its TextInputLayout, a close icon,
 * two container layouts, and a RadioGroup with two radio buttons and two labels. Both inflate
 * overloads end in bind, which finds each child by id under the root. It throws on the first
 * absent id, so a returned binding has every field set. Callers reach the top LinearLayoutCompat
 * through getRoot, and read inputs and toggle sections through the public fields.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class DialogVehicleNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnConfirm;

  @NonNull
  public final LinearLayoutCompat btnScanNumberPlat;

  /**
   * Typed as a plain EditText here, whereas the send-email binding types the same id name as
   * AppCompatEditText. Each binding expects the class its own layout declares.
   */
  @NonNull
  public final EditText editTextemail;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * llPurpose and loutEdtNumber are containers bound as whole views, so callers can show, hide or
   * populate a group of children through one field.
   */
  @NonNull
  public final LinearLayoutCompat llPurpose;

  @NonNull
  public final LinearLayout loutEdtNumber;

  /**
   * The group and both radio buttons are separate fields. Checked state can be read from
   * radioGroup or from each button, and all three are required by bind.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton rbtnOther;

  @NonNull
  public final AppCompatRadioButton rbtnService;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final AppCompatTextView txtSend;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogVehicleNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnConfirm, @NonNull LinearLayoutCompat btnScanNumberPlat,
      @NonNull EditText editTextemail, @NonNull AppCompatImageView icClose,
      @NonNull LinearLayoutCompat llPurpose, @NonNull LinearLayout loutEdtNumber,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton rbtnOther,
      @NonNull AppCompatRadioButton rbtnService, @NonNull TextInputLayout textInputEmail,
      @NonNull AppCompatTextView txtSend, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnScanNumberPlat = btnScanNumberPlat;
    this.editTextemail = editTextemail;
    this.icClose = icClose;
    this.llPurpose = llPurpose;
    this.loutEdtNumber = loutEdtNumber;
    this.radioGroup = radioGroup;
    this.rbtnOther = rbtnOther;
    this.rbtnService = rbtnService;
    this.textInputEmail = textInputEmail;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes give it no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached every time and attaches only through the addView below. A null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_vehicle_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      LinearLayoutCompat btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The id is spelled btn_scan_number_plat, and the layout must use that exact spelling or
      // bind fails on this check.
      id = R.id.btn_scan_number_plat;
      LinearLayoutCompat btnScanNumberPlat = ViewBindings.findChildViewById(rootView, id);
      if (btnScanNumberPlat == null) {
        break missingId;
      }

      id = R.id.editTextemail;
      EditText editTextemail = ViewBindings.findChildViewById(rootView, id);
      if (editTextemail == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The ids llPurpose, rbtnOther, rbtnService, editTextemail and textInputEmail are camelCase
      // while the others are snake_case. Each lookup needs the layout's exact spelling.
      id = R.id.llPurpose;
      LinearLayoutCompat llPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llPurpose == null) {
        break missingId;
      }

      id = R.id.lout_edt_number;
      LinearLayout loutEdtNumber = ViewBindings.findChildViewById(rootView, id);
      if (loutEdtNumber == null) {
        break missingId;
      }

      // Each of these three lookups searches the whole tree under the root, so the buttons are
      // found whether or not they sit inside the group.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbtnOther;
      AppCompatRadioButton rbtnOther = ViewBindings.findChildViewById(rootView, id);
      if (rbtnOther == null) {
        break missingId;
      }

      id = R.id.rbtnService;
      AppCompatRadioButton rbtnService = ViewBindings.findChildViewById(rootView, id);
      if (rbtnService == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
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

      // Reached only after all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new DialogVehicleNumberBinding((LinearLayoutCompat) rootView, btnConfirm,
          btnScanNumberPlat, editTextemail, icClose, llPurpose, loutEdtNumber, radioGroup,
          rbtnOther, rbtnService, textInputEmail, txtSend, txtTitle);
    }
    // id holds the lookup that broke out. For example, if rbtnOther is absent, the first seven
    // checks pass, id is R.id.rbtnOther, and the later ids are never tried, so only that one name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
