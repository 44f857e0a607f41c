/*
 * Wraps the layout_fault_complaint layout and exposes a close image, a tab container, a TabLayout,
 * a title and a ViewPager2 as non-null fields under a LinearLayoutCompat root. Creation always
 * runs through bind, either directly or from one of the inflate overloads. bind resolves the five
 * children in a fixed order and stops at the first one missing. As a result, a returned object
 * always has every view present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tmsa.pv.adarsh.R;

public final class LayoutFaultComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayoutCompat loutTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private LayoutFaultComplaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayoutCompat loutTab,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView txtTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.loutTab = loutTab;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaultComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaultComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the new layout rather than parent. That is the view
    // bind needs, so attaching is left to the step below.
    View root = inflater.inflate(R.layout.layout_fault_complaint, parent, false);
    // A true flag requires a non-null parent even though the parameter is annotated nullable;
    // otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaultComplaintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.lout_tab;
      LinearLayoutCompat loutTab = ViewBindings.findChildViewById(rootView, id);
      if (loutTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Assigning the generic lookup to a TabLayout variable inserts a cast, so an id reused on a
      // different widget type fails with ClassCastException instead of the missing-view message.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat here, so a root of another class is rejected with
      // ClassCastException even after every child has been found.
      return new LayoutFaultComplaintBinding((LinearLayoutCompat) rootView, btnClose, loutTab,
          tabLayout, txtTitle, viewPager2);
    }
    // Only a break reaches this point, and id then names the lookup that failed. For example, if
    // tabLayout is absent, txt_title and viewPager2 are skipped and the exception reports
    // tabLayout. The resource name includes the package and type as well as the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
