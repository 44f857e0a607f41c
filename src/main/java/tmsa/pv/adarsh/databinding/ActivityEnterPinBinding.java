/*
 * Binds the activity_enter_pin layout. inflate inflates the layout and passes the root to bind,
 * which looks up the required children by id in field order and builds the binding only if all of
 * them are found. A missing child stops the lookups and throws a NullPointerException carrying
 * that child's resource name. The root must be a ConstraintLayout for the final cast to succeed.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import tmsa.pv.adarsh.R;

public final class ActivityEnterPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonForgot is a framework Button, while buttonProceedLogin is an AppCompatButton. Each
   * lookup in bind casts to exactly these types.
   */
  @NonNull
  public final Button buttonForgot;

  @NonNull
  public final AppCompatButton buttonProceedLogin;

  @NonNull
  public final ImageView imageView3;

  /**
   * The view under this id must be a PinView or a subclass, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PinView textInputPinView1;

  @NonNull
  public final TextView textView2;

  private ActivityEnterPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonForgot, @NonNull AppCompatButton buttonProceedLogin,
      @NonNull ImageView imageView3, @NonNull PinView textInputPinView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.buttonForgot = buttonForgot;
    this.buttonProceedLogin = buttonProceedLogin;
    this.imageView3 = imageView3;
    this.textInputPinView1 = textInputPinView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching goes through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if imageView3 is absent, the two button lookups succeed and id is left at
    // R.id.imageView3, so the exception names it. textInputPinView1 and textView2 are never looked
    // up.
    missingId: {
      id = R.id.buttonForgot;
      Button buttonForgot = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgot == null) {
        break missingId;
      }

      id = R.id.buttonProceedLogin;
      AppCompatButton buttonProceedLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedLogin == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      return new ActivityEnterPinBinding((ConstraintLayout) rootView, buttonForgot,
          buttonProceedLogin, imageView3, textInputPinView1, textView2);
    }
    // getResourceName turns the id into a readable resource name, and it throws
    // Resources.NotFoundException for an id that the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
