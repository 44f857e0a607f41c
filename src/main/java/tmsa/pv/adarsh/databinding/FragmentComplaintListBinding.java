/*
 * Wraps the complaint-list layout so callers get its recycler view, bottom-sheet container and
 * nested search header as typed fields instead of doing ID lookups themselves. Both inflate
 * overloads end in bind, and bind can also be handed a root that is already inflated. bind builds
 * the object only when all three children are found, and otherwise throws naming the first missing
 * ID.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentComplaintListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerviewFilter;

  @NonNull
  public final SearchHeaderLayoutBinding searchBoxContainer;

  @NonNull
  public final ConstraintLayout standardBottomSheet;

  private FragmentComplaintListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerviewFilter, @NonNull SearchHeaderLayoutBinding searchBoxContainer,
      @NonNull ConstraintLayout standardBottomSheet) {
    this.rootView = rootView;
    this.recyclerviewFilter = recyclerviewFilter;
    this.searchBoxContainer = searchBoxContainer;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params suited to it, and attaching is done by hand below, so with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.recyclerview_filter;
      RecyclerView recyclerviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFilter == null) {
        break missingId;
      }

      id = R.id.search_box_container;
      View searchBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxContainer == null) {
        break missingId;
      }
      SearchHeaderLayoutBinding binding_searchBoxContainer = SearchHeaderLayoutBinding.bind(searchBoxContainer);

      id = R.id.standard_bottom_sheet;
      ConstraintLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentComplaintListBinding((NestedScrollView) rootView, recyclerviewFilter,
          binding_searchBoxContainer, standardBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
