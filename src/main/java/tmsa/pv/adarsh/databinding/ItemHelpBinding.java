/*
 * Gives callers typed references to the views of the item_help layout, so they need no lookups of
 * their own. Both inflate overloads build the tree from that layout and pass its root to bind.
 * bind finds six descendants by id and only then calls the private constructor. bind can also be
 * called directly on a tree inflated elsewhere.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView ivImageDesc;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llNormalLayout;

  @NonNull
  public final LinearLayout llSlider;

  @NonNull
  public final TextView txtDescBlank;

  private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView ivImageDesc, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llNormalLayout, @NonNull LinearLayout llSlider,
      @NonNull TextView txtDescBlank) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageDesc = ivImageDesc;
    this.llImage = llImage;
    this.llNormalLayout = llNormalLayout;
    this.llSlider = llSlider;
    this.txtDescBlank = txtDescBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. Attaching happens
    // below, so attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageDesc;
      TextView ivImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDesc == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llNormalLayout;
      LinearLayout llNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNormalLayout == null) {
        break missingId;
      }

      id = R.id.llSlider;
      LinearLayout llSlider = ViewBindings.findChildViewById(rootView, id);
      if (llSlider == null) {
        break missingId;
      }

      id = R.id.txtDescBlank;
      TextView txtDescBlank = ViewBindings.findChildViewById(rootView, id);
      if (txtDescBlank == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast then requires the layout root itself
      // to be a LinearLayout.
      return new ItemHelpBinding((LinearLayout) rootView, ivImage, ivImageDesc, llImage,
          llNormalLayout, llSlider, txtDescBlank);
    }
    // Example: if ivImage and ivImageDesc are found but llImage is not, id still holds
    // R.id.llImage and the message shows its package:id/llImage name. Later ids are never checked,
    // so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
