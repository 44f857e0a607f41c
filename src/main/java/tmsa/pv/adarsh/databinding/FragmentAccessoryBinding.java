/*
 * Wraps the inflated fragment_accessory layout, whose root is a NestedScrollView, and keeps direct
 * references to seven of its child views so callers need no repeated ID lookups. Both inflate
 * overloads end in bind, and callers holding an already inflated view can call bind directly. bind
 * resolves every child before it calls the constructor, so an instance exists only when all seven
 * references are non-null; otherwise it throws NullPointerException naming the first ID it could
 * not find.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentAccessoryBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final LinearLayoutCompat loutSrNum;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView srId;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     */
    private FragmentAccessoryBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayoutCompat loutSrNum, @NonNull RecyclerView recyclerView,
            @NonNull TextView srId, @NonNull TextView textView10, @NonNull TextView textView6,
            @NonNull TextView textView9, @NonNull View view) {
        this.rootView = rootView;
        this.loutSrNum = loutSrNum;
        this.recyclerView = recyclerView;
        this.srId = srId;
        this.textView10 = textView10;
        this.textView6 = textView6;
        this.textView9 = textView9;
        this.view = view;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccessoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params;
        // attaching is done by hand below. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_accessory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccessoryBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.lout_sr_num;
            LinearLayoutCompat loutSrNum = ViewBindings.findChildViewById(rootView, id);
            if (loutSrNum == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.srId;
            TextView srId = ViewBindings.findChildViewById(rootView, id);
            if (srId == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a NestedScrollView; any other root
            // type throws ClassCastException here, not the missing-view error below.
            return new FragmentAccessoryBinding((NestedScrollView) rootView, loutSrNum,
                    recyclerView, srId, textView10, textView6, textView9, view);
        }
        // Reached only through a break, so id still holds the lookup that failed: if srId is
        // absent, id is R.id.srId and the message names that resource as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
