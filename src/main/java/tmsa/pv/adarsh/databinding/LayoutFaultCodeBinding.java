/*
 * Holds typed references to the views of the layout_fault_code layout: a close image, a no-data
 * container, a RecyclerView and two text views under a LinearLayoutCompat root. Both inflate
 * overloads end in bind, and bind can also take a view that was inflated elsewhere. bind looks up
 * each child by id and builds an instance only when all five are found, so no public field is ever
 * null on a constructed object.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutFaultCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayoutCompat loutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtRegNumber;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutFaultCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayoutCompat loutNoData,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView txtRegNumber,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loutNoData = loutNoData;
    this.recyclerView = recyclerView;
    this.txtRegNumber = txtRegNumber;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaultCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaultCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so the call returns the inflated layout itself rather than the
    // parent. Attaching is then done by hand, which keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.layout_fault_code, parent, false);
    // Although parent is marked nullable, a true flag with a null parent throws here. The
    // one-argument overload passes null together with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaultCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_close;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException rather than breaking out.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.txt_reg_number;
      AppCompatTextView txtRegNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRegNumber == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root means bind also throws ClassCastException when handed a view whose top
      // element is not a LinearLayoutCompat.
      return new LayoutFaultCodeBinding((LinearLayoutCompat) rootView, btnClose, loutNoData,
          recyclerView, txtRegNumber, txtTitle);
    }
    // Reached only through a break, with id still holding the first lookup that failed. For
    // example, if lout_no_data is absent, the search stops there, recyclerView and the text views
    // are never searched, and the message names lout_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
