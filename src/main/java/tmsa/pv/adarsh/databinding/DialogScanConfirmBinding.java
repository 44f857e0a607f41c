/*
 * Wraps the view tree of the dialog_scan_confirm layout in typed, non-null fields: two clickable
 * button rows, a close icon, an editable data field and two text labels. Both inflate overloads
 * end in bind, and bind can also be called on a tree the caller already inflated. The constructor
 * is private, so bind is the only source of instances, and it returns one only after it has found
 * all six children. A caller then sets listeners and text on these fields directly.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class DialogScanConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnConfirm;

  @NonNull
  public final LinearLayoutCompat btnScanAgain;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final EditText txtData;

  @NonNull
  public final AppCompatTextView txtSend;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogScanConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnConfirm, @NonNull LinearLayoutCompat btnScanAgain,
      @NonNull AppCompatImageView icClose, @NonNull EditText txtData,
      @NonNull AppCompatTextView txtSend, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnScanAgain = btnScanAgain;
    this.icClose = icClose;
    this.txtData = txtData;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the layout_ attributes on the layout's root are not
    // turned into layout params, so a caller that later adds the root to a container supplies its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the
    // addView below does the attaching. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_scan_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      LinearLayoutCompat btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The id is btn_ScanAgain with a capital S, which is distinct from the btn_scan_again id
      // that the scan-failed binding looks up.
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

      id = R.id.txt_data;
      EditText txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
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

      // This line is reached only when every lookup succeeded. The cast throws ClassCastException
      // if the given root is not a LinearLayoutCompat.
      return new DialogScanConfirmBinding((LinearLayoutCompat) rootView, btnConfirm, btnScanAgain,
          icClose, txtData, txtSend, txtTitle);
    }
    // This runs only after a break, and id still holds the lookup that failed. For example, if
    // txt_data is absent, the first three checks pass, id is R.id.txt_data, and the message names
    // that resource in its package:id/txt_data form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
