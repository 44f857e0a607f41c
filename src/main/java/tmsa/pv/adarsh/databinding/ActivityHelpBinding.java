/*
 * View binding for the activity_help layout: a ViewPager, skip and next buttons and four slide
 * text views under a LinearLayout root. inflate(inflater) delegates with no parent and no
 * attaching. The three-argument inflate inflates the layout detached, optionally adds the root to
 * the parent and calls bind. bind checks the seven children in the order they are declared and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import tmsa.pv.adarsh.R;

public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final Button idBtnSkip;

    @NonNull
    public final TextView idTVSlideOne;

    @NonNull
    public final TextView idTVSlideTwo;

    @NonNull
    public final TextView idTVSlideThree;

    @NonNull
    public final TextView idTVSlideFour;

    @NonNull
    public final Button idBtnNext;

    private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull Button idBtnSkip, @NonNull TextView idTVSlideOne, @NonNull TextView idTVSlideTwo, @NonNull TextView idTVSlideThree, @NonNull TextView idTVSlideFour, @NonNull Button idBtnNext) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.idBtnSkip = idBtnSkip;
        this.idTVSlideOne = idTVSlideOne;
        this.idTVSlideTwo = idTVSlideTwo;
        this.idTVSlideThree = idTVSlideThree;
        this.idTVSlideFour = idTVSlideFour;
        this.idBtnNext = idBtnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; passing true would make
        // inflate return the parent, which bind cannot use.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        // parent must be non-null on this path; the one-argument inflate passes false and never
        // reaches it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so leaving this labelled block carries the id of the
        // first child not found, and the later lookups are skipped. For example, if only
        // idTVSlideThree is absent, the message names it and idTVSlideFour and idBtnNext are never
        // searched.
        missingId: {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.idBtnSkip;
            Button idBtnSkip = ViewBindings.findChildViewById(rootView, id);
            if (idBtnSkip == null) {
                break missingId;
            }

            id = R.id.idTVSlideOne;
            TextView idTVSlideOne = ViewBindings.findChildViewById(rootView, id);
            if (idTVSlideOne == null) {
                break missingId;
            }

            id = R.id.idTVSlideTwo;
            TextView idTVSlideTwo = ViewBindings.findChildViewById(rootView, id);
            if (idTVSlideTwo == null) {
                break missingId;
            }

            id = R.id.idTVSlideThree;
            TextView idTVSlideThree = ViewBindings.findChildViewById(rootView, id);
            if (idTVSlideThree == null) {
                break missingId;
            }

            id = R.id.idTVSlideFour;
            TextView idTVSlideFour = ViewBindings.findChildViewById(rootView, id);
            if (idTVSlideFour == null) {
                break missingId;
            }

            id = R.id.idBtnNext;
            Button idBtnNext = ViewBindings.findChildViewById(rootView, id);
            if (idBtnNext == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires a LinearLayout root.
            return new ActivityHelpBinding((LinearLayout) rootView, viewPager, idBtnSkip, idTVSlideOne, idTVSlideTwo, idTVSlideThree, idTVSlideFour, idBtnNext);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
