/*
 * Binds the accessory item layout, rooted in a ConstraintLayout, to its two images, a
 * SwitchMaterial toggle and two labels. inflate builds the tree from
 * R.layout.layout_accessory_items and passes it to bind. bind looks up the five children by id in
 * order and throws naming the first one it cannot find. Unlike the LinearLayoutCompat-rooted
 * bindings, getRoot here returns a ConstraintLayout.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import tmsa.pv.adarsh.R;

public final class LayoutAccessoryItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final SwitchMaterial switchEnable;

  @NonNull
  public final TextView textPhoto;

  @NonNull
  public final TextView textViewLabel;

  private LayoutAccessoryItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCamera, @NonNull ImageView imageViewIcon,
      @NonNull SwitchMaterial switchEnable, @NonNull TextView textPhoto,
      @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.imageViewCamera = imageViewCamera;
    this.imageViewIcon = imageViewIcon;
    this.switchEnable = switchEnable;
    this.textPhoto = textPhoto;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccessoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and its XML layout params are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccessoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching is a separate
    // addView that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_accessory_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccessoryItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes the id first, so a null lookup leaves id pointing at the absent view when
      // the block is exited.
      id = R.id.imageViewCamera;
      ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.switchEnable;
      // The result is assigned to SwitchMaterial, so a view under this id of another class throws
      // ClassCastException instead of producing a null.
      SwitchMaterial switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.textPhoto;
      TextView textPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textPhoto == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout and throws ClassCastException if
      // the root is another type.
      return new LayoutAccessoryItemsBinding((ConstraintLayout) rootView, imageViewCamera,
          imageViewIcon, switchEnable, textPhoto, textViewLabel);
    }
    // For example, a layout with both images but no switchEnable stops at that third check, and
    // the message names the switchEnable resource even if textPhoto is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
