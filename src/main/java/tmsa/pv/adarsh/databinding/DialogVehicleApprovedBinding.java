/*
 * Wraps the view tree of the dialog_vehicle_approved layout in typed, non-null fields: a done row,
 * a go-back row, an image and a message text. inflate builds the tree and hands it to bind, and
 * bind can also take a tree inflated elsewhere. bind finds the four children under the root and
 * throws if any is absent, so a returned binding always has every field set.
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

public final class DialogVehicleApprovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnDone;

  @NonNull
  public final LinearLayoutCompat btnGoBack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView txtMsg;

  private DialogVehicleApprovedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnDone, @NonNull LinearLayoutCompat btnGoBack,
      @NonNull ImageView image, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnGoBack = btnGoBack;
    this.image = image;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's own layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at inflate time. Attaching is done by the addView
    // below, which throws NullPointerException when asked to attach to a null parent.
    View root = inflater.inflate(R.layout.dialog_vehicle_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleApprovedBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The id is btn_Done with a capital D, and the layout must use that exact spelling for the
      // lookup to find the row.
      id = R.id.btn_Done;
      LinearLayoutCompat btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_go_back;
      LinearLayoutCompat btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      // image and txt_msg share id names with the scan-failed binding. Each lookup searches only
      // under this binding's root, so the two dialogs never resolve each other's views.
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

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new DialogVehicleApprovedBinding((LinearLayoutCompat) rootView, btnDone, btnGoBack,
          image, txtMsg);
    }
    // For example, when btn_Done is found but btn_go_back is not, id is R.id.btn_go_back and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
