/*
 * Binds the fragment_service_history layout, whose root is a LinearLayoutCompat holding a no-data
 * container and a RecyclerView. The inflate overloads create the tree and pass it to bind. bind
 * checks both children in order and builds the binding only when both are present.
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

public final class FragmentServiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up by the snake_case id lout_no_data. The field name is that id in camel case.
   */
  @NonNull
  public final LinearLayoutCompat loutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentServiceHistoryBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching follows separately when requested.
    View root = inflater.inflate(R.layout.fragment_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lout_no_data;
      LinearLayoutCompat loutNoData = ViewBindings.findChildViewById(rootView, id);
      if (loutNoData == null) {
        break missingId;
      }

      // A missing recyclerView leaves id set to this constant, so the exception names it even
      // though lout_no_data was found first.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat.
      return new FragmentServiceHistoryBinding((LinearLayoutCompat) rootView, loutNoData,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
