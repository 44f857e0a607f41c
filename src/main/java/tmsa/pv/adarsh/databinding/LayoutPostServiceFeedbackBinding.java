/*
 * Gives typed access to the post-service feedback layout: a LinearLayoutCompat root, two text
 * views and a RatingBar. Both inflate overloads inflate the layout and pass the root to bind. bind
 * can also be called on a root the caller inflated itself. bind resolves the three children in a
 * fixed order and returns an instance only when all are present; otherwise it throws, naming the
 * first id it could not find.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutPostServiceFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView answer;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final RatingBar ratingBar;

  private LayoutPostServiceFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView answer, @NonNull AppCompatTextView question,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because the attach flag is false. The optional
    // attach below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_post_service_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostServiceFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when one returns null and breaks out of this block, id
    // names that view for the message below. The search stops at the first missing view, in the
    // order answer, question, ratingBar.
    missingId: {
      id = R.id.answer;
      AppCompatTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // A view with this id that is not a RatingBar fails the generic cast with ClassCastException
      // before the null check is reached.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new LayoutPostServiceFeedbackBinding((LinearLayoutCompat) rootView, answer, question,
          ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
