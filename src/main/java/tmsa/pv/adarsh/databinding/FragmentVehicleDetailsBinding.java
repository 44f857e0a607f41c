/*
 * Binds the views of the vehicle details layout to typed, final fields so callers can reach each
 * widget without their own findViewById calls and casts. The one-argument inflate passes a null
 * parent to the three-argument inflate, which inflates R.layout.fragment_vehicle_details,
 * optionally adds it to the parent, and hands the root to bind. bind looks up every child id in a
 * fixed order inside a labeled block, then passes the results positionally to the private
 * constructor. If any lookup returns null, bind reports that id's resource name in a
 * NullPointerException, so an instance never holds a null field.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

/**
 * Instances come only from the static inflate and bind factories because the constructor is
 * private. Every field is final and set once, so a binding always reflects the view tree it was
 * built from. Inflating again creates a new tree and needs a new binding.
 */
public final class FragmentVehicleDetailsBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. It holds the same object that bind received,
     * narrowed to NestedScrollView by the cast at construction.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Declared as plain TextView rather than AppCompatTextView, so bind accepts any TextView
     * subclass for this id. A Button in the layout would also match.
     */
    @NonNull
    public final TextView btnUpdateContact;

    @NonNull
    public final TextView btnUpdateOwner;

    /**
     * Declared as LinearLayoutCompat, so the layout element behind R.id.lout_address must be that
     * class or a subclass, or the typed assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat loutAddress;

    /**
     * Each AppCompatTextView field from here on requires its layout element to be an
     * AppCompatTextView or subclass. A plain TextView under the same id would make bind throw
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final AppCompatTextView txtAddressLine1;

    @NonNull
    public final AppCompatTextView txtAddressLine2;

    @NonNull
    public final AppCompatTextView txtAltMobileNum;

    @NonNull
    public final AppCompatTextView txtChassisNum;

    @NonNull
    public final AppCompatTextView txtCity;

    @NonNull
    public final AppCompatTextView txtDateOfBirth;

    @NonNull
    public final AppCompatTextView txtDistrict;

    @NonNull
    public final AppCompatTextView txtDriverAltMobileNum;

    @NonNull
    public final AppCompatTextView txtDriverFirstName;

    @NonNull
    public final AppCompatTextView txtDriverLastName;

    @NonNull
    public final AppCompatTextView txtDriverMobileNum;

    @NonNull
    public final AppCompatTextView txtEmail;

    @NonNull
    public final AppCompatTextView txtFName;

    @NonNull
    public final AppCompatTextView txtHomeNum;

    @NonNull
    public final AppCompatTextView txtLName;

    @NonNull
    public final AppCompatTextView txtMiddleName;

    @NonNull
    public final AppCompatTextView txtMobileNum;

    @NonNull
    public final AppCompatTextView txtOfficeNum;

    @NonNull
    public final AppCompatTextView txtPincode;

    /**
     * txtPl and txtPpl, like txtRnNum below, are bound to R.id.txt_pl, R.id.txt_ppl and
     * R.id.txt_rn_num. They follow the same lookup-and-null-check rule as every other field.
     */
    @NonNull
    public final AppCompatTextView txtPl;

    @NonNull
    public final AppCompatTextView txtPpl;

    @NonNull
    public final AppCompatTextView txtPrefix;

    @NonNull
    public final AppCompatTextView txtRnNum;

    @NonNull
    public final AppCompatTextView txtState;

    @NonNull
    public final AppCompatTextView txtTaluka;

    /**
     * The three txtTitle fields map to R.id.txt_title_1 through R.id.txt_title_3 and sit in the
     * same flat lookup sequence as the other text views.
     */
    @NonNull
    public final AppCompatTextView txtTitle1;

    @NonNull
    public final AppCompatTextView txtTitle2;

    @NonNull
    public final AppCompatTextView txtTitle3;

    /**
     * Fields, constructor parameters and lookups all follow string order of the names, so Option10
     * through Option19 come before Option2. The suffixes are not contiguous: 33 appears but 22
     * through 32 do not. When adding an option, keep all three lists in step.
     */
    @NonNull
    public final AppCompatTextView txtTitleOption1;

    @NonNull
    public final AppCompatTextView txtTitleOption10;

    @NonNull
    public final AppCompatTextView txtTitleOption11;

    @NonNull
    public final AppCompatTextView txtTitleOption12;

    @NonNull
    public final AppCompatTextView txtTitleOption13;

    @NonNull
    public final AppCompatTextView txtTitleOption14;

    @NonNull
    public final AppCompatTextView txtTitleOption15;

    @NonNull
    public final AppCompatTextView txtTitleOption16;

    @NonNull
    public final AppCompatTextView txtTitleOption17;

    @NonNull
    public final AppCompatTextView txtTitleOption18;

    @NonNull
    public final AppCompatTextView txtTitleOption19;

    @NonNull
    public final AppCompatTextView txtTitleOption2;

    @NonNull
    public final AppCompatTextView txtTitleOption20;

    @NonNull
    public final AppCompatTextView txtTitleOption21;

    @NonNull
    public final AppCompatTextView txtTitleOption3;

    @NonNull
    public final AppCompatTextView txtTitleOption33;

    @NonNull
    public final AppCompatTextView txtTitleOption4;

    @NonNull
    public final AppCompatTextView txtTitleOption5;

    @NonNull
    public final AppCompatTextView txtTitleOption6;

    @NonNull
    public final AppCompatTextView txtTitleOption7;

    @NonNull
    public final AppCompatTextView txtTitleOption8;

    @NonNull
    public final AppCompatTextView txtTitleOption9;

    /**
     * Typed as plain View, so bind imposes no widget class on these ids. Only View methods are
     * available without a cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * The viewBottom suffixes are also non-contiguous (no 12, but 22 is present) and
     * string-sorted, so viewBottom10 precedes viewBottom2.
     */
    @NonNull
    public final View viewBottom1;

    @NonNull
    public final View viewBottom10;

    @NonNull
    public final View viewBottom11;

    @NonNull
    public final View viewBottom13;

    @NonNull
    public final View viewBottom14;

    @NonNull
    public final View viewBottom15;

    @NonNull
    public final View viewBottom16;

    @NonNull
    public final View viewBottom2;

    @NonNull
    public final View viewBottom22;

    @NonNull
    public final View viewBottom3;

    @NonNull
    public final View viewBottom4;

    @NonNull
    public final View viewBottom5;

    @NonNull
    public final View viewBottom6;

    @NonNull
    public final View viewBottom7;

    @NonNull
    public final View viewBottom8;

    @NonNull
    public final View viewBottom9;

    /**
     * Parameters are positional, and most share the type AppCompatTextView or View. Swapping two
     * of them here or in the call at the end of bind still compiles but binds a field to the wrong
     * widget. Only bind calls this, after every argument has passed its null check, so it does no
     * checks of its own.
     */
    private FragmentVehicleDetailsBinding(@NonNull NestedScrollView rootView,
        @NonNull TextView btnUpdateContact, @NonNull TextView btnUpdateOwner,
        @NonNull LinearLayoutCompat loutAddress, @NonNull AppCompatTextView txtAddressLine1,
        @NonNull AppCompatTextView txtAddressLine2, @NonNull AppCompatTextView txtAltMobileNum,
        @NonNull AppCompatTextView txtChassisNum, @NonNull AppCompatTextView txtCity,
        @NonNull AppCompatTextView txtDateOfBirth, @NonNull AppCompatTextView txtDistrict,
        @NonNull AppCompatTextView txtDriverAltMobileNum,
        @NonNull AppCompatTextView txtDriverFirstName,
        @NonNull AppCompatTextView txtDriverLastName,
        @NonNull AppCompatTextView txtDriverMobileNum, @NonNull AppCompatTextView txtEmail,
        @NonNull AppCompatTextView txtFName, @NonNull AppCompatTextView txtHomeNum,
        @NonNull AppCompatTextView txtLName, @NonNull AppCompatTextView txtMiddleName,
        @NonNull AppCompatTextView txtMobileNum, @NonNull AppCompatTextView txtOfficeNum,
        @NonNull AppCompatTextView txtPincode, @NonNull AppCompatTextView txtPl,
        @NonNull AppCompatTextView txtPpl, @NonNull AppCompatTextView txtPrefix,
        @NonNull AppCompatTextView txtRnNum, @NonNull AppCompatTextView txtState,
        @NonNull AppCompatTextView txtTaluka, @NonNull AppCompatTextView txtTitle1,
        @NonNull AppCompatTextView txtTitle2, @NonNull AppCompatTextView txtTitle3,
        @NonNull AppCompatTextView txtTitleOption1, @NonNull AppCompatTextView txtTitleOption10,
        @NonNull AppCompatTextView txtTitleOption11, @NonNull AppCompatTextView txtTitleOption12,
        @NonNull AppCompatTextView txtTitleOption13, @NonNull AppCompatTextView txtTitleOption14,
        @NonNull AppCompatTextView txtTitleOption15, @NonNull AppCompatTextView txtTitleOption16,
        @NonNull AppCompatTextView txtTitleOption17, @NonNull AppCompatTextView txtTitleOption18,
        @NonNull AppCompatTextView txtTitleOption19, @NonNull AppCompatTextView txtTitleOption2,
        @NonNull AppCompatTextView txtTitleOption20, @NonNull AppCompatTextView txtTitleOption21,
        @NonNull AppCompatTextView txtTitleOption3, @NonNull AppCompatTextView txtTitleOption33,
        @NonNull AppCompatTextView txtTitleOption4, @NonNull AppCompatTextView txtTitleOption5,
        @NonNull AppCompatTextView txtTitleOption6, @NonNull AppCompatTextView txtTitleOption7,
        @NonNull AppCompatTextView txtTitleOption8, @NonNull AppCompatTextView txtTitleOption9,
        @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View viewBottom1,
        @NonNull View viewBottom10, @NonNull View viewBottom11, @NonNull View viewBottom13,
        @NonNull View viewBottom14, @NonNull View viewBottom15, @NonNull View viewBottom16,
        @NonNull View viewBottom2, @NonNull View viewBottom22, @NonNull View viewBottom3,
        @NonNull View viewBottom4, @NonNull View viewBottom5, @NonNull View viewBottom6,
        @NonNull View viewBottom7, @NonNull View viewBottom8, @NonNull View viewBottom9) {
        // Plain field assignments with no copying or validation. Non-null values are guaranteed by
        // bind's checks, not by this constructor.
        this.rootView = rootView;
        this.btnUpdateContact = btnUpdateContact;
        this.btnUpdateOwner = btnUpdateOwner;
        this.loutAddress = loutAddress;
        this.txtAddressLine1 = txtAddressLine1;
        this.txtAddressLine2 = txtAddressLine2;
        this.txtAltMobileNum = txtAltMobileNum;
        this.txtChassisNum = txtChassisNum;
        this.txtCity = txtCity;
        this.txtDateOfBirth = txtDateOfBirth;
        this.txtDistrict = txtDistrict;
        this.txtDriverAltMobileNum = txtDriverAltMobileNum;
        this.txtDriverFirstName = txtDriverFirstName;
        this.txtDriverLastName = txtDriverLastName;
        this.txtDriverMobileNum = txtDriverMobileNum;
        this.txtEmail = txtEmail;
        this.txtFName = txtFName;
        this.txtHomeNum = txtHomeNum;
        this.txtLName = txtLName;
        this.txtMiddleName = txtMiddleName;
        this.txtMobileNum = txtMobileNum;
        this.txtOfficeNum = txtOfficeNum;
        this.txtPincode = txtPincode;
        this.txtPl = txtPl;
        this.txtPpl = txtPpl;
        this.txtPrefix = txtPrefix;
        this.txtRnNum = txtRnNum;
        this.txtState = txtState;
        this.txtTaluka = txtTaluka;
        this.txtTitle1 = txtTitle1;
        this.txtTitle2 = txtTitle2;
        this.txtTitle3 = txtTitle3;
        this.txtTitleOption1 = txtTitleOption1;
        this.txtTitleOption10 = txtTitleOption10;
        this.txtTitleOption11 = txtTitleOption11;
        this.txtTitleOption12 = txtTitleOption12;
        this.txtTitleOption13 = txtTitleOption13;
        this.txtTitleOption14 = txtTitleOption14;
        this.txtTitleOption15 = txtTitleOption15;
        this.txtTitleOption16 = txtTitleOption16;
        this.txtTitleOption17 = txtTitleOption17;
        this.txtTitleOption18 = txtTitleOption18;
        this.txtTitleOption19 = txtTitleOption19;
        this.txtTitleOption2 = txtTitleOption2;
        this.txtTitleOption20 = txtTitleOption20;
        this.txtTitleOption21 = txtTitleOption21;
        this.txtTitleOption3 = txtTitleOption3;
        this.txtTitleOption33 = txtTitleOption33;
        this.txtTitleOption4 = txtTitleOption4;
        this.txtTitleOption5 = txtTitleOption5;
        this.txtTitleOption6 = txtTitleOption6;
        this.txtTitleOption7 = txtTitleOption7;
        this.txtTitleOption8 = txtTitleOption8;
        this.txtTitleOption9 = txtTitleOption9;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.viewBottom1 = viewBottom1;
        this.viewBottom10 = viewBottom10;
        this.viewBottom11 = viewBottom11;
        this.viewBottom13 = viewBottom13;
        this.viewBottom14 = viewBottom14;
        this.viewBottom15 = viewBottom15;
        this.viewBottom16 = viewBottom16;
        this.viewBottom2 = viewBottom2;
        this.viewBottom22 = viewBottom22;
        this.viewBottom3 = viewBottom3;
        this.viewBottom4 = viewBottom4;
        this.viewBottom5 = viewBottom5;
        this.viewBottom6 = viewBottom6;
        this.viewBottom7 = viewBottom7;
        this.viewBottom8 = viewBottom8;
        this.viewBottom9 = viewBottom9;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
     * without casting. The object is the one bind received, not a wrapper or copy.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent. LayoutInflater then has no parent to resolve the root
     * element's layout_ attributes against, and the result is not attached anywhere.
     */
    @NonNull
    public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used by LayoutInflater to build layout params for the root. Attaching is a
     * separate step, so bind always receives the layout root. Precondition: if attachToParent is
     * true, parent must be non-null.
     */
    @NonNull
    public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater.inflate even when attaching is requested. With
        // true, inflate returns the parent instead of the layout root, and bind would then search
        // the wrong tree and cast the parent to NestedScrollView.
        View root = inflater.inflate(R.layout.fragment_vehicle_details, parent, false);
        // Attaches only after inflation, with the layout params LayoutInflater derived from the
        // parent. With attachToParent true and parent null, addView throws NullPointerException
        // before any binding is built.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so lookups see the inflated tree either
        // way.
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree, for example a fragment's existing view. Preconditions:
     * rootView must be a NestedScrollView, or the final cast throws ClassCastException, and it
     * must contain every listed id below it. A missing id throws NullPointerException.
     */
    @NonNull
    public static FragmentVehicleDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every break jumps past the whole block to the error path after it, while the success
        // path returns from inside the block. The block therefore ends normally only when some
        // lookup failed.
        missingId: {
            // id is assigned before each lookup, so at any break it names the view that was not
            // found. This also satisfies Java's definite-assignment rule for the use of id after
            // the block.
            id = R.id.btn_Update_Contact;
            // ViewBindings.findChildViewById searches rootView's descendants and returns a generic
            // type. The assignment's implied cast throws ClassCastException if the element is not
            // a TextView, which differs from a null result for an absent id.
            TextView btnUpdateContact = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateContact == null) {
                break missingId;
            }

            id = R.id.btn_Update_Owner;
            TextView btnUpdateOwner = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateOwner == null) {
                break missingId;
            }

            id = R.id.lout_address;
            LinearLayoutCompat loutAddress = ViewBindings.findChildViewById(rootView, id);
            if (loutAddress == null) {
                break missingId;
            }

            id = R.id.txt_Address_Line_1;
            AppCompatTextView txtAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (txtAddressLine1 == null) {
                break missingId;
            }

            id = R.id.txt_Address_Line_2;
            AppCompatTextView txtAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (txtAddressLine2 == null) {
                break missingId;
            }

            id = R.id.txt_alt_mobile_num;
            AppCompatTextView txtAltMobileNum = ViewBindings.findChildViewById(rootView, id);
            if (txtAltMobileNum == null) {
                break missingId;
            }

            // Lookups run strictly in this order and stop at the first null. If both
            // txt_Chassis_num and view3 are absent, only txt_Chassis_num is reported, and later
            // views are never searched.
            id = R.id.txt_Chassis_num;
            AppCompatTextView txtChassisNum = ViewBindings.findChildViewById(rootView, id);
            if (txtChassisNum == null) {
                break missingId;
            }

            // Worked case: if the layout lacks txt_City, id holds R.id.txt_City at the break. The
            // message then ends with that resource's full name, in the form package:id/txt_City.
            id = R.id.txt_City;
            AppCompatTextView txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }

            id = R.id.txt_Date_of_Birth;
            AppCompatTextView txtDateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (txtDateOfBirth == null) {
                break missingId;
            }

            id = R.id.txt_District;
            AppCompatTextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
            if (txtDistrict == null) {
                break missingId;
            }

            id = R.id.txt_Driver_alt_mobile_num;
            AppCompatTextView txtDriverAltMobileNum = ViewBindings.findChildViewById(rootView, id);
            if (txtDriverAltMobileNum == null) {
                break missingId;
            }

            id = R.id.txt_driver_first_name;
            AppCompatTextView txtDriverFirstName = ViewBindings.findChildViewById(rootView, id);
            if (txtDriverFirstName == null) {
                break missingId;
            }

            id = R.id.txt_Driver_last_Name;
            AppCompatTextView txtDriverLastName = ViewBindings.findChildViewById(rootView, id);
            if (txtDriverLastName == null) {
                break missingId;
            }

            id = R.id.txt_driver_mobile_num;
            AppCompatTextView txtDriverMobileNum = ViewBindings.findChildViewById(rootView, id);
            if (txtDriverMobileNum == null) {
                break missingId;
            }

            id = R.id.txt_email;
            AppCompatTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txt_fName;
            AppCompatTextView txtFName = ViewBindings.findChildViewById(rootView, id);
            if (txtFName == null) {
                break missingId;
            }

            id = R.id.txt_Home_num;
            AppCompatTextView txtHomeNum = ViewBindings.findChildViewById(rootView, id);
            if (txtHomeNum == null) {
                break missingId;
            }

            id = R.id.txt_lName;
            AppCompatTextView txtLName = ViewBindings.findChildViewById(rootView, id);
            if (txtLName == null) {
                break missingId;
            }

            id = R.id.txt_middle_name;
            AppCompatTextView txtMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (txtMiddleName == null) {
                break missingId;
            }

            id = R.id.txt_mobile_num;
            AppCompatTextView txtMobileNum = ViewBindings.findChildViewById(rootView, id);
            if (txtMobileNum == null) {
                break missingId;
            }

            id = R.id.txt_Office_num;
            AppCompatTextView txtOfficeNum = ViewBindings.findChildViewById(rootView, id);
            if (txtOfficeNum == null) {
                break missingId;
            }

            // Each step repeats one pattern: set id, look up, break on null. A new view needs all
            // three lines plus a matching field, constructor parameter and argument in the return
            // below.
            id = R.id.txt_Pincode;
            AppCompatTextView txtPincode = ViewBindings.findChildViewById(rootView, id);
            if (txtPincode == null) {
                break missingId;
            }

            id = R.id.txt_pl;
            AppCompatTextView txtPl = ViewBindings.findChildViewById(rootView, id);
            if (txtPl == null) {
                break missingId;
            }

            id = R.id.txt_ppl;
            AppCompatTextView txtPpl = ViewBindings.findChildViewById(rootView, id);
            if (txtPpl == null) {
                break missingId;
            }

            id = R.id.txt_Prefix;
            AppCompatTextView txtPrefix = ViewBindings.findChildViewById(rootView, id);
            if (txtPrefix == null) {
                break missingId;
            }

            id = R.id.txt_rn_num;
            AppCompatTextView txtRnNum = ViewBindings.findChildViewById(rootView, id);
            if (txtRnNum == null) {
                break missingId;
            }

            id = R.id.txt_State;
            AppCompatTextView txtState = ViewBindings.findChildViewById(rootView, id);
            if (txtState == null) {
                break missingId;
            }

            id = R.id.txt_Taluka;
            AppCompatTextView txtTaluka = ViewBindings.findChildViewById(rootView, id);
            if (txtTaluka == null) {
                break missingId;
            }

            id = R.id.txt_title_1;
            AppCompatTextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle1 == null) {
                break missingId;
            }

            id = R.id.txt_title_2;
            AppCompatTextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle2 == null) {
                break missingId;
            }

            id = R.id.txt_title_3;
            AppCompatTextView txtTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle3 == null) {
                break missingId;
            }

            // The option lookups follow the same string order as the fields, so a missing
            // txt_title_Option_2 is found only after Option10 through Option19 have all been
            // checked.
            id = R.id.txt_title_Option_1;
            AppCompatTextView txtTitleOption1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption1 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_10;
            AppCompatTextView txtTitleOption10 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption10 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_11;
            AppCompatTextView txtTitleOption11 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption11 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_12;
            AppCompatTextView txtTitleOption12 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption12 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_13;
            AppCompatTextView txtTitleOption13 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption13 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_14;
            AppCompatTextView txtTitleOption14 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption14 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_15;
            AppCompatTextView txtTitleOption15 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption15 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_16;
            AppCompatTextView txtTitleOption16 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption16 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_17;
            AppCompatTextView txtTitleOption17 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption17 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_18;
            AppCompatTextView txtTitleOption18 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption18 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_19;
            AppCompatTextView txtTitleOption19 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption19 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_2;
            AppCompatTextView txtTitleOption2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption2 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_20;
            AppCompatTextView txtTitleOption20 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption20 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_21;
            AppCompatTextView txtTitleOption21 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption21 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_3;
            AppCompatTextView txtTitleOption3 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption3 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_33;
            AppCompatTextView txtTitleOption33 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption33 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_4;
            AppCompatTextView txtTitleOption4 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption4 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_5;
            AppCompatTextView txtTitleOption5 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption5 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_6;
            AppCompatTextView txtTitleOption6 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption6 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_7;
            AppCompatTextView txtTitleOption7 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption7 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_8;
            AppCompatTextView txtTitleOption8 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption8 == null) {
                break missingId;
            }

            id = R.id.txt_title_Option_9;
            AppCompatTextView txtTitleOption9 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOption9 == null) {
                break missingId;
            }

            // These lookups declare plain View, so any element type passes, and only absence can
            // fail them.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The viewBottom lookups are the last group. If any earlier id is missing, none of
            // these lookups run.
            id = R.id.view_bottom_1;
            View viewBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom1 == null) {
                break missingId;
            }

            id = R.id.view_bottom_10;
            View viewBottom10 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom10 == null) {
                break missingId;
            }

            id = R.id.view_bottom_11;
            View viewBottom11 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom11 == null) {
                break missingId;
            }

            id = R.id.view_bottom_13;
            View viewBottom13 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom13 == null) {
                break missingId;
            }

            id = R.id.view_bottom_14;
            View viewBottom14 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom14 == null) {
                break missingId;
            }

            id = R.id.view_bottom_15;
            View viewBottom15 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom15 == null) {
                break missingId;
            }

            id = R.id.view_bottom_16;
            View viewBottom16 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom16 == null) {
                break missingId;
            }

            id = R.id.view_bottom_2;
            View viewBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom2 == null) {
                break missingId;
            }

            id = R.id.view_bottom_22;
            View viewBottom22 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom22 == null) {
                break missingId;
            }

            id = R.id.view_bottom_3;
            View viewBottom3 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom3 == null) {
                break missingId;
            }

            id = R.id.view_bottom_4;
            View viewBottom4 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom4 == null) {
                break missingId;
            }

            id = R.id.view_bottom_5;
            View viewBottom5 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom5 == null) {
                break missingId;
            }

            id = R.id.view_bottom_6;
            View viewBottom6 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom6 == null) {
                break missingId;
            }

            id = R.id.view_bottom_7;
            View viewBottom7 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom7 == null) {
                break missingId;
            }

            id = R.id.view_bottom_8;
            View viewBottom8 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom8 == null) {
                break missingId;
            }

            // Last lookup in the sequence. Passing it means every id was found and construction
            // below cannot fail on null.
            id = R.id.view_bottom_9;
            View viewBottom9 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom9 == null) {
                break missingId;
            }

            // The cast to NestedScrollView is the only type check on the root itself. Arguments
            // must stay in the constructor's exact order, which follows the field order rather
            // than the lookup code's intent.
            return new FragmentVehicleDetailsBinding((NestedScrollView) rootView, btnUpdateContact,
                btnUpdateOwner, loutAddress, txtAddressLine1, txtAddressLine2, txtAltMobileNum,
                txtChassisNum, txtCity, txtDateOfBirth, txtDistrict, txtDriverAltMobileNum,
                txtDriverFirstName, txtDriverLastName, txtDriverMobileNum, txtEmail, txtFName,
                txtHomeNum, txtLName, txtMiddleName, txtMobileNum, txtOfficeNum, txtPincode, txtPl,
                txtPpl, txtPrefix, txtRnNum, txtState, txtTaluka, txtTitle1, txtTitle2, txtTitle3,
                txtTitleOption1, txtTitleOption10, txtTitleOption11, txtTitleOption12,
                txtTitleOption13, txtTitleOption14, txtTitleOption15, txtTitleOption16,
                txtTitleOption17, txtTitleOption18, txtTitleOption19, txtTitleOption2,
                txtTitleOption20, txtTitleOption21, txtTitleOption3, txtTitleOption33,
                txtTitleOption4, txtTitleOption5, txtTitleOption6, txtTitleOption7,
                txtTitleOption8, txtTitleOption9, view1, view2, view3, viewBottom1, viewBottom10,
                viewBottom11, viewBottom13, viewBottom14, viewBottom15, viewBottom16, viewBottom2,
                viewBottom22, viewBottom3, viewBottom4, viewBottom5, viewBottom6, viewBottom7,
                viewBottom8, viewBottom9);
        }
        // Reached only after a break, so id holds the first missing view's id. getResourceName
        // turns it into a readable name. It would throw Resources.NotFoundException for an id
        // unknown to these resources, but every id here comes from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException carrying the resource name, so the stack
        // trace points at the missing layout element rather than at a later null dereference in
        // calling code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
