/*
 * Holds typed references to the views of the fragment_new_sr_veh_details layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind. Both routes end in bind, which looks up eighteen child views
 * by id and throws a NullPointerException naming the first id it cannot find. The private
 * constructor is reached only from bind, so every public field of a returned instance is non-null
 * and fixed for its lifetime.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class FragmentNewSrVehDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonProceedVeh;

  @NonNull
  public final EditText editTextChassisNum;

  @NonNull
  public final EditText editTextCurrentKms;

  @NonNull
  public final EditText editTextPlPpl;

  @NonNull
  public final EditText editTextServiceType;

  @NonNull
  public final EditText editTextregNum;

  @NonNull
  public final ImageView ivVehicleSearch;

  @NonNull
  public final CardView loutBottomBtn;

  @NonNull
  public final RelativeLayout loutReg;

  @NonNull
  public final TextView srId;

  @NonNull
  public final TextInputLayout textInputChassis;

  @NonNull
  public final TextInputLayout textInputCurrentKms;

  @NonNull
  public final TextInputLayout textInputPlPpl;

  @NonNull
  public final TextInputLayout textInputServiceType;

  @NonNull
  public final TextInputLayout textInputVehicleReg;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  /**
   * Typed only as View, so its lookup in bind accepts any view class under that id.
   */
  @NonNull
  public final View view;

  /**
   * Callers cannot construct this directly; bind supplies every argument only after each lookup
   * has returned non-null, which is what makes the NonNull annotations hold.
   */
  private FragmentNewSrVehDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonProceedVeh, @NonNull EditText editTextChassisNum,
      @NonNull EditText editTextCurrentKms, @NonNull EditText editTextPlPpl,
      @NonNull EditText editTextServiceType, @NonNull EditText editTextregNum,
      @NonNull ImageView ivVehicleSearch, @NonNull CardView loutBottomBtn,
      @NonNull RelativeLayout loutReg, @NonNull TextView srId,
      @NonNull TextInputLayout textInputChassis, @NonNull TextInputLayout textInputCurrentKms,
      @NonNull TextInputLayout textInputPlPpl, @NonNull TextInputLayout textInputServiceType,
      @NonNull TextInputLayout textInputVehicleReg, @NonNull TextView textView6,
      @NonNull TextView textView9, @NonNull View view) {
    this.rootView = rootView;
    this.buttonProceedVeh = buttonProceedVeh;
    this.editTextChassisNum = editTextChassisNum;
    this.editTextCurrentKms = editTextCurrentKms;
    this.editTextPlPpl = editTextPlPpl;
    this.editTextServiceType = editTextServiceType;
    this.editTextregNum = editTextregNum;
    this.ivVehicleSearch = ivVehicleSearch;
    this.loutBottomBtn = loutBottomBtn;
    this.loutReg = loutReg;
    this.srId = srId;
    this.textInputChassis = textInputChassis;
    this.textInputCurrentKms = textInputCurrentKms;
    this.textInputPlPpl = textInputPlPpl;
    this.textInputServiceType = textInputServiceType;
    this.textInputVehicleReg = textInputVehicleReg;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the inflated or bound root itself, so it can be shown or added to a container.
    return rootView;
  }

  @NonNull
  public static FragmentNewSrVehDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root, so the
    // root element's layout size attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSrVehDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: with attach true it would return the parent instead
    // of the inflated root, and bind would then search and cast the wrong view. The parent is
    // still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_new_sr_veh_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSrVehDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.buttonProceedVeh;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException rather than reaching the
      // null check.
      AppCompatButton buttonProceedVeh = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedVeh == null) {
        break missingId;
      }

      id = R.id.editTextChassisNum;
      EditText editTextChassisNum = ViewBindings.findChildViewById(rootView, id);
      if (editTextChassisNum == null) {
        break missingId;
      }

      id = R.id.editTextCurrentKms;
      EditText editTextCurrentKms = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrentKms == null) {
        break missingId;
      }

      id = R.id.editTextPlPpl;
      EditText editTextPlPpl = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlPpl == null) {
        break missingId;
      }

      id = R.id.editTextServiceType;
      EditText editTextServiceType = ViewBindings.findChildViewById(rootView, id);
      if (editTextServiceType == null) {
        break missingId;
      }

      id = R.id.editTextregNum;
      EditText editTextregNum = ViewBindings.findChildViewById(rootView, id);
      if (editTextregNum == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_search;
      ImageView ivVehicleSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleSearch == null) {
        break missingId;
      }

      id = R.id.lout_bottom_btn;
      CardView loutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (loutBottomBtn == null) {
        break missingId;
      }

      id = R.id.lout_Reg;
      RelativeLayout loutReg = ViewBindings.findChildViewById(rootView, id);
      if (loutReg == null) {
        break missingId;
      }

      id = R.id.srId;
      TextView srId = ViewBindings.findChildViewById(rootView, id);
      if (srId == null) {
        break missingId;
      }

      id = R.id.textInputChassis;
      TextInputLayout textInputChassis = ViewBindings.findChildViewById(rootView, id);
      if (textInputChassis == null) {
        break missingId;
      }

      id = R.id.textInputCurrentKms;
      TextInputLayout textInputCurrentKms = ViewBindings.findChildViewById(rootView, id);
      if (textInputCurrentKms == null) {
        break missingId;
      }

      id = R.id.textInputPlPpl;
      TextInputLayout textInputPlPpl = ViewBindings.findChildViewById(rootView, id);
      if (textInputPlPpl == null) {
        break missingId;
      }

      id = R.id.textInputServiceType;
      TextInputLayout textInputServiceType = ViewBindings.findChildViewById(rootView, id);
      if (textInputServiceType == null) {
        break missingId;
      }

      id = R.id.textInputVehicleReg;
      TextInputLayout textInputVehicleReg = ViewBindings.findChildViewById(rootView, id);
      if (textInputVehicleReg == null) {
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

      // Reached only when all eighteen lookups succeeded. rootView must itself be a
      // NestedScrollView, otherwise this cast throws ClassCastException.
      return new FragmentNewSrVehDetailsBinding((NestedScrollView) rootView, buttonProceedVeh,
          editTextChassisNum, editTextCurrentKms, editTextPlPpl, editTextServiceType, editTextregNum,
          ivVehicleSearch, loutBottomBtn, loutReg, srId, textInputChassis, textInputCurrentKms,
          textInputPlPpl, textInputServiceType, textInputVehicleReg, textView6, textView9, view);
    }
    // Lookups run in a fixed order and stop at the first miss, so only one id is ever reported: if
    // editTextPlPpl is found but editTextServiceType is absent, id still holds
    // R.id.editTextServiceType here and the message names that entry in the package:type/entry
    // form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
