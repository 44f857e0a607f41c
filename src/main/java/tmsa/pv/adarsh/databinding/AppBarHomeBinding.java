/*
 * Holds typed references to seven views of the app_bar_home layout under a CoordinatorLayout root:
 * an app bar with its toolbar, a selection bar with a close icon and count text, a FrameLayout and
 * a bottom navigation view. Both inflate overloads inflate the layout and pass it to bind. bind
 * checks the seven ids one after another. It either builds the binding with all of them or throws
 * a NullPointerException naming the first id it could not find.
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

public final class AppBarHomeBinding implements ViewBinding {
    /**
     * Root CoordinatorLayout, exposed through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarlayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * loutSelected, icClose and txtSelectCount are looked up by the snake_case ids lout_selected,
     * ic_close and txt_select_count, so searching the layout for the field names will not find
     * them.
     */
    @NonNull
    public final RelativeLayout loutSelected;

    @NonNull
    public final AppCompatImageView icClose;

    @NonNull
    public final AppCompatTextView txtSelectCount;

    /**
     * Found by the id frame_layout.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final BottomNavigationView bottomNav;

    /**
     * Private; instances come only from bind, after all seven lookups succeed.
     */
    private AppBarHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarlayout, @NonNull Toolbar toolbar, @NonNull RelativeLayout loutSelected, @NonNull AppCompatImageView icClose, @NonNull AppCompatTextView txtSelectCount, @NonNull FrameLayout frameLayout, @NonNull BottomNavigationView bottomNav) {
        this.rootView = rootView;
        this.appbarlayout = appbarlayout;
        this.toolbar = toolbar;
        this.loutSelected = loutSelected;
        this.icClose = icClose;
        this.txtSelectCount = txtSelectCount;
        this.frameLayout = frameLayout;
        this.bottomNav = bottomNav;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, if given, only supplies layout params for the root; attaching happens below, and
        // only on request.
        View root = inflater.inflate(R.layout.app_bar_home, parent, false);
        // Calls addView on parent directly, so a null parent with attachToParent true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is reassigned before each one, so a break leaves it
        // at the missing view's id.
        missingId: {
            id = R.id.appbarlayout;
            AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarlayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.lout_selected;
            RelativeLayout loutSelected = ViewBindings.findChildViewById(rootView, id);
            if (loutSelected == null) {
                break missingId;
            }

            id = R.id.ic_close;
            AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.txt_select_count;
            AppCompatTextView txtSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectCount == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a CoordinatorLayout.
            return new AppBarHomeBinding((CoordinatorLayout) rootView, appbarlayout, toolbar, loutSelected, icClose, txtSelectCount, frameLayout, bottomNav);
        }
        // Example: with every view present except bottomNav, id is R.id.bottomNav here and the
        // message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
