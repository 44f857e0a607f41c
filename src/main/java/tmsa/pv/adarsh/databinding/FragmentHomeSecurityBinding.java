/*
 * Binds the views of R.layout.fragment_home_security to typed final fields so callers reach them
 * without their own findViewById calls. There are two ways to get an instance. Either inflate
 * overload builds the layout and passes the inflated root to bind, or bind can be called on a view
 * tree that already exists. bind checks the required views in field order and stops at the first
 * one it cannot find. A returned binding therefore holds ten non-null child views plus the
 * ScrollView root.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tmsa.pv.adarsh.R;

public final class FragmentHomeSecurityBinding implements ViewBinding {
    /**
     * Private and typed as ScrollView; getRoot is its only accessor, so callers see the concrete
     * scroll container rather than a plain View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView welcome;

    @NonNull
    public final TextView refreshData;

    @NonNull
    public final TextView tvGateInCount;

    @NonNull
    public final TextView tvGateOutCount;

    @NonNull
    public final TextView tvRTExitCount;

    @NonNull
    public final TextView tvRTReEntryCount;

    @NonNull
    public final Button btnVehicleEntry;

    @NonNull
    public final Button btnVehicleExit;

    @NonNull
    public final Button btnRoadtestExit;

    @NonNull
    public final Button btnRoadtestReentry;

    private FragmentHomeSecurityBinding(@NonNull ScrollView rootView, @NonNull TextView welcome, @NonNull TextView refreshData, @NonNull TextView tvGateInCount, @NonNull TextView tvGateOutCount, @NonNull TextView tvRTExitCount, @NonNull TextView tvRTReEntryCount, @NonNull Button btnVehicleEntry, @NonNull Button btnVehicleExit, @NonNull Button btnRoadtestExit, @NonNull Button btnRoadtestReentry) {
        this.rootView = rootView;
        this.welcome = welcome;
        this.refreshData = refreshData;
        this.tvGateInCount = tvGateInCount;
        this.tvGateOutCount = tvGateOutCount;
        this.tvRTExitCount = tvRTExitCount;
        this.tvRTReEntryCount = tvRTReEntryCount;
        this.btnVehicleEntry = btnVehicleEntry;
        this.btnVehicleExit = btnVehicleExit;
        this.btnRoadtestExit = btnRoadtestExit;
        this.btnRoadtestReentry = btnRoadtestReentry;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to ScrollView, a covariant override that Java
     * allows.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent build the root's layout params,
        // while the inflater still returns the inflated root rather than the parent, which bind
        // needs. Attaching is done by hand below. When attachToParent is true, parent must not be
        // null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_home_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeSecurityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the absent view's
        // resource id. For example, if tvGateOutCount is absent, the later lookups never run and
        // the message names tvGateOutCount. The label and the String after the block share the
        // name missingId, which Java permits because labels have their own namespace.
        missingId: {
            id = R.id.welcome;
            TextView welcome = ViewBindings.findChildViewById(rootView, id);
            if (welcome == null) {
                break missingId;
            }

            id = R.id.refreshData;
            TextView refreshData = ViewBindings.findChildViewById(rootView, id);
            if (refreshData == null) {
                break missingId;
            }

            id = R.id.tvGateInCount;
            TextView tvGateInCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGateInCount == null) {
                break missingId;
            }

            id = R.id.tvGateOutCount;
            TextView tvGateOutCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGateOutCount == null) {
                break missingId;
            }

            id = R.id.tvRTExitCount;
            TextView tvRTExitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRTExitCount == null) {
                break missingId;
            }

            id = R.id.tvRTReEntryCount;
            TextView tvRTReEntryCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRTReEntryCount == null) {
                break missingId;
            }

            id = R.id.btnVehicleEntry;
            Button btnVehicleEntry = ViewBindings.findChildViewById(rootView, id);
            if (btnVehicleEntry == null) {
                break missingId;
            }

            id = R.id.btnVehicleExit;
            Button btnVehicleExit = ViewBindings.findChildViewById(rootView, id);
            if (btnVehicleExit == null) {
                break missingId;
            }

            id = R.id.btnRoadtestExit;
            Button btnRoadtestExit = ViewBindings.findChildViewById(rootView, id);
            if (btnRoadtestExit == null) {
                break missingId;
            }

            id = R.id.btnRoadtestReentry;
            Button btnRoadtestReentry = ViewBindings.findChildViewById(rootView, id);
            if (btnRoadtestReentry == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ScrollView; any other root type
            // fails here with ClassCastException.
            return new FragmentHomeSecurityBinding((ScrollView) rootView, welcome, refreshData, tvGateInCount, tvGateOutCount, tvRTExitCount, tvRTReEntryCount, btnVehicleEntry, btnVehicleExit, btnRoadtestExit, btnRoadtestReentry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
