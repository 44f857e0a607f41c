/*
 * Gives typed access to the fourteen child views and the root of the activity_part_stock_query
 * layout. The inflate overloads produce the tree and pass it to bind, which callers may also use
 * on a tree they already hold. bind resolves each view by id in a fixed sequence and either
 * returns a binding with all of them or throws naming the first one missing. A returned binding
 * keeps those references for its lifetime and never repeats the lookups.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

/**
 * Instances come only from bind, since the constructor is private, so no field of a returned
 * object is null.
 */
public final class ActivityPartStockQueryBinding implements ViewBinding {
    /**
     * Exposed by getRoot; typed LinearLayoutCompat because bind casts the root to that class.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat btnEmail;

    @NonNull
    public final LinearLayoutCompat btnReset;

    @NonNull
    public final AppCompatTextView btnSelectParts;

    @NonNull
    public final AppCompatTextView buttonSubmit;

    @NonNull
    public final EditText editTextPpl;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayoutCompat loutPartList;

    @NonNull
    public final LinearLayoutCompat loutPartListEdit;

    @NonNull
    public final LinearLayoutCompat loutSuggestion;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewParts;

    @NonNull
    public final RecyclerView rvPartsEdit;

    @NonNull
    public final TextInputLayout textInputPpl;

    /**
     * Receives the root and the fourteen children in bind's lookup order and only copies the
     * references.
     */
    private ActivityPartStockQueryBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat btnEmail, @NonNull LinearLayoutCompat btnReset,
            @NonNull AppCompatTextView btnSelectParts, @NonNull AppCompatTextView buttonSubmit,
            @NonNull EditText editTextPpl, @NonNull AppCompatImageView ivBack,
            @NonNull LinearLayoutCompat loutPartList, @NonNull LinearLayoutCompat loutPartListEdit,
            @NonNull LinearLayoutCompat loutSuggestion, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewParts,
            @NonNull RecyclerView rvPartsEdit, @NonNull TextInputLayout textInputPpl) {
        this.rootView = rootView;
        this.btnEmail = btnEmail;
        this.btnReset = btnReset;
        this.btnSelectParts = btnSelectParts;
        this.buttonSubmit = buttonSubmit;
        this.editTextPpl = editTextPpl;
        this.ivBack = ivBack;
        this.loutPartList = loutPartList;
        this.loutPartListEdit = loutPartListEdit;
        this.loutSuggestion = loutSuggestion;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recyclerViewParts = recyclerViewParts;
        this.rvPartsEdit = rvPartsEdit;
        this.textInputPpl = textInputPpl;
    }

    /**
     * Returns the root as LinearLayoutCompat instead of View, sparing callers a cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPartStockQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPartStockQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build fitting layout parameters for the root. Attaching is
        // left to the addView below, which throws NullPointerException when attachToParent is true
        // and parent is null.
        View root = inflater.inflate(R.layout.activity_part_stock_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks every required view and fails on the first one missing, so later views are not
     * examined in that call. A found view of an unfitting class throws ClassCastException at its
     * assignment.
     */
    @NonNull
    public static ActivityPartStockQueryBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Ids with underscores become camel-cased fields, so btn_email is btnEmail and
            // btn_select_parts is btnSelectParts.
            id = R.id.btn_email;
            LinearLayoutCompat btnEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            LinearLayoutCompat btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            // btnSelectParts and buttonSubmit are bound as AppCompatTextView, so their fields
            // offer text-view methods, not button ones.
            id = R.id.btn_select_parts;
            AppCompatTextView btnSelectParts = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectParts == null) {
                break missingId;
            }

            id = R.id.buttonSubmit;
            AppCompatTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.editTextPpl;
            EditText editTextPpl = ViewBindings.findChildViewById(rootView, id);
            if (editTextPpl == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lout_part_list;
            LinearLayoutCompat loutPartList = ViewBindings.findChildViewById(rootView, id);
            if (loutPartList == null) {
                break missingId;
            }

            id = R.id.lout_part_list_edit;
            LinearLayoutCompat loutPartListEdit = ViewBindings.findChildViewById(rootView, id);
            if (loutPartListEdit == null) {
                break missingId;
            }

            id = R.id.lout_suggestion;
            LinearLayoutCompat loutSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (loutSuggestion == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The three RecyclerView fields differ only by id. recyclerView, recyclerView_parts
            // and rvPartsEdit each resolve to their own element, and swapping ids would swap which
            // list each field refers to.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerView_parts;
            RecyclerView recyclerViewParts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewParts == null) {
                break missingId;
            }

            id = R.id.rvPartsEdit;
            RecyclerView rvPartsEdit = ViewBindings.findChildViewById(rootView, id);
            if (rvPartsEdit == null) {
                break missingId;
            }

            // Last of the fourteen lookups. Only when it succeeds does control reach the
            // constructor call below.
            id = R.id.textInputPpl;
            TextInputLayout textInputPpl = ViewBindings.findChildViewById(rootView, id);
            if (textInputPpl == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayoutCompat, otherwise it
            // throws ClassCastException after all children were found.
            return new ActivityPartStockQueryBinding((LinearLayoutCompat) rootView, btnEmail, btnReset,
                    btnSelectParts, buttonSubmit, editTextPpl, ivBack, loutPartList, loutPartListEdit, loutSuggestion,
                    progressBar, recyclerView, recyclerViewParts, rvPartsEdit, textInputPpl);
        }
        // Example: if btn_email, btn_reset and btn_select_parts are found but buttonSubmit is
        // absent, id still holds R.id.buttonSubmit, so the message ends with the resource name
        // id/buttonSubmit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
