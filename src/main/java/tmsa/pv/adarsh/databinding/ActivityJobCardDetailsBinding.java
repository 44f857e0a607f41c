/*
 * View binding for activity_job_card_details: a back icon, a job card number text, an included
 * layout bound as LayoutSrPendingBinding, a tab row and a ViewPager2 under a LinearLayoutCompat
 * root. bind looks these up in declaration order and binds the included layout as soon as its view
 * is found. It either returns the binding or throws a NullPointerException naming the first
 * missing id. The inflate methods inflate the layout detached and pass its root to bind.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import tmsa.pv.adarsh.R;

public final class ActivityJobCardDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final TextView txtJcNo;

    /**
     * loutSr holds the binding of the included layout, not a view; the views inside it are reached
     * through this field.
     */
    @NonNull
    public final LayoutSrPendingBinding loutSr;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityJobCardDetailsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView txtJcNo, @NonNull LayoutSrPendingBinding loutSr, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.txtJcNo = txtJcNo;
        this.loutSr = loutSr;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so bind receives the layout root; the parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_job_card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobCardDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break reports the first gap. For example, a missing
        // txtJcNo stops the chain before loutSr, tabLayout and viewPager2 are searched.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.txtJcNo;
            TextView txtJcNo = ViewBindings.findChildViewById(rootView, id);
            if (txtJcNo == null) {
                break missingId;
            }

            id = R.id.loutSr;
            View loutSr = ViewBindings.findChildViewById(rootView, id);
            if (loutSr == null) {
                break missingId;
            }
            // Binding the included layout checks its own children; a miss there throws from
            // LayoutSrPendingBinding.bind before tabLayout is looked up.
            LayoutSrPendingBinding binding_loutSr = LayoutSrPendingBinding.bind(loutSr);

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

            // The cast requires the layout's root element to be a LinearLayoutCompat.
            return new ActivityJobCardDetailsBinding((LinearLayoutCompat) rootView, ivBack, txtJcNo, binding_loutSr, tabLayout, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
