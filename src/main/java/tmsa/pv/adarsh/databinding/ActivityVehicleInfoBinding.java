/*
 * View binding for activity_vehicle_info: a back icon, two search tab labels, a search field with
 * a clear icon and a submit button, an info container, a tab row and a ViewPager2 under a
 * LinearLayoutCompat root. bind looks up the nine children in declaration order. It returns the
 * binding only if all are present, or otherwise throws a NullPointerException naming the first
 * missing id. The inflate methods inflate the layout detached and pass its root to bind.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import tmsa.pv.adarsh.R;

public final class ActivityVehicleInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * The field names are camel-case forms of the layout ids: tab_search_1 becomes tabSearch1,
     * ic_close becomes icClose and lout_info becomes loutInfo.
     */
    @NonNull
    public final AppCompatTextView tabSearch1;

    @NonNull
    public final AppCompatTextView tabSearch2;

    @NonNull
    public final AppCompatEditText searchField;

    @NonNull
    public final AppCompatImageView icClose;

    @NonNull
    public final AppCompatTextView buttonSubmit;

    @NonNull
    public final LinearLayoutCompat loutInfo;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityVehicleInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tabSearch1, @NonNull AppCompatTextView tabSearch2, @NonNull AppCompatEditText searchField, @NonNull AppCompatImageView icClose, @NonNull AppCompatTextView buttonSubmit, @NonNull LinearLayoutCompat loutInfo, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabSearch1 = tabSearch1;
        this.tabSearch2 = tabSearch2;
        this.searchField = searchField;
        this.icClose = icClose;
        this.buttonSubmit = buttonSubmit;
        this.loutInfo = loutInfo;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false the inflated root is returned rather than the parent; adding it below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vehicle_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleInfoBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so leaving this labelled block reports the first
        // absent view. For example, if searchField is missing, ic_close through viewPager2 are
        // never looked up and the message names searchField.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tab_search_1;
            AppCompatTextView tabSearch1 = ViewBindings.findChildViewById(rootView, id);
            if (tabSearch1 == null) {
                break missingId;
            }

            id = R.id.tab_search_2;
            AppCompatTextView tabSearch2 = ViewBindings.findChildViewById(rootView, id);
            if (tabSearch2 == null) {
                break missingId;
            }

            id = R.id.searchField;
            AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.ic_close;
            AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.buttonSubmit;
            AppCompatTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.lout_info;
            LinearLayoutCompat loutInfo = ViewBindings.findChildViewById(rootView, id);
            if (loutInfo == null) {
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

            // Reached only when all nine lookups succeed; the cast requires a LinearLayoutCompat
            // root.
            return new ActivityVehicleInfoBinding((LinearLayoutCompat) rootView, ivBack, tabSearch1, tabSearch2, searchField, icClose, buttonSubmit, loutInfo, tabLayout, viewPager2);
        }
        // getResourceName expands the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
