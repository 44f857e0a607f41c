/*
 * Binds the fragment_security_profile layout to typed fields so callers avoid id lookups. It
 * covers two Guidelines, seven TextViews and three plain Views. The inflate overloads build the
 * tree and delegate to bind. bind resolves each required child in declaration order, stops at the
 * first one missing, and otherwise passes all twelve to the private constructor. Because the
 * fields are final and non-null, code using a binding can read any of them without checks once it
 * has an instance.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentSecurityProfileBinding implements ViewBinding {
  /**
   * Root of the layout, returned through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the leading capital of its id R.id.EndGl, because each field name follows its id.
   */
  @NonNull
  public final Guideline EndGl;

  @NonNull
  public final Guideline startGl;

  @NonNull
  public final TextView tvHeaderBranch;

  @NonNull
  public final TextView tvHeaderId;

  @NonNull
  public final TextView tvHeaderIdNumber;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvrBranch;

  /**
   * Typed as plain View, so whatever class the layout uses under this id passes the type check in
   * bind. The same holds for view2 and view3.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Argument order must match the call at the end of bind, since several neighbouring parameters
   * share the TextView type and would be swapped silently.
   */
  private FragmentSecurityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline EndGl, @NonNull Guideline startGl, @NonNull TextView tvHeaderBranch,
      @NonNull TextView tvHeaderId, @NonNull TextView tvHeaderIdNumber,
      @NonNull TextView tvHeaderName, @NonNull TextView tvIdNumber, @NonNull TextView tvLogout,
      @NonNull TextView tvrBranch, @NonNull View view, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.EndGl = EndGl;
    this.startGl = startGl;
    this.tvHeaderBranch = tvHeaderBranch;
    this.tvHeaderId = tvHeaderId;
    this.tvHeaderIdNumber = tvHeaderIdNumber;
    this.tvHeaderName = tvHeaderName;
    this.tvIdNumber = tvIdNumber;
    this.tvLogout = tvLogout;
    this.tvrBranch = tvrBranch;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so adding to the parent happens only in the
    // next step. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_security_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.EndGl;
      // Lookups run below rootView. A view found under this id that is not a Guideline raises
      // ClassCastException here.
      Guideline EndGl = ViewBindings.findChildViewById(rootView, id);
      if (EndGl == null) {
        break missingId;
      }

      id = R.id.startGl;
      Guideline startGl = ViewBindings.findChildViewById(rootView, id);
      if (startGl == null) {
        break missingId;
      }

      id = R.id.tvHeaderBranch;
      TextView tvHeaderBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBranch == null) {
        break missingId;
      }

      id = R.id.tvHeaderId;
      TextView tvHeaderId = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderId == null) {
        break missingId;
      }

      id = R.id.tvHeaderIdNumber;
      TextView tvHeaderIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderIdNumber == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvIdNumber;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvrBranch;
      TextView tvrBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvrBranch == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentSecurityProfileBinding((ConstraintLayout) rootView, EndGl, startGl,
          tvHeaderBranch, tvHeaderId, tvHeaderIdNumber, tvHeaderName, tvIdNumber, tvLogout,
          tvrBranch, view, view2, view3);
    }
    // For example, if the first six views are found but tvIdNumber is absent, id is
    // R.id.tvIdNumber and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
