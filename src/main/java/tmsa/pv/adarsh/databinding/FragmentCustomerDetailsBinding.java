/*
 * Gives typed access to the customer-details screen: name, mobile and vehicle-contact inputs,
 * kilometre and odometer containers, a correction checkbox, several text labels and a proceed
 * button, all held under a ConstraintLayout root. Every route in goes through bind, either by way
 * of one of the inflate overloads or with a root the caller already has. bind checks the
 * thirty-one children in a fixed order and constructs the object only when each one is present.
 * Otherwise it throws with the first absent ID, so no partly filled binding is ever returned.
 * Fields are final and set once, so the object always refers to the views of the one root it was
 * built from.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class FragmentCustomerDetailsBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot. It is the view passed to bind, not one of the
   * thirty-one children looked up inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonProceedCust;

  @NonNull
  public final AppCompatCheckBox cbKmCorrections;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextMobileNum;

  @NonNull
  public final EditText editTextVehContactNumber;

  @NonNull
  public final CardView fetchDataLay;

  @NonNull
  public final AppCompatTextView fetchKm;

  @NonNull
  public final CardView loutBottomBtn;

  @NonNull
  public final LinearLayoutCompat loutFetchODO;

  @NonNull
  public final LinearLayoutCompat loutKms;

  @NonNull
  public final LinearLayoutCompat loutKmsdataandlimit;

  @NonNull
  public final LinearLayoutCompat loutSrNum;

  @NonNull
  public final LinearLayoutCompat progressLay;

  /**
   * A child scroll container found by ID, separate from the root. Scrolling wraps only part of the
   * screen, not the whole layout.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView srId;

  @NonNull
  public final TextInputLayout textInputCurrentKms;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputGateInTime;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputMobileNum;

  @NonNull
  public final TextInputLayout textInputVehContactNumber;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  @NonNull
  public final AppCompatTextView txt4;

  @NonNull
  public final AppCompatTextView updatedTime;

  @NonNull
  public final CardView upperLimitKM;

  @NonNull
  public final AppCompatTextView upperLimitKMIs;

  /**
   * Declared as plain View, so any widget class under this ID satisfies the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is bind, which passes a checked non-null view for
   * every parameter, thirty-two counting the root.
   */
  private FragmentCustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonProceedCust, @NonNull AppCompatCheckBox cbKmCorrections,
      @NonNull EditText editTextFirstName, @NonNull EditText editTextLastName,
      @NonNull EditText editTextMobileNum, @NonNull EditText editTextVehContactNumber,
      @NonNull CardView fetchDataLay, @NonNull AppCompatTextView fetchKm,
      @NonNull CardView loutBottomBtn, @NonNull LinearLayoutCompat loutFetchODO,
      @NonNull LinearLayoutCompat loutKms, @NonNull LinearLayoutCompat loutKmsdataandlimit,
      @NonNull LinearLayoutCompat loutSrNum, @NonNull LinearLayoutCompat progressLay,
      @NonNull NestedScrollView scrollview, @NonNull TextView srId,
      @NonNull TextInputLayout textInputCurrentKms, @NonNull TextInputLayout textInputFirstName,
      @NonNull TextInputLayout textInputGateInTime, @NonNull TextInputLayout textInputLastName,
      @NonNull TextInputLayout textInputMobileNum,
      @NonNull TextInputLayout textInputVehContactNumber, @NonNull TextView textView6,
      @NonNull TextView textView9, @NonNull AppCompatTextView txt2,
      @NonNull AppCompatTextView txt3, @NonNull AppCompatTextView txt4,
      @NonNull AppCompatTextView updatedTime, @NonNull CardView upperLimitKM,
      @NonNull AppCompatTextView upperLimitKMIs, @NonNull View view) {
    this.rootView = rootView;
    this.buttonProceedCust = buttonProceedCust;
    this.cbKmCorrections = cbKmCorrections;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextMobileNum = editTextMobileNum;
    this.editTextVehContactNumber = editTextVehContactNumber;
    this.fetchDataLay = fetchDataLay;
    this.fetchKm = fetchKm;
    this.loutBottomBtn = loutBottomBtn;
    this.loutFetchODO = loutFetchODO;
    this.loutKms = loutKms;
    this.loutKmsdataandlimit = loutKmsdataandlimit;
    this.loutSrNum = loutSrNum;
    this.progressLay = progressLay;
    this.scrollview = scrollview;
    this.srId = srId;
    this.textInputCurrentKms = textInputCurrentKms;
    this.textInputFirstName = textInputFirstName;
    this.textInputGateInTime = textInputGateInTime;
    this.textInputLastName = textInputLastName;
    this.textInputMobileNum = textInputMobileNum;
    this.textInputVehContactNumber = textInputVehContactNumber;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.updatedTime = updatedTime;
    this.upperLimitKM = upperLimitKM;
    this.upperLimitKMIs = upperLimitKMIs;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrower ConstraintLayout type, so callers need no cast to use layout-specific
    // methods on the root.
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching. The root then gets default layout params, and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params, and attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      // Example: if every view up to lout_kms is found but lout_kmsdataandlimit is missing, id
      // holds R.id.lout_kmsdataandlimit, the checks from lout_sr_num onward never run, and that
      // name appears in the exception.
      id = R.id.buttonProceedCust;
      // The lookup result is cast to AppCompatButton on assignment. A view of another class under
      // this ID throws ClassCastException here, which the labelled block does not catch.
      AppCompatButton buttonProceedCust = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedCust == null) {
        break missingId;
      }

      // The checks run strictly in this sequence, which decides which ID is reported when several
      // are missing. Reordering changes only the message, since any missing view still ends in the
      // throw.
      id = R.id.cb_km_corrections;
      AppCompatCheckBox cbKmCorrections = ViewBindings.findChildViewById(rootView, id);
      if (cbKmCorrections == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      EditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextMobileNum;
      EditText editTextMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNum == null) {
        break missingId;
      }

      id = R.id.editTextVehContactNumber;
      EditText editTextVehContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehContactNumber == null) {
        break missingId;
      }

      id = R.id.fetchDataLay;
      CardView fetchDataLay = ViewBindings.findChildViewById(rootView, id);
      if (fetchDataLay == null) {
        break missingId;
      }

      id = R.id.fetchKm;
      AppCompatTextView fetchKm = ViewBindings.findChildViewById(rootView, id);
      if (fetchKm == null) {
        break missingId;
      }

      id = R.id.lout_bottom_btn;
      CardView loutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (loutBottomBtn == null) {
        break missingId;
      }

      id = R.id.lout_Fetch_ODO;
      LinearLayoutCompat loutFetchODO = ViewBindings.findChildViewById(rootView, id);
      if (loutFetchODO == null) {
        break missingId;
      }

      id = R.id.lout_kms;
      LinearLayoutCompat loutKms = ViewBindings.findChildViewById(rootView, id);
      if (loutKms == null) {
        break missingId;
      }

      id = R.id.lout_kmsdataandlimit;
      LinearLayoutCompat loutKmsdataandlimit = ViewBindings.findChildViewById(rootView, id);
      if (loutKmsdataandlimit == null) {
        break missingId;
      }

      id = R.id.lout_sr_num;
      LinearLayoutCompat loutSrNum = ViewBindings.findChildViewById(rootView, id);
      if (loutSrNum == null) {
        break missingId;
      }

      id = R.id.progressLay;
      LinearLayoutCompat progressLay = ViewBindings.findChildViewById(rootView, id);
      if (progressLay == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.srId;
      TextView srId = ViewBindings.findChildViewById(rootView, id);
      if (srId == null) {
        break missingId;
      }

      id = R.id.textInputCurrentKms;
      TextInputLayout textInputCurrentKms = ViewBindings.findChildViewById(rootView, id);
      if (textInputCurrentKms == null) {
        break missingId;
      }

      id = R.id.textInputFirstName;
      TextInputLayout textInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.textInputGateInTime;
      TextInputLayout textInputGateInTime = ViewBindings.findChildViewById(rootView, id);
      if (textInputGateInTime == null) {
        break missingId;
      }

      id = R.id.textInputLastName;
      TextInputLayout textInputLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLastName == null) {
        break missingId;
      }

      id = R.id.textInputMobileNum;
      TextInputLayout textInputMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (textInputMobileNum == null) {
        break missingId;
      }

      id = R.id.textInputVehContactNumber;
      TextInputLayout textInputVehContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputVehContactNumber == null) {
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

      id = R.id.txt_2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      AppCompatTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      AppCompatTextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.updatedTime;
      AppCompatTextView updatedTime = ViewBindings.findChildViewById(rootView, id);
      if (updatedTime == null) {
        break missingId;
      }

      id = R.id.upperLimitKM;
      CardView upperLimitKM = ViewBindings.findChildViewById(rootView, id);
      if (upperLimitKM == null) {
        break missingId;
      }

      id = R.id.upperLimitKMIs;
      AppCompatTextView upperLimitKMIs = ViewBindings.findChildViewById(rootView, id);
      if (upperLimitKMIs == null) {
        break missingId;
      }

      // The last check, so getting past it means all thirty-one children were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type fails
      // here even though every child was found.
      return new FragmentCustomerDetailsBinding((ConstraintLayout) rootView, buttonProceedCust,
          cbKmCorrections, editTextFirstName, editTextLastName, editTextMobileNum,
          editTextVehContactNumber, fetchDataLay, fetchKm, loutBottomBtn, loutFetchODO, loutKms,
          loutKmsdataandlimit, loutSrNum, progressLay, scrollview, srId, textInputCurrentKms,
          textInputFirstName, textInputGateInTime, textInputLastName, textInputMobileNum,
          textInputVehContactNumber, textView6, textView9, txt2, txt3, txt4, updatedTime,
          upperLimitKM, upperLimitKMIs, view);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, giving a readable
    // message that names the one view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
