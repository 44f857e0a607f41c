/*
 * Holds typed references to the fragment_home layout: four text views, a LinearLayout and a
 * RecyclerView under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * finds each child by id in field order. bind either returns a binding with all six set or throws
 * a NullPointerException naming the first id it could not find.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tmsa.pv.adarsh.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView5;

    /**
     * requestBtnLay is a LinearLayout found under the root, distinct from the root LinearLayout
     * returned by getRoot.
     */
    @NonNull
    public final LinearLayout requestBtnLay;

    @NonNull
    public final RecyclerView recyclerViewHome;

    /**
     * Private; only bind calls it, with views already null-checked.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView textView4, @NonNull TextView textView3, @NonNull TextView textView5, @NonNull LinearLayout requestBtnLay, @NonNull RecyclerView recyclerViewHome) {
        this.rootView = rootView;
        this.textView = textView;
        this.textView4 = textView4;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.requestBtnLay = requestBtnLay;
        this.recyclerViewHome = recyclerViewHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is free-standing and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root instead of parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run textView, textView4, textView3, textView5, requestBtnLay, recyclerViewHome;
        // textView4 comes before textView3, so if both are missing, textView4 is reported.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.requestBtnLay;
            LinearLayout requestBtnLay = ViewBindings.findChildViewById(rootView, id);
            if (requestBtnLay == null) {
                break missingId;
            }

            id = R.id.recyclerViewHome;
            RecyclerView recyclerViewHome = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHome == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentHomeBinding((LinearLayout) rootView, textView, textView4, textView3, textView5, requestBtnLay, recyclerViewHome);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
