/*
 * Binds the views of the fragment_initial_estimation layout to typed, non-null fields so callers
 * reach them without their own id lookups. Both inflate overloads inflate that layout and pass the
 * result to bind. bind finds all 29 required child views by R.id in a fixed order and calls the
 * private constructor only once every lookup has succeeded. If any view is missing, bind throws a
 * NullPointerException naming the first absent id, so a binding object always holds every view.
 * The layout's top view must be a ConstraintLayout for the final cast in bind to succeed.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentInitialEstimationBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is private and exposed through getRoot, typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor. Because bind rejects any null
   * lookup, callers can use these fields without null checks.
   */
  @NonNull
  public final LinearLayoutCompat btnSignature;

  @NonNull
  public final LinearLayoutCompat btnSignatureView;

  @NonNull
  public final LinearLayoutCompat buttonProceed;

  /**
   * A ConstraintLayout nested somewhere under the root and found by id like the other fields. It
   * is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout louOne;

  /**
   * Typed as the framework LinearLayout, whereas the other linear containers here are
   * LinearLayoutCompat. The layout view with this id must be compatible with that class, or bind
   * fails.
   */
  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout11;

  /**
   * Typed as LinearLayoutCompat even though the neighbouring fields are TextInputLayout. Callers
   * therefore get no TextInputLayout methods on it, and the layout must declare this id on a
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat textInputLayout12;

  @NonNull
  public final TextInputLayout textInputLayout13;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextInputLayout textInputRate;

  /**
   * A plain TextView, unlike the AppCompatTextView fields that follow. Only the framework TextView
   * API is available on it without a cast.
   */
  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final AppCompatTextView txtChassisNo;

  @NonNull
  public final AppCompatTextView txtGstAmount;

  @NonNull
  public final AppCompatTextView txtPpPpl;

  @NonNull
  public final AppCompatTextView txtRgNo;

  @NonNull
  public final AppCompatTextView txtServiceType;

  @NonNull
  public final AppCompatTextView txtTitle1;

  @NonNull
  public final AppCompatTextView txtTitleOption4;

  @NonNull
  public final AppCompatTextView txtTitleOption5;

  @NonNull
  public final AppCompatTextView txtTitleOption6;

  @NonNull
  public final AppCompatTextView txtTitleOption7;

  @NonNull
  public final AppCompatTextView txtTitleOption8;

  @NonNull
  public final AppCompatTextView txtTitleOption9;

  @NonNull
  public final AppCompatTextView txtTotalCost;

  /**
   * Typed only as View, so callers see just the base View API. The lookup in bind accepts a view
   * of any class with this id.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  /**
   * Only stores references and does no checks of its own. Non-null values are guaranteed because
   * its sole caller, bind, has already tested each lookup.
   */
  private FragmentInitialEstimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnSignature, @NonNull LinearLayoutCompat btnSignatureView,
      @NonNull LinearLayoutCompat buttonProceed, @NonNull ConstraintLayout louOne,
      @NonNull LinearLayout loutBottom, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout11, @NonNull LinearLayoutCompat textInputLayout12,
      @NonNull TextInputLayout textInputLayout13, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputLayout textInputLayout4, @NonNull TextInputLayout textInputRate,
      @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull AppCompatTextView txtChassisNo, @NonNull AppCompatTextView txtGstAmount,
      @NonNull AppCompatTextView txtPpPpl, @NonNull AppCompatTextView txtRgNo,
      @NonNull AppCompatTextView txtServiceType, @NonNull AppCompatTextView txtTitle1,
      @NonNull AppCompatTextView txtTitleOption4, @NonNull AppCompatTextView txtTitleOption5,
      @NonNull AppCompatTextView txtTitleOption6, @NonNull AppCompatTextView txtTitleOption7,
      @NonNull AppCompatTextView txtTitleOption8, @NonNull AppCompatTextView txtTitleOption9,
      @NonNull AppCompatTextView txtTotalCost, @NonNull View view, @NonNull View view3) {
    this.rootView = rootView;
    this.btnSignature = btnSignature;
    this.btnSignatureView = btnSignatureView;
    this.buttonProceed = buttonProceed;
    this.louOne = louOne;
    this.loutBottom = loutBottom;
    this.textInputLayout = textInputLayout;
    this.textInputLayout11 = textInputLayout11;
    this.textInputLayout12 = textInputLayout12;
    this.textInputLayout13 = textInputLayout13;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout4 = textInputLayout4;
    this.textInputRate = textInputRate;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.txtChassisNo = txtChassisNo;
    this.txtGstAmount = txtGstAmount;
    this.txtPpPpl = txtPpPpl;
    this.txtRgNo = txtRgNo;
    this.txtServiceType = txtServiceType;
    this.txtTitle1 = txtTitle1;
    this.txtTitleOption4 = txtTitleOption4;
    this.txtTitleOption5 = txtTitleOption5;
    this.txtTitleOption6 = txtTitleOption6;
    this.txtTitleOption7 = txtTitleOption7;
    this.txtTitleOption8 = txtTitleOption8;
    this.txtTitleOption9 = txtTitleOption9;
    this.txtTotalCost = txtTotalCost;
    this.view = view;
    this.view3 = view3;
  }

  /**
   * Returns the same root instance for the whole life of this binding object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentInitialEstimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to LayoutInflater with attachToRoot false lets it build layout params for the
   * root from parent without adding it. Attaching is then done by hand, so bind receives the
   * inflated root rather than the parent that LayoutInflater would otherwise return.
   */
  @NonNull
  public static FragmentInitialEstimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_initial_estimation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout containing every
   * id below. Views are looked up, not created, so the binding shares them with rootView.
   */
  @NonNull
  public static FragmentInitialEstimationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the id
    // that failed, and the code after the block reports it. Example: if R.id.lout_bottom is
    // absent, the first four lookups succeed, id is set to R.id.lout_bottom, the break fires, and
    // no later ids are checked.
    missingId: {
      id = R.id.btn_Signature;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but an incompatible class makes this line throw ClassCastException
      // instead of reaching the missing-id error.
      LinearLayoutCompat btnSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.btn_Signature_view;
      LinearLayoutCompat btnSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (btnSignatureView == null) {
        break missingId;
      }

      id = R.id.buttonProceed;
      LinearLayoutCompat buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.lou_one;
      ConstraintLayout louOne = ViewBindings.findChildViewById(rootView, id);
      if (louOne == null) {
        break missingId;
      }

      id = R.id.lout_bottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout11;
      TextInputLayout textInputLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout11 == null) {
        break missingId;
      }

      id = R.id.textInputLayout12;
      LinearLayoutCompat textInputLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout12 == null) {
        break missingId;
      }

      id = R.id.textInputLayout13;
      TextInputLayout textInputLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout13 == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout4;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.textInputRate;
      TextInputLayout textInputRate = ViewBindings.findChildViewById(rootView, id);
      if (textInputRate == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_Chassis_no;
      AppCompatTextView txtChassisNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChassisNo == null) {
        break missingId;
      }

      id = R.id.txt_gst_amount;
      AppCompatTextView txtGstAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtGstAmount == null) {
        break missingId;
      }

      id = R.id.txt_pp_ppl;
      AppCompatTextView txtPpPpl = ViewBindings.findChildViewById(rootView, id);
      if (txtPpPpl == null) {
        break missingId;
      }

      id = R.id.txt_rg_no;
      AppCompatTextView txtRgNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRgNo == null) {
        break missingId;
      }

      id = R.id.txt_Service_type;
      AppCompatTextView txtServiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceType == null) {
        break missingId;
      }

      id = R.id.txt_title_1;
      AppCompatTextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_4;
      AppCompatTextView txtTitleOption4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption4 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_5;
      AppCompatTextView txtTitleOption5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption5 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_6;
      AppCompatTextView txtTitleOption6 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption6 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_7;
      AppCompatTextView txtTitleOption7 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption7 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_8;
      AppCompatTextView txtTitleOption8 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption8 == null) {
        break missingId;
      }

      id = R.id.txt_title_Option_9;
      AppCompatTextView txtTitleOption9 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOption9 == null) {
        break missingId;
      }

      id = R.id.txt_total_cost;
      AppCompatTextView txtTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCost == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is the last required lookup, so getting past it means all 29 views were found.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. A root of any other
      // class throws ClassCastException here, even when every child was found.
      return new FragmentInitialEstimationBinding((ConstraintLayout) rootView, btnSignature,
          btnSignatureView, buttonProceed, louOne, loutBottom, textInputLayout, textInputLayout11,
          textInputLayout12, textInputLayout13, textInputLayout2, textInputLayout4, textInputRate,
          textView6, textView8, txtChassisNo, txtGstAmount, txtPpPpl, txtRgNo, txtServiceType,
          txtTitle1, txtTitleOption4, txtTitleOption5, txtTitleOption6, txtTitleOption7,
          txtTitleOption8, txtTitleOption9, txtTotalCost, view, view3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view; if the first lookup fails, it names
    // the btn_Signature entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails as a whole, so a caller never receives a partially filled binding whose @NonNull
    // fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
