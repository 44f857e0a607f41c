/*
 * Wraps the inflated fragment_complaint_code layout, whose root is a RelativeLayout, holding three
 * child views plus a nested SearchHeaderLayoutBinding for the search box container. bind finds
 * each child from the root; for the container it first finds the plain view, then hands it to
 * SearchHeaderLayoutBinding.bind and keeps the resulting binding. The constructor runs only after
 * all four succeed, and a missing ID at this level throws NullPointerException naming it.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentComplaintCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonAddComplaint;

  @NonNull
  public final TextView complaintText;

  @NonNull
  public final RecyclerView recyclerviewFilter;

  /**
   * Holds a binding, not a view: the container view was found by ID and wrapped by
   * SearchHeaderLayoutBinding.bind.
   */
  @NonNull
  public final SearchHeaderLayoutBinding searchBoxContainer;

  private FragmentComplaintCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat buttonAddComplaint, @NonNull TextView complaintText,
      @NonNull RecyclerView recyclerviewFilter,
      @NonNull SearchHeaderLayoutBinding searchBoxContainer) {
    this.rootView = rootView;
    this.buttonAddComplaint = buttonAddComplaint;
    this.complaintText = complaintText;
    this.recyclerviewFilter = recyclerviewFilter;
    this.searchBoxContainer = searchBoxContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_complaint_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonAddComplaint;
      LinearLayoutCompat buttonAddComplaint = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddComplaint == null) {
        break missingId;
      }

      id = R.id.complaintText;
      TextView complaintText = ViewBindings.findChildViewById(rootView, id);
      if (complaintText == null) {
        break missingId;
      }

      id = R.id.recyclerview_filter;
      RecyclerView recyclerviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFilter == null) {
        break missingId;
      }

      id = R.id.search_box_container;
      // Found as a plain View, because only the nested bind below needs its children.
      View searchBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxContainer == null) {
        break missingId;
      }
      // Runs outside any null check of its own, so an exception thrown by the nested bind passes
      // straight out of this method rather than through the message below.
      SearchHeaderLayoutBinding binding_searchBoxContainer = SearchHeaderLayoutBinding.bind(searchBoxContainer);

      // The cast requires the bound view itself to be a RelativeLayout, otherwise
      // ClassCastException is thrown here.
      return new FragmentComplaintCodeBinding((RelativeLayout) rootView, buttonAddComplaint,
          complaintText, recyclerviewFilter, binding_searchBoxContainer);
    }
    // id holds the lookup that failed at this level, for example R.id.search_box_container when
    // the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
