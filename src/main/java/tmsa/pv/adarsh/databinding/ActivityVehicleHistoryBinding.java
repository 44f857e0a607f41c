/*
 * Binds the activity_vehicle_history layout's LinearLayoutCompat root to three required views: a
 * back image, a no-data container and a RecyclerView. inflate creates the tree and passes it to
 * bind. bind finds all three before building the instance, or throws with the first missing id.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ActivityVehicleHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat loutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ActivityVehicleHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat loutNoData,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loutNoData = loutNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. Any parent only provides the
    // root's layout params, and a null parent combined with attachToParent true fails on the next
    // call.
    View root = inflater.inflate(R.layout.activity_vehicle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks ivBack, then lout_no_data, then recyclerView. The first one absent stays in id and is
    // the one reported.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lout_no_data;
      LinearLayoutCompat loutNoData = ViewBindings.findChildViewById(rootView, id);
      if (loutNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayoutCompat.
      return new ActivityVehicleHistoryBinding((LinearLayoutCompat) rootView, ivBack, loutNoData,
          recyclerView);
    }
    // The message carries the full resource name, for example ending in id/recyclerView when the
    // list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
