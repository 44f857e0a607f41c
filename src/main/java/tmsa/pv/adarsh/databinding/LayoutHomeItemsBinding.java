/*
 * Binds the layout_home_items layout, whose ConstraintLayout root holds an image and a label text
 * view. Both inflate overloads funnel into bind. bind looks up the two children, uses the root
 * itself as loutRow, and throws with the id of the first missing child. So loutRow and getRoot
 * always return the same view.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutHomeItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final ConstraintLayout loutRow;

  @NonNull
  public final TextView textViewlable;

  private LayoutHomeItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewItem, @NonNull ConstraintLayout loutRow,
      @NonNull TextView textViewlable) {
    this.rootView = rootView;
    this.imageViewItem = imageViewItem;
    this.loutRow = loutRow;
    this.textViewlable = textViewlable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment makes the call return the new root rather than parent.
    // Attaching is done separately below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_home_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageViewItem;
      // Assigning to an ImageView variable casts the found view, so a different widget type under
      // this id throws ClassCastException.
      ImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      // The root stands in as loutRow without a lookup, so this step cannot fail. It also throws
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout loutRow = (ConstraintLayout) rootView;

      id = R.id.textViewlable;
      TextView textViewlable = ViewBindings.findChildViewById(rootView, id);
      if (textViewlable == null) {
        break missingId;
      }

      return new LayoutHomeItemsBinding((ConstraintLayout) rootView, imageViewItem, loutRow,
          textViewlable);
    }
    // Reached only by a break; id names imageViewItem or textViewlable, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
