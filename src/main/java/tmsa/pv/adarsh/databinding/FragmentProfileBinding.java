/*
 * Binds R.layout.fragment_profile to five TextView fields under a LinearLayout root. Either
 * inflate overload builds the layout and passes its root to bind. bind looks the five views up in
 * declaration order and throws on the first absent one, so a returned binding never holds a null
 * field.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tmsa.pv.adarsh.R;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHeaderName;

    @NonNull
    public final TextView tvDesignation;

    @NonNull
    public final TextView tvIdNumber;

    @NonNull
    public final TextView tvrBranch;

    @NonNull
    public final TextView tvLogout;

    private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeaderName, @NonNull TextView tvDesignation, @NonNull TextView tvIdNumber, @NonNull TextView tvrBranch, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.tvHeaderName = tvHeaderName;
        this.tvDesignation = tvDesignation;
        this.tvIdNumber = tvIdNumber;
        this.tvrBranch = tvrBranch;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater returns the LinearLayout root itself, which bind
        // requires. Attaching, when requested, happens through addView on a parent that must then
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves the absent view's id behind.
        // For example, if tvIdNumber is absent, tvrBranch and tvLogout are never searched and the
        // message names tvIdNumber.
        missingId: {
            id = R.id.tvHeaderName;
            TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderName == null) {
                break missingId;
            }

            id = R.id.tvDesignation;
            TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignation == null) {
                break missingId;
            }

            id = R.id.tvIdNumber;
            TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIdNumber == null) {
                break missingId;
            }

            id = R.id.tvrBranch;
            TextView tvrBranch = ViewBindings.findChildViewById(rootView, id);
            if (tvrBranch == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a different root element type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentProfileBinding((LinearLayout) rootView, tvHeaderName, tvDesignation, tvIdNumber, tvrBranch, tvLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
