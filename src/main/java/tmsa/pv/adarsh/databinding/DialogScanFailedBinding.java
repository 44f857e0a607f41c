/*
 * Wraps the view tree of the dialog_scan_failed layout in typed, non-null fields: a go-back row, a
 * scan-again row, an image and a message text. Each inflate overload ends in bind, which finds the
 * four children by id under the given root, throws if any is absent, and otherwise builds the
 * binding. The root is exposed only through getRoot.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class DialogScanFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnGoBack;

  @NonNull
  public final LinearLayoutCompat btnScanAgain;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView txtMsg;

  private DialogScanFailedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnGoBack, @NonNull LinearLayoutCompat btnScanAgain,
      @NonNull ImageView image, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnScanAgain = btnScanAgain;
    this.image = image;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped, so whoever adds the root to a
    // container must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the addView below. That call
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_scan_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanFailedBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_go_back;
      LinearLayoutCompat btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      // This binding uses btn_scan_again in lower case, while the scan-confirm binding uses
      // btn_ScanAgain.
      id = R.id.btn_scan_again;
      LinearLayoutCompat btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      // The image and txt_msg ids are also looked up by the vehicle-approved binding. Each binding
      // searches only under its own root, so sharing the names does not mix the two dialogs.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat and throws ClassCastException
      // for any other root.
      return new DialogScanFailedBinding((LinearLayoutCompat) rootView, btnGoBack, btnScanAgain,
          image, txtMsg);
    }
    // The checks run in the order written, so when several children are missing, only the first in
    // that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
