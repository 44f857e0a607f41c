/*
 * Wraps the layout_part layout: a LinearLayoutCompat root with two text views, txt_select and
 * txt_title. The inflate overloads create the layout and hand its root to bind. bind resolves
 * txt_select first and then txt_title. An instance exists only when both are present.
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

public final class LayoutPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtSelect;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutPartBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtSelect, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtSelect = txtSelect;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.layout_part, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txt_select;
      // The result is cast to AppCompatTextView on assignment, so a different widget type under
      // txt_select throws ClassCastException.
      AppCompatTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout top element is not a
      // LinearLayoutCompat.
      return new LayoutPartBinding((LinearLayoutCompat) rootView, txtSelect, txtTitle);
    }
    // Reached only via a break. Because txt_select is searched first, a layout missing both text
    // views reports txt_select, and txt_title is reported only when txt_select exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
