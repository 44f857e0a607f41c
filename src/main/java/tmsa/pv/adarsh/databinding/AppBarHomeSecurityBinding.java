/*
 * Holds typed references to the app_bar_home_security layout's toolbar, back text, profile image
 * and a FragmentContainerView under a CoordinatorLayout root. inflate builds the view tree and
 * passes it to bind, which looks the four children up in order. The binding is built only when all
 * four exist. Otherwise a NullPointerException names the first missing id.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tmsa.pv.adarsh.R;

public final class AppBarHomeSecurityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final AppCompatImageView btnProfile;

    /**
     * Found by the id nav_host_fragment_content_home; it is a FragmentContainerView, which hosts
     * fragments.
     */
    @NonNull
    public final FragmentContainerView navHostFragmentContentHome;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private AppBarHomeSecurityBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView btnBack, @NonNull AppCompatImageView btnProfile, @NonNull FragmentContainerView navHostFragmentContentHome) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnBack = btnBack;
        this.btnProfile = btnProfile;
        this.navHostFragmentContentHome = navHostFragmentContentHome;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarHomeSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarHomeSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false here the inflater returns the layout's own root; addView below attaches it
        // only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.app_bar_home_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarHomeSecurityBinding bind(@NonNull View rootView) {
        int id;
        // Checks run toolbar, btnBack, btnProfile, then the fragment container; the first one not
        // found is reported, since id keeps the last assigned value.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnProfile;
            AppCompatImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment_content_home;
            FragmentContainerView navHostFragmentContentHome = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentContentHome == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout; a different root type throws
            // ClassCastException.
            return new AppBarHomeSecurityBinding((CoordinatorLayout) rootView, toolbar, btnBack, btnProfile, navHostFragmentContentHome);
        }
        // Turns the integer id into its package:type/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
