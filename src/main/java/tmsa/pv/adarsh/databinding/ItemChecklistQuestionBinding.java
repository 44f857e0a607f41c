/*
 * Holds direct references to the views of one inflated item_checklist_question card: the question
 * and count texts, the answer layout, an option layout, and five option cards, each paired with
 * its own text view. Both inflate overloads end in bind, which looks up all fifteen child views by
 * ID and passes them, with the root, to the private constructor. Every field is final and set
 * once, so a caller gets either a complete set of references or an exception. The options are
 * separate numbered fields rather than a collection, so code that handles options must name each
 * pair.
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

public final class ItemChecklistQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed CardView because bind casts the layout root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat ansLay;

  /**
   * opt1Txt through opt5Txt hold the option text views and opt1lay through opt5lay their CardView
   * containers, one pair per option number from 1 to 5.
   */
  @NonNull
  public final AppCompatTextView opt1Txt;

  @NonNull
  public final CardView opt1lay;

  @NonNull
  public final AppCompatTextView opt2Txt;

  @NonNull
  public final CardView opt2lay;

  @NonNull
  public final AppCompatTextView opt3Txt;

  @NonNull
  public final CardView opt3lay;

  @NonNull
  public final AppCompatTextView opt4Txt;

  @NonNull
  public final CardView opt4lay;

  @NonNull
  public final AppCompatTextView opt5Txt;

  @NonNull
  public final CardView opt5lay;

  @NonNull
  public final LinearLayoutCompat optionLay;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final AppCompatTextView questionCount;

  @NonNull
  public final AppCompatTextView txtAns;

  private ItemChecklistQuestionBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat ansLay, @NonNull AppCompatTextView opt1Txt,
      @NonNull CardView opt1lay, @NonNull AppCompatTextView opt2Txt, @NonNull CardView opt2lay,
      @NonNull AppCompatTextView opt3Txt, @NonNull CardView opt3lay,
      @NonNull AppCompatTextView opt4Txt, @NonNull CardView opt4lay,
      @NonNull AppCompatTextView opt5Txt, @NonNull CardView opt5lay,
      @NonNull LinearLayoutCompat optionLay, @NonNull AppCompatTextView question,
      @NonNull AppCompatTextView questionCount, @NonNull AppCompatTextView txtAns) {
    this.rootView = rootView;
    this.ansLay = ansLay;
    this.opt1Txt = opt1Txt;
    this.opt1lay = opt1lay;
    this.opt2Txt = opt2Txt;
    this.opt2lay = opt2lay;
    this.opt3Txt = opt3Txt;
    this.opt3lay = opt3lay;
    this.opt4Txt = opt4Txt;
    this.opt4lay = opt4lay;
    this.opt5Txt = opt5Txt;
    this.opt5lay = opt5lay;
    this.optionLay = optionLay;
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
  public static ItemChecklistQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is handled by the check below.
    View root = inflater.inflate(R.layout.item_checklist_question, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Any exception from bind reaches the caller. If attachToParent was true, the root has already
    // been added to the parent by then.
    return bind(root);
  }

  @NonNull
  public static ItemChecklistQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id set to the first missing view. For example, if opt3lay is missing, the
    // eight later lookups never run, and the message names opt3lay even if later views are also
    // gone.
    missingId: {
      id = R.id.ansLay;
      LinearLayoutCompat ansLay = ViewBindings.findChildViewById(rootView, id);
      if (ansLay == null) {
        break missingId;
      }

      id = R.id.opt1Txt;
      AppCompatTextView opt1Txt = ViewBindings.findChildViewById(rootView, id);
      if (opt1Txt == null) {
        break missingId;
      }

      id = R.id.opt1lay;
      // The lookup result is assigned straight to CardView. A view with this ID but of another
      // class fails with ClassCastException here instead of reaching the null check.
      CardView opt1lay = ViewBindings.findChildViewById(rootView, id);
      if (opt1lay == null) {
        break missingId;
      }

      id = R.id.opt2Txt;
      AppCompatTextView opt2Txt = ViewBindings.findChildViewById(rootView, id);
      if (opt2Txt == null) {
        break missingId;
      }

      id = R.id.opt2lay;
      CardView opt2lay = ViewBindings.findChildViewById(rootView, id);
      if (opt2lay == null) {
        break missingId;
      }

      id = R.id.opt3Txt;
      AppCompatTextView opt3Txt = ViewBindings.findChildViewById(rootView, id);
      if (opt3Txt == null) {
        break missingId;
      }

      id = R.id.opt3lay;
      CardView opt3lay = ViewBindings.findChildViewById(rootView, id);
      if (opt3lay == null) {
        break missingId;
      }

      id = R.id.opt4Txt;
      AppCompatTextView opt4Txt = ViewBindings.findChildViewById(rootView, id);
      if (opt4Txt == null) {
        break missingId;
      }

      id = R.id.opt4lay;
      CardView opt4lay = ViewBindings.findChildViewById(rootView, id);
      if (opt4lay == null) {
        break missingId;
      }

      id = R.id.opt5Txt;
      AppCompatTextView opt5Txt = ViewBindings.findChildViewById(rootView, id);
      if (opt5Txt == null) {
        break missingId;
      }

      id = R.id.opt5lay;
      CardView opt5lay = ViewBindings.findChildViewById(rootView, id);
      if (opt5lay == null) {
        break missingId;
      }

      id = R.id.optionLay;
      // optionLay is a separate layout from ansLay. Both must be present for bind to succeed.
      LinearLayoutCompat optionLay = ViewBindings.findChildViewById(rootView, id);
      if (optionLay == null) {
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

      // The constructor's argument order must match its parameter list exactly. Several
      // neighbouring parameters share a type, so a swap would still compile.
      return new ItemChecklistQuestionBinding((CardView) rootView, ansLay, opt1Txt, opt1lay,
          opt2Txt, opt2lay, opt3Txt, opt3lay, opt4Txt, opt4lay, opt5Txt, opt5lay, optionLay,
          question, questionCount, txtAns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
