/*
 * Holds typed references to the views of the fragment_kyc layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind, and bind looks up six required
 * children by ID in order, throwing with the name of the first one absent, so a constructed holder
 * has no null fields.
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

import tmsa.pv.adarsh.R;
import tmsa.pv.adarsh.custom.DelayAutoCompleteTextView;

public final class FragmentKycBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonSubmit;

  @NonNull
  public final ConstraintLayout loutSearch;

  @NonNull
  public final LinearLayoutCompat loutTab;

  /**
   * Typed as DelayAutoCompleteTextView, so the view declared under searchField must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DelayAutoCompleteTextView searchField;

  @NonNull
  public final AppCompatTextView tabSearch1;

  @NonNull
  public final AppCompatTextView tabSearch2;

  private FragmentKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonSubmit, @NonNull ConstraintLayout loutSearch,
      @NonNull LinearLayoutCompat loutTab, @NonNull DelayAutoCompleteTextView searchField,
      @NonNull AppCompatTextView tabSearch1, @NonNull AppCompatTextView tabSearch2) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.loutSearch = loutSearch;
    this.loutTab = loutTab;
    this.searchField = searchField;
    this.tabSearch1 = tabSearch1;
    this.tabSearch2 = tabSearch2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent itself when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break leaves id holding that view's ID and control skips the
    // return; for example, a layout lacking lout_tab passes the first two lookups, fails on the
    // third, and the message names lout_tab.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.lout_search;
      ConstraintLayout loutSearch = ViewBindings.findChildViewById(rootView, id);
      if (loutSearch == null) {
        break missingId;
      }

      id = R.id.lout_tab;
      LinearLayoutCompat loutTab = ViewBindings.findChildViewById(rootView, id);
      if (loutTab == null) {
        break missingId;
      }

      id = R.id.searchField;
      DelayAutoCompleteTextView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.tab_search_1;
      AppCompatTextView tabSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch1 == null) {
        break missingId;
      }

      id = R.id.tab_search_2;
      AppCompatTextView tabSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch2 == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; rootView must be a ConstraintLayout for this
      // cast to pass.
      return new FragmentKycBinding((ConstraintLayout) rootView, buttonSubmit, loutSearch, loutTab,
          searchField, tabSearch1, tabSearch2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the failure, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
