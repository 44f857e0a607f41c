/*
 * Binds the fragment_escalation layout: a RelativeLayout root holding a submit text view, two
 * LinearLayoutCompat containers, a ProgressBar, a question-count text view, a
 * LinearProgressIndicator and a RecyclerView. inflate builds the tree and calls bind. bind
 * resolves the seven children in a fixed order and passes them to the private constructor, or
 * throws naming the first absent id. Callers work through the public final fields, which stay tied
 * to the one inflated tree for the binding's lifetime.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import tmsa.pv.adarsh.R;

public final class FragmentEscalationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView, so a click listener or text change is applied to a text view, not
   * a Button.
   */
  @NonNull
  public final AppCompatTextView buttonSubmit;

  @NonNull
  public final LinearLayoutCompat loutBtnBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat quesProgress;

  @NonNull
  public final AppCompatTextView questionCount;

  @NonNull
  public final LinearProgressIndicator questionProgress;

  @NonNull
  public final RecyclerView questionRecycler;

  /**
   * Private, so a binding exists only after bind has located all seven children.
   */
  private FragmentEscalationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonSubmit, @NonNull LinearLayoutCompat loutBtnBottom,
      @NonNull ProgressBar progressBar, @NonNull LinearLayoutCompat quesProgress,
      @NonNull AppCompatTextView questionCount,
      @NonNull LinearProgressIndicator questionProgress,
      @NonNull RecyclerView questionRecycler) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.loutBtnBottom = loutBtnBottom;
    this.progressBar = progressBar;
    this.quesProgress = quesProgress;
    this.questionCount = questionCount;
    this.questionProgress = questionProgress;
    this.questionRecycler = questionRecycler;
  }

  /**
   * Returns the RelativeLayout that bind received, the top of this binding's tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEscalationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEscalationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so inflate returns the layout root that bind expects. If
    // attachToParent is true, the root is then added with addView, and parent must be non-null for
    // that.
    View root = inflater.inflate(R.layout.fragment_escalation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEscalationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path with id
    // already naming the failed view. For example, if quesProgress is absent, buttonSubmit,
    // lout_btn_bottom and progress_bar are found first, then the break leaves id equal to
    // R.id.quesProgress.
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quesProgress;
      LinearLayoutCompat quesProgress = ViewBindings.findChildViewById(rootView, id);
      if (quesProgress == null) {
        break missingId;
      }

      id = R.id.questionCount;
      AppCompatTextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.questionProgress;
      LinearProgressIndicator questionProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionProgress == null) {
        break missingId;
      }

      id = R.id.questionRecycler;
      RecyclerView questionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionRecycler == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind only accepts a view tree whose root is a
      // RelativeLayout.
      return new FragmentEscalationBinding((RelativeLayout) rootView, buttonSubmit, loutBtnBottom,
          progressBar, quesProgress, questionCount, questionProgress, questionRecycler);
    }
    // Only reached through a break. The message carries the full resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
