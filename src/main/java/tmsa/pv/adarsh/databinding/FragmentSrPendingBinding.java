/*
 * Binds the fragment_sr_pending layout: a LinearLayoutCompat root with a no-data container and a
 * RecyclerView. The inflate overloads delegate to bind, which checks both children and constructs
 * the binding only when both exist.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentSrPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as LinearLayout, so the view under lout_no_data in this layout must be a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  public final LinearLayout loutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSrPendingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout loutNoData, @NonNull RecyclerView recyclerView) {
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
  public static FragmentSrPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. Attaching to a non-null parent is done
    // separately.
    View root = inflater.inflate(R.layout.fragment_sr_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrPendingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup is scoped to this root, so the same lout_no_data id used by other layouts does
      // not collide with it.
      id = R.id.lout_no_data;
      LinearLayout loutNoData = ViewBindings.findChildViewById(rootView, id);
      if (loutNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat.
      return new FragmentSrPendingBinding((LinearLayoutCompat) rootView, loutNoData, recyclerView);
    }
    // id holds whichever of the two lookups failed. If both are missing, lout_no_data is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
