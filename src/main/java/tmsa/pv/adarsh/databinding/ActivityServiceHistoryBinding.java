/*
 * Binds the activity_service_history layout, which has a LinearLayoutCompat root, to six required
 * child views, among them a TabLayout and a ViewPager2 that callers can wire together. inflate
 * creates the tree and hands it to bind. bind resolves each id in order, then builds the instance
 * through the private constructor, or throws with the name of the first id it cannot find.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tmsa.pv.adarsh.R;

public final class ActivityServiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final RelativeLayout linearRow6;

  @NonNull
  public final LinearLayoutCompat loutTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so the only way to get an instance is through bind, once all six lookups have
   * succeeded.
   */
  private ActivityServiceHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icBack, @NonNull RelativeLayout linearRow6,
      @NonNull LinearLayoutCompat loutTab, @NonNull TabLayout tabLayout,
      @NonNull TextView textView1, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.linearRow6 = linearRow6;
    this.loutTab = loutTab;
    this.tabLayout = tabLayout;
    this.textView1 = textView1;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root given to bind, typed as LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only shapes the root's layout params, and
    // attaching happens below so that bind receives the layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_service_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id currently being searched for, so a break carries the first missing
    // one out of the block; later ids are not checked after that.
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.linear_row6;
      RelativeLayout linearRow6 = ViewBindings.findChildViewById(rootView, id);
      if (linearRow6 == null) {
        break missingId;
      }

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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityServiceHistoryBinding((LinearLayoutCompat) rootView, icBack, linearRow6,
          loutTab, tabLayout, textView1, viewPager2);
    }
    // getResourceName gives the full resource name for the message; for example, a missing
    // tabLayout shows up as a name ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
