/*
 * Holds typed references to the views of the fragment_k_m_corrections layout, whose root is a
 * ConstraintLayout. A caller either calls inflate, which builds the view tree from the layout
 * resource and hands it to bind, or calls bind directly on a tree it already has. bind looks up
 * each of the nineteen required children by ID in a fixed order and constructs the holder only
 * once all of them are found, so every public field is non-null afterwards. The fields are final
 * and set once in the private constructor, so the holder keeps the views found at bind time and
 * never queries the tree again.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class FragmentKMCorrectionsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is one child view found by bind; none can be null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatImageView acivVehicleImage;

  @NonNull
  public final AppCompatImageView acivVehicleImageIcon;

  @NonNull
  public final LinearLayoutCompat btnScanOdo;

  @NonNull
  public final AppCompatButton buttonProceedKM;

  /**
   * Four EditText fields here and four TextInputLayout fields further down share name stems, but
   * each is bound from its own ID, so the layout must declare all eight IDs for bind to succeed.
   */
  @NonNull
  public final EditText editTextCurrentOdometerReading;

  @NonNull
  public final EditText editTextLastServiceKMs;

  @NonNull
  public final EditText editTextReqLastServiceKM;

  @NonNull
  public final EditText editTextVehicleRegNo;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final CardView loutBottomBtn;

  @NonNull
  public final LinearLayoutCompat loutSrNum;

  @NonNull
  public final LinearLayoutCompat progressLay;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView srId;

  @NonNull
  public final TextInputLayout textInputCurrentOdometerReading;

  @NonNull
  public final TextInputLayout textInputLastServiceKMs;

  @NonNull
  public final TextInputLayout textInputReqLastServiceKM;

  @NonNull
  public final TextInputLayout textInputVehicleRegNo;

  @NonNull
  public final TextView textView9;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * tree.
   */
  private FragmentKMCorrectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivVehicleImage,
      @NonNull AppCompatImageView acivVehicleImageIcon,
      @NonNull LinearLayoutCompat btnScanOdo, @NonNull AppCompatButton buttonProceedKM,
      @NonNull EditText editTextCurrentOdometerReading, @NonNull EditText editTextLastServiceKMs,
      @NonNull EditText editTextReqLastServiceKM, @NonNull EditText editTextVehicleRegNo,
      @NonNull FrameLayout flImage, @NonNull CardView loutBottomBtn,
      @NonNull LinearLayoutCompat loutSrNum, @NonNull LinearLayoutCompat progressLay,
      @NonNull NestedScrollView scrollview, @NonNull TextView srId,
      @NonNull TextInputLayout textInputCurrentOdometerReading,
      @NonNull TextInputLayout textInputLastServiceKMs,
      @NonNull TextInputLayout textInputReqLastServiceKM,
      @NonNull TextInputLayout textInputVehicleRegNo, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.acivVehicleImage = acivVehicleImage;
    this.acivVehicleImageIcon = acivVehicleImageIcon;
    this.btnScanOdo = btnScanOdo;
    this.buttonProceedKM = buttonProceedKM;
    this.editTextCurrentOdometerReading = editTextCurrentOdometerReading;
    this.editTextLastServiceKMs = editTextLastServiceKMs;
    this.editTextReqLastServiceKM = editTextReqLastServiceKM;
    this.editTextVehicleRegNo = editTextVehicleRegNo;
    this.flImage = flImage;
    this.loutBottomBtn = loutBottomBtn;
    this.loutSrNum = loutSrNum;
    this.progressLay = progressLay;
    this.scrollview = scrollview;
    this.srId = srId;
    this.textInputCurrentOdometerReading = textInputCurrentOdometerReading;
    this.textInputLastServiceKMs = textInputLastServiceKMs;
    this.textInputReqLastServiceKM = textInputReqLastServiceKM;
    this.textInputVehicleRegNo = textInputVehicleRegNo;
    this.textView9 = textView9;
  }

  /**
   * Returns the root that bind received, narrowed to ConstraintLayout by the cast done there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static FragmentKMCorrectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKMCorrectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater itself never attaches; parent is still
    // passed so the root gets layout params suited to that parent type, and attaching is done just
    // below.
    View root = inflater.inflate(R.layout.fragment_k_m_corrections, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing ID throws while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKMCorrectionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup sets id first and breaks out of this block on null, skipping the return and
    // landing on the error path below; lookups run in field order, so only the first missing view
    // is reported. Example: if R.id.fl_image is absent, the eight earlier lookups succeed, id
    // equals R.id.fl_image at the break, and the exception names that ID.
    missingId: {
      id = R.id.aciv_vehicle_image;
      AppCompatImageView acivVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (acivVehicleImage == null) {
        break missingId;
      }

      id = R.id.aciv_vehicle_image_icon;
      AppCompatImageView acivVehicleImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivVehicleImageIcon == null) {
        break missingId;
      }

      id = R.id.btn_scan_odo;
      LinearLayoutCompat btnScanOdo = ViewBindings.findChildViewById(rootView, id);
      if (btnScanOdo == null) {
        break missingId;
      }

      id = R.id.buttonProceedKM;
      AppCompatButton buttonProceedKM = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedKM == null) {
        break missingId;
      }

      id = R.id.editTextCurrentOdometerReading;
      EditText editTextCurrentOdometerReading = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrentOdometerReading == null) {
        break missingId;
      }

      id = R.id.editTextLastServiceKMs;
      EditText editTextLastServiceKMs = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastServiceKMs == null) {
        break missingId;
      }

      id = R.id.editTextReqLastServiceKM;
      EditText editTextReqLastServiceKM = ViewBindings.findChildViewById(rootView, id);
      if (editTextReqLastServiceKM == null) {
        break missingId;
      }

      id = R.id.editTextVehicleRegNo;
      EditText editTextVehicleRegNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleRegNo == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.lout_bottom_btn;
      CardView loutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (loutBottomBtn == null) {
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

      id = R.id.textInputCurrentOdometerReading;
      TextInputLayout textInputCurrentOdometerReading = ViewBindings.findChildViewById(rootView, id);
      if (textInputCurrentOdometerReading == null) {
        break missingId;
      }

      id = R.id.textInputLastServiceKMs;
      TextInputLayout textInputLastServiceKMs = ViewBindings.findChildViewById(rootView, id);
      if (textInputLastServiceKMs == null) {
        break missingId;
      }

      id = R.id.textInputReqLastServiceKM;
      TextInputLayout textInputReqLastServiceKM = ViewBindings.findChildViewById(rootView, id);
      if (textInputReqLastServiceKM == null) {
        break missingId;
      }

      id = R.id.textInputVehicleRegNo;
      TextInputLayout textInputVehicleRegNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputVehicleRegNo == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here instead of the missing-ID
      // error.
      return new FragmentKMCorrectionsBinding((ConstraintLayout) rootView, acivVehicleImage,
          acivVehicleImageIcon, btnScanOdo, buttonProceedKM, editTextCurrentOdometerReading,
          editTextLastServiceKMs, editTextReqLastServiceKM, editTextVehicleRegNo, flImage,
          loutBottomBtn, loutSrNum, progressLay, scrollview, srId, textInputCurrentOdometerReading,
          textInputLastServiceKMs, textInputReqLastServiceKM, textInputVehicleRegNo, textView9);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
