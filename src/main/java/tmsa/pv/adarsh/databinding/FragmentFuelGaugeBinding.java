/*
 * Holds typed references to seven views of the fragment_fuel_gauge layout under a
 * LinearLayoutCompat root: three text views, a FrameLayout, a pointer image and two buttons. Both
 * inflate overloads end in bind, which looks up each id in field order. It returns a binding only
 * when all seven are present; otherwise it throws a NullPointerException carrying the resource
 * name of the first id not found. Callers therefore never receive a binding with a null field.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tmsa.pv.adarsh.R;

public final class FragmentFuelGaugeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView srId;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final FrameLayout loutMeter;

    @NonNull
    public final ImageView imageViewPinPointer;

    @NonNull
    public final TextView textViewPercentage;

    @NonNull
    public final AppCompatButton buttonMinus;

    /**
     * Named exactly after R.id.buttonplus, lower-case p included, unlike buttonMinus.
     */
    @NonNull
    public final AppCompatButton buttonplus;

    /**
     * Private; bind is the only caller and has null-checked every argument.
     */
    private FragmentFuelGaugeBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView srId, @NonNull TextView textView9, @NonNull FrameLayout loutMeter, @NonNull ImageView imageViewPinPointer, @NonNull TextView textViewPercentage, @NonNull AppCompatButton buttonMinus, @NonNull AppCompatButton buttonplus) {
        this.rootView = rootView;
        this.srId = srId;
        this.textView9 = textView9;
        this.loutMeter = loutMeter;
        this.imageViewPinPointer = imageViewPinPointer;
        this.textViewPercentage = textViewPercentage;
        this.buttonMinus = buttonMinus;
        this.buttonplus = buttonplus;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuelGaugeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params; the caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuelGaugeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout's own root; attaching is handled by the
        // check below.
        View root = inflater.inflate(R.layout.fragment_fuel_gauge, parent, false);
        // Requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuelGaugeBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in the order srId, textView9, loutMeter, imageViewPinPointer,
        // textViewPercentage, buttonMinus, buttonplus; id is set before each, so after a break it
        // names the one that failed.
        missingId: {
            id = R.id.srId;
            TextView srId = ViewBindings.findChildViewById(rootView, id);
            if (srId == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.loutMeter;
            FrameLayout loutMeter = ViewBindings.findChildViewById(rootView, id);
            if (loutMeter == null) {
                break missingId;
            }

            id = R.id.imageViewPinPointer;
            ImageView imageViewPinPointer = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPinPointer == null) {
                break missingId;
            }

            id = R.id.textViewPercentage;
            TextView textViewPercentage = ViewBindings.findChildViewById(rootView, id);
            if (textViewPercentage == null) {
                break missingId;
            }

            id = R.id.buttonMinus;
            AppCompatButton buttonMinus = ViewBindings.findChildViewById(rootView, id);
            if (buttonMinus == null) {
                break missingId;
            }

            id = R.id.buttonplus;
            AppCompatButton buttonplus = ViewBindings.findChildViewById(rootView, id);
            if (buttonplus == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayoutCompat.
            return new FragmentFuelGaugeBinding((LinearLayoutCompat) rootView, srId, textView9, loutMeter, imageViewPinPointer, textViewPercentage, buttonMinus, buttonplus);
        }
        // Example: if only buttonplus is absent, the first six lookups pass, id is
        // R.id.buttonplus, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
