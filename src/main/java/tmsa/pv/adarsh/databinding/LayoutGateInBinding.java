/*
 * Binds the layout_gate_in layout, whose LinearLayoutCompat root carries an image, three
 * containers and four text views. inflate creates the layout, attaches it by hand if asked, and
 * hands the root to bind. bind runs seven child lookups in a fixed order and treats the root
 * itself as the eighth view. It returns an instance only when every lookup succeeds and otherwise
 * throws with the first missing id.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tmsa.pv.adarsh.R;

public final class LayoutGateInBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat buttonCreate;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayoutCompat loutStatusActive;

  @NonNull
  public final LinearLayoutCompat preBookedSr;

  /**
   * Refers to the same object as getRoot, exposed as a public field alongside the child views.
   */
  @NonNull
  public final LinearLayoutCompat row;

  @NonNull
  public final AppCompatTextView srStatus;

  @NonNull
  public final AppCompatTextView txtActive;

  @NonNull
  public final AppCompatTextView txtGateInTime;

  @NonNull
  public final AppCompatTextView txtVehicleNum;

  private LayoutGateInBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat buttonCreate, @NonNull ShapeableImageView image,
      @NonNull LinearLayoutCompat loutStatusActive, @NonNull LinearLayoutCompat preBookedSr,
      @NonNull LinearLayoutCompat row, @NonNull AppCompatTextView srStatus,
      @NonNull AppCompatTextView txtActive, @NonNull AppCompatTextView txtGateInTime,
      @NonNull AppCompatTextView txtVehicleNum) {
    this.rootView = rootView;
    this.buttonCreate = buttonCreate;
    this.image = image;
    this.loutStatusActive = loutStatusActive;
    this.preBookedSr = preBookedSr;
    this.row = row;
    this.srStatus = srStatus;
    this.txtActive = txtActive;
    this.txtGateInTime = txtGateInTime;
    this.txtVehicleNum = txtVehicleNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGateInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGateInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root itself, which is what bind expects.
    // The parent is still passed along with the false flag.
    View root = inflater.inflate(R.layout.layout_gate_in, parent, false);
    // Attaching after inflation means the binding wraps the inflated root, not parent. A true flag
    // with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGateInBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonCreate;
      // The looked-up view is cast to the declared class on assignment, so a view of another type
      // under this id throws ClassCastException.
      LinearLayoutCompat buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lout_status_active;
      LinearLayoutCompat loutStatusActive = ViewBindings.findChildViewById(rootView, id);
      if (loutStatusActive == null) {
        break missingId;
      }

      id = R.id.preBookedSr;
      LinearLayoutCompat preBookedSr = ViewBindings.findChildViewById(rootView, id);
      if (preBookedSr == null) {
        break missingId;
      }

      // The root is taken as row without any lookup, so this step can never break out. Here id
      // still holds preBookedSr from the previous step, which is harmless because the next line
      // overwrites it before any break can happen.
      LinearLayoutCompat row = (LinearLayoutCompat) rootView;

      id = R.id.srStatus;
      AppCompatTextView srStatus = ViewBindings.findChildViewById(rootView, id);
      if (srStatus == null) {
        break missingId;
      }

      id = R.id.txt_active;
      AppCompatTextView txtActive = ViewBindings.findChildViewById(rootView, id);
      if (txtActive == null) {
        break missingId;
      }

      id = R.id.txt_gate_in_time;
      AppCompatTextView txtGateInTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGateInTime == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_num;
      AppCompatTextView txtVehicleNum = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNum == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as row, so both fields refer to the
      // same view. The leading cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new LayoutGateInBinding((LinearLayoutCompat) rootView, buttonCreate, image,
          loutStatusActive, preBookedSr, row, srStatus, txtActive, txtGateInTime, txtVehicleNum);
    }
    // Reached only by a break, with id set to the failed lookup. For example, a layout lacking
    // txt_active stops there, so txt_gate_in_time and txt_vehicle_num are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
