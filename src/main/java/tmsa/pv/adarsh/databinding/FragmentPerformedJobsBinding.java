/*
 * Binds the 28 required views of R.layout.fragment_performed_jobs, under a NestedScrollView root,
 * to public final fields. Both inflate overloads end in bind. bind looks the views up one by one
 * in field order and either returns a fully populated instance or throws for the first view it
 * cannot find, so no field of a returned binding is null. The fields hold the views only; text,
 * selection and list contents are read through the views themselves, for example
 * TextInputLayout.getEditText for the text input fields.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import tmsa.pv.adarsh.R;

public final class FragmentPerformedJobsBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot, which keeps the NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView srId;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final ProgressBar progress;

    /**
     * Like the other TextInputLayout fields, this is the Material wrapper, not the edit field. Its
     * text is reached through getEditText(), which returns null if the wrapper holds no EditText.
     */
    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextInputLayout textInputLayout2;

    @NonNull
    public final TextInputLayout textInputLayoutFaultCode;

    /**
     * The group and the two radio buttons below are three separate lookups, and bind requires each
     * of them to be present on its own.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final RadioButton radioButtonDesc;

    @NonNull
    public final TextInputLayout textInputLayout3;

    @NonNull
    public final TextInputLayout textInputRate;

    @NonNull
    public final TextInputLayout textInputLayout4;

    @NonNull
    public final TextInputLayout textInputLayout6;

    @NonNull
    public final TextInputLayout textInputLayout7;

    @NonNull
    public final TextInputLayout textInputLayout8;

    @NonNull
    public final TextInputLayout textInputLayout9;

    /**
     * Typed AppCompatButton, so the view under this id must be an AppCompatButton or a subclass.
     * The same holds for button2, button4, buttonAdd and buttonProceed.
     */
    @NonNull
    public final AppCompatButton buttonCalculator;

    @NonNull
    public final AppCompatButton button2;

    @NonNull
    public final AppCompatButton button4;

    @NonNull
    public final LinearLayoutCompat loutSubContract;

    @NonNull
    public final TextInputLayout textInputLayout11;

    @NonNull
    public final TextInputLayout textInputLayout12;

    @NonNull
    public final TextInputLayout textInputLayout13;

    @NonNull
    public final TextInputLayout textInputLayout14;

    @NonNull
    public final AppCompatButton buttonAdd;

    @NonNull
    public final LinearLayoutCompat loutAddJob;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton buttonProceed;

    /**
     * Private, so every instance comes from bind, which passes the views in the same order as the
     * fields are declared.
     */
    private FragmentPerformedJobsBinding(@NonNull NestedScrollView rootView, @NonNull TextView srId, @NonNull TextView textView9, @NonNull ProgressBar progress, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayoutFaultCode, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton, @NonNull RadioButton radioButtonDesc, @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputRate, @NonNull TextInputLayout textInputLayout4, @NonNull TextInputLayout textInputLayout6, @NonNull TextInputLayout textInputLayout7, @NonNull TextInputLayout textInputLayout8, @NonNull TextInputLayout textInputLayout9, @NonNull AppCompatButton buttonCalculator, @NonNull AppCompatButton button2, @NonNull AppCompatButton button4, @NonNull LinearLayoutCompat loutSubContract, @NonNull TextInputLayout textInputLayout11, @NonNull TextInputLayout textInputLayout12, @NonNull TextInputLayout textInputLayout13, @NonNull TextInputLayout textInputLayout14, @NonNull AppCompatButton buttonAdd, @NonNull LinearLayoutCompat loutAddJob, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton buttonProceed) {
        this.rootView = rootView;
        this.srId = srId;
        this.textView9 = textView9;
        this.progress = progress;
        this.textInputLayout = textInputLayout;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayoutFaultCode = textInputLayoutFaultCode;
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
        this.radioButtonDesc = radioButtonDesc;
        this.textInputLayout3 = textInputLayout3;
        this.textInputRate = textInputRate;
        this.textInputLayout4 = textInputLayout4;
        this.textInputLayout6 = textInputLayout6;
        this.textInputLayout7 = textInputLayout7;
        this.textInputLayout8 = textInputLayout8;
        this.textInputLayout9 = textInputLayout9;
        this.buttonCalculator = buttonCalculator;
        this.button2 = button2;
        this.button4 = button4;
        this.loutSubContract = loutSubContract;
        this.textInputLayout11 = textInputLayout11;
        this.textInputLayout12 = textInputLayout12;
        this.textInputLayout13 = textInputLayout13;
        this.textInputLayout14 = textInputLayout14;
        this.buttonAdd = buttonAdd;
        this.loutAddJob = loutAddJob;
        this.recyclerView = recyclerView;
        this.buttonProceed = buttonProceed;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPerformedJobsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent-derived layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPerformedJobsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so that the inflater returns the NestedScrollView itself,
        // which bind needs. parent is still passed so it can supply the root's layout params, and
        // attaching is done by addView below. Passing attachToParent true with a null parent ends
        // in a NullPointerException from that call.
        View root = inflater.inflate(R.layout.fragment_performed_jobs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPerformedJobsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as a forward jump: each failed lookup breaks out with id still
        // set to the id it just searched, and only a run through all 28 lookups reaches the
        // return. Order decides the message. For example, if both textInputLayout8 and buttonAdd
        // are absent, the lookups stop at textInputLayout8 and that is the name reported.
        missingId: {
            id = R.id.srId;
            // findChildViewById is generic, so the declared local type is the cast target. A view
            // of another class under this id fails with ClassCastException at the assignment, not
            // with the missing-view error below.
            TextView srId = ViewBindings.findChildViewById(rootView, id);
            if (srId == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.progress;
            // The view under this id must be a ProgressBar or a subclass for the inferred cast to
            // pass.
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout2;
            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout2 == null) {
                break missingId;
            }

            id = R.id.textInputLayoutFaultCode;
            TextInputLayout textInputLayoutFaultCode = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutFaultCode == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.radioButtonDesc;
            RadioButton radioButtonDesc = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonDesc == null) {
                break missingId;
            }

            id = R.id.textInputLayout3;
            TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout3 == null) {
                break missingId;
            }

            id = R.id.textInputRate;
            TextInputLayout textInputRate = ViewBindings.findChildViewById(rootView, id);
            if (textInputRate == null) {
                break missingId;
            }

            id = R.id.textInputLayout4;
            TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout4 == null) {
                break missingId;
            }

            id = R.id.textInputLayout6;
            TextInputLayout textInputLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout6 == null) {
                break missingId;
            }

            id = R.id.textInputLayout7;
            TextInputLayout textInputLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout7 == null) {
                break missingId;
            }

            id = R.id.textInputLayout8;
            TextInputLayout textInputLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout8 == null) {
                break missingId;
            }

            id = R.id.textInputLayout9;
            TextInputLayout textInputLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout9 == null) {
                break missingId;
            }

            id = R.id.buttonCalculator;
            AppCompatButton buttonCalculator = ViewBindings.findChildViewById(rootView, id);
            if (buttonCalculator == null) {
                break missingId;
            }

            id = R.id.button2;
            AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button4;
            AppCompatButton button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.loutSubContract;
            // LinearLayoutCompat is not a supertype of LinearLayout, so a plain LinearLayout under
            // this id would fail the inferred cast.
            LinearLayoutCompat loutSubContract = ViewBindings.findChildViewById(rootView, id);
            if (loutSubContract == null) {
                break missingId;
            }

            id = R.id.textInputLayout11;
            TextInputLayout textInputLayout11 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout11 == null) {
                break missingId;
            }

            id = R.id.textInputLayout12;
            TextInputLayout textInputLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout12 == null) {
                break missingId;
            }

            id = R.id.textInputLayout13;
            TextInputLayout textInputLayout13 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout13 == null) {
                break missingId;
            }

            id = R.id.textInputLayout14;
            TextInputLayout textInputLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout14 == null) {
                break missingId;
            }

            id = R.id.buttonAdd;
            AppCompatButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.loutAddJob;
            LinearLayoutCompat loutAddJob = ViewBindings.findChildViewById(rootView, id);
            if (loutAddJob == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.buttonProceed;
            AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
            if (buttonProceed == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded. The cast requires the layout root to
            // be a NestedScrollView; any other root type throws ClassCastException.
            return new FragmentPerformedJobsBinding((NestedScrollView) rootView, srId, textView9, progress, textInputLayout, textInputLayout2, textInputLayoutFaultCode, radioGroup, radioButton, radioButtonDesc, textInputLayout3, textInputRate, textInputLayout4, textInputLayout6, textInputLayout7, textInputLayout8, textInputLayout9, buttonCalculator, button2, button4, loutSubContract, textInputLayout11, textInputLayout12, textInputLayout13, textInputLayout14, buttonAdd, loutAddJob, recyclerView, buttonProceed);
        }
        // getResourceName turns the int id back into the package:type/entry form, so the message
        // ends in id/recyclerView when that view is absent. It throws Resources.NotFoundException
        // for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Because the check runs inside bind, a layout lacking any of the 28 ids fails the first
        // time bind runs, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
