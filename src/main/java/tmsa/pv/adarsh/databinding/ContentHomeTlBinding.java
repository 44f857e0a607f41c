/*
 * Wraps the content_home_tl layout, whose ConstraintLayout root holds one required
 * FragmentContainerView. It looks up the same nav_host_fragment_content_home id as
 * ContentHomeBinding, just in a different layout file. Both inflate overloads end in bind, where
 * the single lookup either succeeds or throws a NullPointerException naming that id.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ContentHomeTlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContentHome;

  private ContentHomeTlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContentHome) {
    this.rootView = rootView;
    this.navHostFragmentContentHome = navHostFragmentContentHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeTlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from XML, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeTlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is passed to bind. A non-null parent
    // only shapes its LayoutParams, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.content_home_tl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeTlBinding bind(@NonNull View rootView) {
    // A null result means the id is absent from content_home_tl.
    FragmentContainerView navHostFragmentContentHome = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment_content_home);
    if (navHostFragmentContentHome == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.nav_host_fragment_content_home);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ContentHomeTlBinding((ConstraintLayout) rootView, navHostFragmentContentHome);
  }
}
