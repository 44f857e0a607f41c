/*
 * Binds the activity_update_job_card layout, with its LinearLayoutCompat root, to ten required
 * child views: a search field, two tab labels, a TabLayout, a ViewPager2, close and back images, a
 * submit view and two containers. inflate builds the tree and always routes it through bind. bind
 * searches for each id in turn and creates the instance only when every one is found, so callers
 * can use all ten fields without null checks. A missing id ends binding with a
 * NullPointerException that carries that id's resource name.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tmsa.pv.adarsh.R;

public final class ActivityUpdateJobCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonSubmit;

  /**
   * Looked up by the id ic_close, separate from ivBack below; the two images are distinct views.
   */
  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat loutInfo;

  @NonNull
  public final LinearLayoutCompat loutTab;

  /**
   * Typed as AppCompatEditText, so callers can read or watch its text; the lookup casts whatever
   * view carries the id searchField to that type.
   */
  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tabSearch1;

  @NonNull
  public final AppCompatTextView tabSearch2;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded; no field can
   * be null.
   */
  private ActivityUpdateJobCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonSubmit, @NonNull AppCompatImageView icClose,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat loutInfo,
      @NonNull LinearLayoutCompat loutTab, @NonNull AppCompatEditText searchField,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tabSearch1,
      @NonNull AppCompatTextView tabSearch2, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.icClose = icClose;
    this.ivBack = ivBack;
    this.loutInfo = loutInfo;
    this.loutTab = loutTab;
    this.searchField = searchField;
    this.tabLayout = tabLayout;
    this.tabSearch1 = tabSearch1;
    this.tabSearch2 = tabSearch2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityUpdateJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach getRoot() and the root gets no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root rather than parent.
    // parent, if given, still determines the root's layout params.
    View root = inflater.inflate(R.layout.activity_update_job_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent has to be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateJobCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so a break leaves it holding the first missing id in this
    // order; any views after it are not looked up.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lout_info;
      LinearLayoutCompat loutInfo = ViewBindings.findChildViewById(rootView, id);
      if (loutInfo == null) {
        break missingId;
      }

      id = R.id.lout_tab;
      LinearLayoutCompat loutTab = ViewBindings.findChildViewById(rootView, id);
      if (loutTab == null) {
        break missingId;
      }

      id = R.id.searchField;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // tab_search_1 and tab_search_2 are bound as text views, not as tabs of tabLayout; the
      // binding treats them as separate children.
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, otherwise it throws
      // ClassCastException even though every child was found.
      return new ActivityUpdateJobCardBinding((LinearLayoutCompat) rootView, buttonSubmit, icClose,
          ivBack, loutInfo, loutTab, searchField, tabLayout, tabSearch1, tabSearch2, viewPager2);
    }
    // getResourceName expands the int id into a readable name; a missing searchField, for example,
    // gives a message ending in id/searchField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
