/*
 * Binds the job-card fragment layout to two floating action buttons, a LinearLayoutCompat, a
 * TabLayout and a ViewPager2. inflate builds the tree from R.layout.job_card_fragment and passes
 * it to bind. bind checks the five ids in a fixed order and constructs the binding only when all
 * are found. The binding only holds the views; any wiring between the tab layout and the pager
 * happens in the callers.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import tmsa.pv.adarsh.R;

public final class JobCardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FloatingActionButton delete;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayoutCompat loutTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private JobCardFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FloatingActionButton delete, @NonNull FloatingActionButton fab,
      @NonNull LinearLayoutCompat loutTab, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.delete = delete;
    this.fab = fab;
    this.loutTab = loutTab;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params. The caller is responsible for
    // attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. The manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.job_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCardFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Both floating action buttons are required. A layout variant that drops either one fails
      // here with that id in the message.
      id = R.id.delete;
      FloatingActionButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast expects a LinearLayoutCompat at the top of the layout and throws
      // ClassCastException otherwise.
      return new JobCardFragmentBinding((LinearLayoutCompat) rootView, delete, fab, loutTab,
          tabLayout, viewPager2);
    }
    // The reported name is always the first absent id in check order. For example, if tabLayout
    // and viewPager2 are both missing, only the tabLayout resource is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
