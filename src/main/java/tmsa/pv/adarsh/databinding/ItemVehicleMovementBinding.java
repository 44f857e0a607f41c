/*
 * Binds the vehicle-movement row layout to its registration, type and gate and RT time text views,
 * plus an inner LinearLayoutCompat. inflate builds the tree from R.layout.item_vehicle_movement
 * and passes it to bind. bind resolves the seven children in order and constructs the binding only
 * if every one is present, otherwise it throws naming the first absent id.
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

import tmsa.pv.adarsh.R;

public final class ItemVehicleMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView gateInTime;

  @NonNull
  public final AppCompatTextView gateOutTime;

  /**
   * A container nested inside the root and distinct from rootView. It must exist under the root
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llvalues;

  @NonNull
  public final AppCompatTextView regNumber;

  @NonNull
  public final AppCompatTextView rtInTime;

  @NonNull
  public final AppCompatTextView rtOutTime;

  @NonNull
  public final AppCompatTextView tvType;

  private ItemVehicleMovementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView gateInTime, @NonNull AppCompatTextView gateOutTime,
      @NonNull LinearLayoutCompat llvalues, @NonNull AppCompatTextView regNumber,
      @NonNull AppCompatTextView rtInTime, @NonNull AppCompatTextView rtOutTime,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.gateInTime = gateInTime;
    this.gateOutTime = gateOutTime;
    this.llvalues = llvalues;
    this.regNumber = regNumber;
    this.rtInTime = rtInTime;
    this.rtOutTime = rtOutTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout params from XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. Adding to it is done explicitly
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleMovementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it still refers to the view that
      // was not found.
      id = R.id.gateInTime;
      AppCompatTextView gateInTime = ViewBindings.findChildViewById(rootView, id);
      if (gateInTime == null) {
        break missingId;
      }

      id = R.id.gateOutTime;
      AppCompatTextView gateOutTime = ViewBindings.findChildViewById(rootView, id);
      if (gateOutTime == null) {
        break missingId;
      }

      id = R.id.llvalues;
      LinearLayoutCompat llvalues = ViewBindings.findChildViewById(rootView, id);
      if (llvalues == null) {
        break missingId;
      }

      id = R.id.regNumber;
      AppCompatTextView regNumber = ViewBindings.findChildViewById(rootView, id);
      if (regNumber == null) {
        break missingId;
      }

      // rtInTime is found through R.id.rt_in_time, while rtOutTime uses R.id.rtOutTime. Each id is
      // written out on its own line, so renaming either one in the layout means editing just that
      // line.
      id = R.id.rt_in_time;
      AppCompatTextView rtInTime = ViewBindings.findChildViewById(rootView, id);
      if (rtInTime == null) {
        break missingId;
      }

      id = R.id.rtOutTime;
      AppCompatTextView rtOutTime = ViewBindings.findChildViewById(rootView, id);
      if (rtOutTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException at this point instead of a missing-view error.
      return new ItemVehicleMovementBinding((LinearLayoutCompat) rootView, gateInTime, gateOutTime,
          llvalues, regNumber, rtInTime, rtOutTime, tvType);
    }
    // For example, if llvalues is missing, gateInTime and gateOutTime pass, id remains
    // R.id.llvalues, and the NullPointerException message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
