/*
 * Holds direct references to the views of one inflated item_checklist_question_ad card: the
 * question and count texts, the answer layout, the button layout and the two approval text views.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up every child
 * view once by ID and builds the instance through the private constructor. If any expected ID is
 * missing, bind throws, so a caller never gets a binding with some fields unset.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemChecklistQuestionAdBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed CardView because bind casts the layout root
   * to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat ansLay;

  @NonNull
  public final LinearLayoutCompat btnLayout;

  @NonNull
  public final AppCompatTextView customerApproved;

  @NonNull
  public final AppCompatTextView customerNotApproved;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final AppCompatTextView questionCount;

  @NonNull
  public final AppCompatTextView txtAns;

  private ItemChecklistQuestionAdBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat ansLay, @NonNull LinearLayoutCompat btnLayout,
      @NonNull AppCompatTextView customerApproved, @NonNull AppCompatTextView customerNotApproved,
      @NonNull AppCompatTextView question, @NonNull AppCompatTextView questionCount,
      @NonNull AppCompatTextView txtAns) {
    this.rootView = rootView;
    this.ansLay = ansLay;
    this.btnLayout = btnLayout;
    this.customerApproved = customerApproved;
    this.customerNotApproved = customerNotApproved;
    this.question = question;
    this.questionCount = questionCount;
    this.txtAns = txtAns;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistQuestionAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistQuestionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.item_checklist_question_ad, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistQuestionAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id holding the first missing view in lookup order. For example, if both
    // question and txtAns were absent, the message would name question.
    missingId: {
      id = R.id.ansLay;
      LinearLayoutCompat ansLay = ViewBindings.findChildViewById(rootView, id);
      if (ansLay == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayoutCompat btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.customerApproved;
      // The lookup result is assigned straight to the declared type. A view with this ID but of
      // another class therefore fails with ClassCastException here instead of reaching the null
      // check.
      AppCompatTextView customerApproved = ViewBindings.findChildViewById(rootView, id);
      if (customerApproved == null) {
        break missingId;
      }

      id = R.id.customerNotApproved;
      AppCompatTextView customerNotApproved = ViewBindings.findChildViewById(rootView, id);
      if (customerNotApproved == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionCount;
      AppCompatTextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.txtAns;
      AppCompatTextView txtAns = ViewBindings.findChildViewById(rootView, id);
      if (txtAns == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a CardView, even when every
      // child view was found.
      return new ItemChecklistQuestionAdBinding((CardView) rootView, ansLay, btnLayout,
          customerApproved, customerNotApproved, question, questionCount, txtAns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
