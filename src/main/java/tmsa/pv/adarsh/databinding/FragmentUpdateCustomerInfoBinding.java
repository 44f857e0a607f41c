/*
 * Binds the fragment_update_customer_info layout to typed fields: one AppCompatImageView and six
 * AppCompatTextViews under a ConstraintLayout root. Either inflate overload builds the tree and
 * calls bind. bind resolves each child in declaration order and stops at the first missing one.
 * Every field is final and non-null once an instance exists.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentUpdateCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id iv_call; the other ids in this layout match their field names exactly.
   */
  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  @NonNull
  public final AppCompatTextView txtInsurance;

  @NonNull
  public final AppCompatTextView txtLabourRate;

  @NonNull
  public final AppCompatTextView txtOperation;

  /**
   * Parameter order must match the call in bind. The six text views share a type, so a swapped
   * pair would compile and show text in the wrong view.
   */
  private FragmentUpdateCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCall, @NonNull AppCompatTextView txt1,
      @NonNull AppCompatTextView txt2, @NonNull AppCompatTextView txt3,
      @NonNull AppCompatTextView txtInsurance, @NonNull AppCompatTextView txtLabourRate,
      @NonNull AppCompatTextView txtOperation) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtInsurance = txtInsurance;
    this.txtLabourRate = txtLabourRate;
    this.txtOperation = txtOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards via addView, which requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_update_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateCustomerInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_call;
      // Searches beneath rootView. A view of another class under this id raises ClassCastException
      // on assignment.
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      AppCompatTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txtInsurance;
      AppCompatTextView txtInsurance = ViewBindings.findChildViewById(rootView, id);
      if (txtInsurance == null) {
        break missingId;
      }

      id = R.id.txtLabourRate;
      AppCompatTextView txtLabourRate = ViewBindings.findChildViewById(rootView, id);
      if (txtLabourRate == null) {
        break missingId;
      }

      id = R.id.txtOperation;
      AppCompatTextView txtOperation = ViewBindings.findChildViewById(rootView, id);
      if (txtOperation == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentUpdateCustomerInfoBinding((ConstraintLayout) rootView, ivCall, txt1, txt2,
          txt3, txtInsurance, txtLabourRate, txtOperation);
    }
    // For example, if iv_call, txt1 and txt2 resolve but txt3 does not, id is R.id.txt3 and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
