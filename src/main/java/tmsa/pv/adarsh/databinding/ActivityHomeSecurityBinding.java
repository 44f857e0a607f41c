/*
 * View binding for activity_home_security: a DrawerLayout root with an included app bar, a
 * navigation view, and a close button, name, description, menu entries and version text bound
 * directly. bind resolves the included app bar through AppBarHomeSecurityBinding, casts the root
 * to DrawerLayout, then looks up the eight remaining ids in order. The first absent id stops the
 * chain and is named in the thrown NullPointerException. The inflate methods only inflate the
 * layout detached and pass its root to bind.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.navigation.NavigationView;
import tmsa.pv.adarsh.R;

public final class ActivityHomeSecurityBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * This uses the same app_bar_home id as the other home screens, but the included layout is
     * bound with AppBarHomeSecurityBinding, so the field type follows that layout.
     */
    @NonNull
    public final AppBarHomeSecurityBinding appBarHome;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView homeBtn;

    @NonNull
    public final TextView vehicleMovement;

    @NonNull
    public final TextView logoutBtn;

    @NonNull
    public final TextView versionNumber;

    private ActivityHomeSecurityBinding(@NonNull DrawerLayout rootView, @NonNull AppBarHomeSecurityBinding appBarHome, @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView, @NonNull ImageView closeBtn, @NonNull TextView name, @NonNull TextView description, @NonNull TextView homeBtn, @NonNull TextView vehicleMovement, @NonNull TextView logoutBtn, @NonNull TextView versionNumber) {
        this.rootView = rootView;
        this.appBarHome = appBarHome;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.closeBtn = closeBtn;
        this.name = name;
        this.description = description;
        this.homeBtn = homeBtn;
        this.vehicleMovement = vehicleMovement;
        this.logoutBtn = logoutBtn;
        this.versionNumber = versionNumber;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps the DrawerLayout as the returned view; adding it to the parent
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeSecurityBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break reports exactly the first gap. For example,
        // if logoutBtn is absent, id is left at R.id.logoutBtn, versionNumber is never searched,
        // and the message names logoutBtn.
        missingId: {
            id = R.id.app_bar_home;
            View appBarHome = ViewBindings.findChildViewById(rootView, id);
            if (appBarHome == null) {
                break missingId;
            }
            // A missing view inside the included app bar throws from
            // AppBarHomeSecurityBinding.bind, before any of the lookups below run.
            AppBarHomeSecurityBinding binding_appBarHome = AppBarHomeSecurityBinding.bind(appBarHome);

            // drawerLayout is the same object as the root. Because the cast comes before the
            // nav_view lookup, a root of the wrong type throws ClassCastException even when later
            // ids are also missing.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.homeBtn;
            TextView homeBtn = ViewBindings.findChildViewById(rootView, id);
            if (homeBtn == null) {
                break missingId;
            }

            id = R.id.vehicleMovement;
            TextView vehicleMovement = ViewBindings.findChildViewById(rootView, id);
            if (vehicleMovement == null) {
                break missingId;
            }

            id = R.id.logoutBtn;
            TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            id = R.id.versionNumber;
            TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
            if (versionNumber == null) {
                break missingId;
            }

            // Built only after the included binding and all eight direct lookups have succeeded.
            return new ActivityHomeSecurityBinding((DrawerLayout) rootView, binding_appBarHome, drawerLayout, navView, closeBtn, name, description, homeBtn, vehicleMovement, logoutBtn, versionNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
