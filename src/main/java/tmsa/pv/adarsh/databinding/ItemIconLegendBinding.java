/*
 * Turns the item_icon_legend layout into one holder of typed references to two AppCompatImageViews
 * and an AppCompatTextView under a LinearLayoutCompat root. The inflate overloads create the tree
 * and hand its root to bind. bind resolves the three ids in a fixed order, then either builds the
 * holder or throws with the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemIconLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView activeIcon;

  @NonNull
  public final AppCompatImageView deActiveIcon;

  @NonNull
  public final AppCompatTextView description;

  private ItemIconLegendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView activeIcon, @NonNull AppCompatImageView deActiveIcon,
      @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.activeIcon = activeIcon;
    this.deActiveIcon = deActiveIcon;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind must receive. The addView below gives the same attachment afterwards.
    View root = inflater.inflate(R.layout.item_icon_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconLegendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activeIcon;
      AppCompatImageView activeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeIcon == null) {
        break missingId;
      }

      id = R.id.deActiveIcon;
      AppCompatImageView deActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (deActiveIcon == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Only reached when all three lookups are non-null. The cast fails if the layout root is not
      // a LinearLayoutCompat.
      return new ItemIconLegendBinding((LinearLayoutCompat) rootView, activeIcon, deActiveIcon,
          description);
    }
    // Example: a tree with activeIcon but no deActiveIcon leaves the block with id equal to
    // R.id.deActiveIcon, and description is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
