/*
 * Binds the fragment_fault_code layout, whose LinearLayoutCompat root holds a LinearLayoutCompat
 * named loutNoData and a RecyclerView. inflate builds the tree and hands it to bind. bind finds
 * both children by id and constructs the binding, or throws naming whichever id it could not find
 * first.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentFaultCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat loutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind with both children present.
   */
  private FragmentFaultCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat loutNoData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loutNoData = loutNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaultCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaultCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_fault_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaultCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lout_no_data is checked before recyclerView, so if both are missing, only lout_no_data
    // appears in the exception.
    missingId: {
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

      // The root must itself be a LinearLayoutCompat, or this cast throws a ClassCastException.
      return new FragmentFaultCodeBinding((LinearLayoutCompat) rootView, loutNoData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
