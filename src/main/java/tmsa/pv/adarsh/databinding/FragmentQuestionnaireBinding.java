/*
 * Gives typed access to the views of the fragment_questionnaire layout so callers need not look
 * them up by id. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds the six required children in a fixed order and hands them to the private constructor. bind
 * can also wrap a tree that was inflated elsewhere. All fields are final and set once, so a
 * binding always refers to the tree it was built from.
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

public final class FragmentQuestionnaireBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView buttonSubmit;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentQuestionnaireBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonSubmit, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat quesProgress, @NonNull AppCompatTextView questionCount,
      @NonNull LinearProgressIndicator questionProgress, @NonNull RecyclerView questionRecycler) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.progressBar = progressBar;
    this.quesProgress = quesProgress;
    this.questionCount = questionCount;
    this.questionProgress = questionProgress;
    this.questionRecycler = questionRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets default layout params and stays detached until the caller
    // adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // always left to the next step. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      // findChildViewById searches the views beneath rootView, not rootView itself. A view of
      // another class under this id fails with ClassCastException on assignment rather than
      // reaching the null check.
      AppCompatTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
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

      return new FragmentQuestionnaireBinding((RelativeLayout) rootView, buttonSubmit, progressBar,
          quesProgress, questionCount, questionProgress, questionRecycler);
    }
    // id still holds the constant of the lookup that failed. For example, if buttonSubmit and
    // progress_bar are found but quesProgress is not, the message names the quesProgress resource
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
