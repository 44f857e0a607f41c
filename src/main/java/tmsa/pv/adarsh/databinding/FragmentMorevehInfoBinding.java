/*
 * Holds typed references to the views of the fragment_moreveh_info layout, whose root is a
 * RelativeLayout rather than the ConstraintLayout used by the KM-corrections and KYC bindings.
 * inflate creates the tree from the layout and forwards it to bind, which checks twenty-seven
 * required children by ID in a fixed order and constructs the holder only if every one is found.
 * Each field is final and assigned once in the private constructor, so callers can use all of them
 * without null checks for the life of the holder.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class FragmentMorevehInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the next three are LinearLayoutCompat containers, not Button subclasses, so
   * only ViewGroup and View APIs are available on them.
   */
  @NonNull
  public final LinearLayoutCompat btnShowFiles;

  @NonNull
  public final LinearLayoutCompat button;

  @NonNull
  public final LinearLayoutCompat buttonCapture;

  @NonNull
  public final LinearLayoutCompat buttonProceed;

  @NonNull
  public final EditText editTextCustSpclReq;

  @NonNull
  public final EditText editTextInsuranceCo;

  @NonNull
  public final EditText editTextLabourRate;

  @NonNull
  public final EditText editTextOperation;

  @NonNull
  public final EditText editTextRoadType;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivShow;

  @NonNull
  public final LinearLayoutCompat loutSrNum;

  @NonNull
  public final TextView srId;

  /**
   * LabeledSwitch comes from a third-party toggle library; the view declared under switch1 must be
   * of that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LabeledSwitch switch1;

  @NonNull
  public final TextInputLayout textInputCustSpclReq;

  /**
   * Unlike the other five TextInputLayout fields, no EditText with a matching name stem is bound
   * alongside this one.
   */
  @NonNull
  public final TextInputLayout textInputHours;

  @NonNull
  public final TextInputLayout textInputInsuranceCo;

  @NonNull
  public final TextInputLayout textInputLabourRate;

  @NonNull
  public final TextInputLayout textInputOperation;

  @NonNull
  public final TextInputLayout textInputRoadType;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final AppCompatTextView txtImageCount;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, after all twenty-seven lookups have succeeded.
   */
  private FragmentMorevehInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnShowFiles, @NonNull LinearLayoutCompat button,
      @NonNull LinearLayoutCompat buttonCapture, @NonNull LinearLayoutCompat buttonProceed,
      @NonNull EditText editTextCustSpclReq, @NonNull EditText editTextInsuranceCo,
      @NonNull EditText editTextLabourRate, @NonNull EditText editTextOperation,
      @NonNull EditText editTextRoadType, @NonNull ImageView imageView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivShow,
      @NonNull LinearLayoutCompat loutSrNum, @NonNull TextView srId,
      @NonNull LabeledSwitch switch1, @NonNull TextInputLayout textInputCustSpclReq,
      @NonNull TextInputLayout textInputHours, @NonNull TextInputLayout textInputInsuranceCo,
      @NonNull TextInputLayout textInputLabourRate, @NonNull TextInputLayout textInputOperation,
      @NonNull TextInputLayout textInputRoadType, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull AppCompatTextView txtImageCount, @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnShowFiles = btnShowFiles;
    this.button = button;
    this.buttonCapture = buttonCapture;
    this.buttonProceed = buttonProceed;
    this.editTextCustSpclReq = editTextCustSpclReq;
    this.editTextInsuranceCo = editTextInsuranceCo;
    this.editTextLabourRate = editTextLabourRate;
    this.editTextOperation = editTextOperation;
    this.editTextRoadType = editTextRoadType;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.ivShow = ivShow;
    this.loutSrNum = loutSrNum;
    this.srId = srId;
    this.switch1 = switch1;
    this.textInputCustSpclReq = textInputCustSpclReq;
    this.textInputHours = textInputHours;
    this.textInputInsuranceCo = textInputInsuranceCo;
    this.textInputLabourRate = textInputLabourRate;
    this.textInputOperation = textInputOperation;
    this.textInputRoadType = textInputRoadType;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.txtImageCount = txtImageCount;
    this.view = view;
    this.viewLine = viewLine;
  }

  /**
   * Returns the RelativeLayout that went through the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMorevehInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMorevehInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches; parent only supplies layout params,
    // and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moreveh_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID throws from bind, possibly after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMorevehInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the view that was missing.
    int id;
    // Lookups run in declaration order and stop at the first null. Example: if switch1 is absent,
    // the fourteen lookups before it pass, id is R.id.switch1 when break runs, and the remaining
    // twelve IDs are never checked.
    missingId: {
      id = R.id.btn_show_files;
      LinearLayoutCompat btnShowFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFiles == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayoutCompat button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonCapture;
      LinearLayoutCompat buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.buttonProceed;
      LinearLayoutCompat buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.editTextCustSpclReq;
      EditText editTextCustSpclReq = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustSpclReq == null) {
        break missingId;
      }

      id = R.id.editTextInsuranceCo;
      EditText editTextInsuranceCo = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsuranceCo == null) {
        break missingId;
      }

      id = R.id.editTextLabourRate;
      EditText editTextLabourRate = ViewBindings.findChildViewById(rootView, id);
      if (editTextLabourRate == null) {
        break missingId;
      }

      id = R.id.editTextOperation;
      EditText editTextOperation = ViewBindings.findChildViewById(rootView, id);
      if (editTextOperation == null) {
        break missingId;
      }

      id = R.id.editTextRoadType;
      EditText editTextRoadType = ViewBindings.findChildViewById(rootView, id);
      if (editTextRoadType == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_show;
      AppCompatImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.lout_sr_num;
      LinearLayoutCompat loutSrNum = ViewBindings.findChildViewById(rootView, id);
      if (loutSrNum == null) {
        break missingId;
      }

      id = R.id.srId;
      TextView srId = ViewBindings.findChildViewById(rootView, id);
      if (srId == null) {
        break missingId;
      }

      id = R.id.switch1;
      LabeledSwitch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textInputCustSpclReq;
      TextInputLayout textInputCustSpclReq = ViewBindings.findChildViewById(rootView, id);
      if (textInputCustSpclReq == null) {
        break missingId;
      }

      id = R.id.textInputHours;
      TextInputLayout textInputHours = ViewBindings.findChildViewById(rootView, id);
      if (textInputHours == null) {
        break missingId;
      }

      id = R.id.textInputInsuranceCo;
      TextInputLayout textInputInsuranceCo = ViewBindings.findChildViewById(rootView, id);
      if (textInputInsuranceCo == null) {
        break missingId;
      }

      id = R.id.textInputLabourRate;
      TextInputLayout textInputLabourRate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLabourRate == null) {
        break missingId;
      }

      id = R.id.textInputOperation;
      TextInputLayout textInputOperation = ViewBindings.findChildViewById(rootView, id);
      if (textInputOperation == null) {
        break missingId;
      }

      id = R.id.textInputRoadType;
      TextInputLayout textInputRoadType = ViewBindings.findChildViewById(rootView, id);
      if (textInputRoadType == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_image_count;
      AppCompatTextView txtImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtImageCount == null) {
        break missingId;
      }

      // This lookup and the next are typed as plain View, so any view class satisfies them and
      // only the presence of the ID is checked.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; a tree whose root is another type
      // throws ClassCastException here, after every child lookup has already succeeded.
      return new FragmentMorevehInfoBinding((RelativeLayout) rootView, btnShowFiles, button,
          buttonCapture, buttonProceed, editTextCustSpclReq, editTextInsuranceCo, editTextLabourRate,
          editTextOperation, editTextRoadType, imageView, ivDelete, ivShow, loutSrNum, srId, switch1,
          textInputCustSpclReq, textInputHours, textInputInsuranceCo, textInputLabourRate,
          textInputOperation, textInputRoadType, textView6, textView7, textView9, txtImageCount,
          view, viewLine);
    }
    // Resolves the failing numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by NullPointerException, so bind never returns null, matching its
    // @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
