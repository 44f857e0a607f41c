/*
 * Binds the activity_set_pin layout, whose root is a ConstraintLayout, to five required child
 * views, two of which are PinView inputs. inflate builds the tree and passes it to bind. bind
 * finds each id in a fixed order and creates the instance only when all five are present;
 * otherwise it throws with the first missing id's resource name.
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

import com.chaos.view.PinView;

import tmsa.pv.adarsh.R;

public final class ActivitySetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSetPin;

  @NonNull
  public final ImageView imageView3;

  /**
   * Despite the word Layout in its name, this field holds a PinView, because the id
   * textInputLayoutPassword is cast to that type.
   */
  @NonNull
  public final PinView textInputLayoutPassword;

  @NonNull
  public final PinView textInputPinView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private ActivitySetPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSetPin, @NonNull ImageView imageView3,
      @NonNull PinView textInputLayoutPassword, @NonNull PinView textInputPinView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.buttonSetPin = buttonSetPin;
    this.imageView3 = imageView3;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputPinView1 = textInputPinView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so it returns the layout's own root.
    // parent, if given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_set_pin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each one records its id first, so the throw below names the
    // earliest view that is absent.
    missingId: {
      id = R.id.buttonSetPin;
      TextView buttonSetPin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetPin == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      PinView textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputPinView1;
      PinView textInputPinView1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputPinView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivitySetPinBinding((ConstraintLayout) rootView, buttonSetPin, imageView3,
          textInputLayoutPassword, textInputPinView1, textView2);
    }
    // Turns the int id into its resource name so the message is readable, for instance ending in
    // id/buttonSetPin when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
