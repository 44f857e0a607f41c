/*
 * Holds the views of the activity_create_check_list layout: a LinearLayoutCompat root with a tab
 * strip container, a TabLayout, a toolbar with its title, and a ViewPager2. The inflate overloads
 * produce the view tree and call bind, which checks each child by id and returns a binding only if
 * all five are found; otherwise it throws with the missing view's resource name.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tmsa.pv.adarsh.R;

public final class ActivityCreateCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat loutTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityCreateCheckListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat loutTab, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.loutTab = loutTab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false; the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted as long as attachToParent is false; when it is true, addView below
    // is called on that parent.
    View root = inflater.inflate(R.layout.activity_create_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCheckListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The shared id variable and the labelled break replace a nested if chain. Each found view
    // stays in scope for the final constructor call, while the first null jumps straight to the
    // throw with its id.
    missingId: {
      id = R.id.lout_tab;
      LinearLayoutCompat loutTab = ViewBindings.findChildViewById(rootView, id);
      if (loutTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, matching the field type that getRoot() returns.
      return new ActivityCreateCheckListBinding((LinearLayoutCompat) rootView, loutTab, tabLayout,
          toolbar, toolbarTitle, viewPager2);
    }
    // Example: a layout lacking viewPager2 passes the first four checks and leaves id at
    // R.id.viewPager2, so the exception text ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
