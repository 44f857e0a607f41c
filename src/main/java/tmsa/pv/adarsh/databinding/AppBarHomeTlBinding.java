/*
 * Holds typed references to the views of the app_bar_home_tl layout: a CoordinatorLayout root with
 * an app bar, a toolbar, bottom navigation, a frame container, and a selection bar with a close
 * icon and a count text. Callers either inflate the layout through one of the two inflate
 * overloads or wrap an already inflated view with bind. Both paths end in bind, which looks up
 * every child once and fails at the first one that is absent. Once built, the references are
 * final, so later code reads them directly instead of calling findViewById again.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import tmsa.pv.adarsh.R;

public final class AppBarHomeTlBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a
   * CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final RelativeLayout loutSelected;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtSelectCount;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private AppBarHomeTlBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull BottomNavigationView bottomNav,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView icClose,
      @NonNull RelativeLayout loutSelected, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView txtSelectCount) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.bottomNav = bottomNav;
    this.frameLayout = frameLayout;
    this.icClose = icClose;
    this.loutSelected = loutSelected;
    this.toolbar = toolbar;
    this.txtSelectCount = txtSelectCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeTlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML get no LayoutParams, and the caller
    // must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeTlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater never attaches the root. A non-null parent still
    // supplies LayoutParams for it. Attaching by hand below keeps the inflated top view as the
    // object passed to bind, rather than the parent.
    View root = inflater.inflate(R.layout.app_bar_home_tl, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeTlBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // Lookups run in field order. If frame_layout is absent, id still holds R.id.frame_layout when
    // the break happens, the last four lookups are skipped, and the message ends in
    // id/frame_layout.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.lout_selected;
      RelativeLayout loutSelected = ViewBindings.findChildViewById(rootView, id);
      if (loutSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_select_count;
      AppCompatTextView txtSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCount == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new AppBarHomeTlBinding((CoordinatorLayout) rootView, appbarlayout, bottomNav,
          frameLayout, icClose, loutSelected, toolbar, txtSelectCount);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
