/*
 * Wraps the content_home layout, whose ConstraintLayout root holds one required
 * FragmentContainerView, and offers the usual inflate and bind entry points. Both inflate
 * overloads end in bind, so the single lookup there is the only place a missing container is
 * detected.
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

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContentHome;

  private ContentHomeBinding(@NonNull ConstraintLayout rootView,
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
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from XML, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below through addView, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed; the error path names the id
    // directly.
    FragmentContainerView navHostFragmentContentHome = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment_content_home);
    if (navHostFragmentContentHome == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.nav_host_fragment_content_home);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ContentHomeBinding((ConstraintLayout) rootView, navHostFragmentContentHome);
  }
}
