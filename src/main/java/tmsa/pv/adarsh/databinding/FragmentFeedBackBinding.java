/*
 * Binds the fragment_feed_back layout: a ConstraintLayout root holding a submit AppCompatTextView,
 * a LinearLayoutCompat and two TextInputLayouts. inflate creates the tree and calls bind. bind
 * looks up the four children by id in order and builds the binding, or throws naming the first
 * absent one.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class FragmentFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonSubmit;

  @NonNull
  public final LinearLayoutCompat loutBtnBottom;

  /**
   * A TextInputLayout wrapper, not the text field inside it. Reading the entered text goes through
   * the wrapper's contained edit text.
   */
  @NonNull
  public final TextInputLayout textInputFeedback;

  @NonNull
  public final TextInputLayout textInputRemark;

  /**
   * Private, so only bind creates instances, and only after all four lookups succeed.
   */
  private FragmentFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonSubmit, @NonNull LinearLayoutCompat loutBtnBottom,
      @NonNull TextInputLayout textInputFeedback, @NonNull TextInputLayout textInputRemark) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.loutBtnBottom = loutBtnBottom;
    this.textInputFeedback = textInputFeedback;
    this.textInputRemark = textInputRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the ConstraintLayout root is what comes back. It
    // is added to parent afterwards only when attachToParent is true, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a missing textInputRemark, for instance, leaves id
    // equal to R.id.textInputRemark when the break fires.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.lout_btn_bottom;
      LinearLayoutCompat loutBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBtnBottom == null) {
        break missingId;
      }

      id = R.id.textInputFeedback;
      TextInputLayout textInputFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textInputFeedback == null) {
        break missingId;
      }

      id = R.id.textInputRemark;
      TextInputLayout textInputRemark = ViewBindings.findChildViewById(rootView, id);
      if (textInputRemark == null) {
        break missingId;
      }

      // Succeeds only when the view passed in is a ConstraintLayout. Otherwise the cast throws a
      // ClassCastException.
      return new FragmentFeedBackBinding((ConstraintLayout) rootView, buttonSubmit, loutBtnBottom,
          textInputFeedback, textInputRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
