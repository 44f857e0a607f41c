/*
 * View binding for the activity_home layout, whose DrawerLayout root holds an included app bar and
 * a NavigationView. bind finds the included app bar view and binds it with AppBarHomeBinding,
 * which checks that layout's own children, then finds the navigation view. Any missing id ends in
 * a NullPointerException naming it, and inflate only inflates the layout detached before calling
 * bind.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.navigation.NavigationView;
import tmsa.pv.adarsh.R;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarHomeBinding appBarHome;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull AppBarHomeBinding appBarHome,
            @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.appBarHome = appBarHome;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so that bind receives the DrawerLayout root itself;
        // attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_home;
            View appBarHome = ViewBindings.findChildViewById(rootView, id);
            if (appBarHome == null) {
                break missingId;
            }
            // Binding the included layout here means a missing view inside it fails in
            // AppBarHomeBinding.bind, before nav_view is looked up.
            AppBarHomeBinding binding_appBarHome = AppBarHomeBinding.bind(appBarHome);

            // drawerLayout is the root itself, so this field and getRoot() return the same object;
            // a root of another type fails this cast with ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityHomeBinding((DrawerLayout) rootView, binding_appBarHome, drawerLayout,
                    navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
