/*
 * Binds the fragment_inventory_main layout's button, tab strip and pager to typed, non-null
 * fields. Each inflate overload inflates the layout and delegates to bind. bind looks up the three
 * views in order and throws a NullPointerException naming the first one not found. Otherwise it
 * wraps them, with the ConstraintLayout root, in a new instance.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tmsa.pv.adarsh.R;

public final class FragmentInventoryMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonProceed;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentInventoryMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonProceed, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets parent only for building layout params. Attaching is done afterwards so
   * bind receives the inflated root. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static FragmentInventoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inventory_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.buttonProceed;
      LinearLayoutCompat buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new FragmentInventoryMainBinding((ConstraintLayout) rootView, buttonProceed, tabLayout,
          viewPager2);
    }
    // id still holds the lookup that failed, so the message names that view's resource entry, for
    // example the tabLayout entry when buttonProceed was found but tabLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
