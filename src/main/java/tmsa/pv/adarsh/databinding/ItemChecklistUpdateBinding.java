/*
 * Holds direct references to the views of one inflated item_checklist_update card: the question
 * and count texts, the answer layout, a status text, a confirm layout and a thumbnail image. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the seven child
 * views by ID in a fixed order and builds the instance through the private constructor. A missing
 * ID makes bind throw, so every public field of a returned binding refers to a real view.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemChecklistUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed CardView because bind casts the layout root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat ansLay;

  @NonNull
  public final AppCompatTextView checklistStatus;

  @NonNull
  public final LinearLayoutCompat confirmLayout;

  /**
   * This is the only image view in the binding. A view with this ID that is not an
   * AppCompatImageView fails with ClassCastException when it is looked up in bind.
   */
  @NonNull
  public final AppCompatImageView ivthumb;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final AppCompatTextView questionCount;

  @NonNull
  public final AppCompatTextView txtAns;

  private ItemChecklistUpdateBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat ansLay, @NonNull AppCompatTextView checklistStatus,
      @NonNull LinearLayoutCompat confirmLayout, @NonNull AppCompatImageView ivthumb,
      @NonNull AppCompatTextView question, @NonNull AppCompatTextView questionCount,
      @NonNull AppCompatTextView txtAns) {
    this.rootView = rootView;
    this.ansLay = ansLay;
    this.checklistStatus = checklistStatus;
    this.confirmLayout = confirmLayout;
    this.ivthumb = ivthumb;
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
  public static ItemChecklistUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.item_checklist_update, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id set to the
    // first missing view in lookup order. For example, if both confirmLayout and ivthumb were
    // absent, the message would name confirmLayout.
    missingId: {
      id = R.id.ansLay;
      LinearLayoutCompat ansLay = ViewBindings.findChildViewById(rootView, id);
      if (ansLay == null) {
        break missingId;
      }

      id = R.id.checklistStatus;
      AppCompatTextView checklistStatus = ViewBindings.findChildViewById(rootView, id);
      if (checklistStatus == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayoutCompat confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.ivthumb;
      AppCompatImageView ivthumb = ViewBindings.findChildViewById(rootView, id);
      if (ivthumb == null) {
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
      return new ItemChecklistUpdateBinding((CardView) rootView, ansLay, checklistStatus,
          confirmLayout, ivthumb, question, questionCount, txtAns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
