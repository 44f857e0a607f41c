/*
 * Binds the service-history row layout, the largest of these bindings, to seventeen typed child
 * views. These are one image view, four LinearLayoutCompat containers and twelve text views.
 * inflate builds the tree from R.layout.item_service_history and passes it to bind. bind resolves
 * every child by id in a fixed order before calling the private constructor, so one absent id
 * anywhere in the layout makes the whole bind fail. Each binding holds references only to the
 * views of the tree it was built from.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemServiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnViewMore;

  /**
   * The containers are looked up and checked exactly like the text views. A layout change that
   * removes or renames one of them breaks bind just as a missing text view would.
   */
  @NonNull
  public final LinearLayoutCompat complaintLay;

  @NonNull
  public final LinearLayoutCompat jobLay;

  @NonNull
  public final LinearLayoutCompat mainLay;

  @NonNull
  public final LinearLayoutCompat partLay;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtComplaintDes;

  @NonNull
  public final AppCompatTextView txtComplaintVoice;

  @NonNull
  public final AppCompatTextView txtDealerCity;

  @NonNull
  public final AppCompatTextView txtDealerContact;

  @NonNull
  public final AppCompatTextView txtDivisionName;

  @NonNull
  public final AppCompatTextView txtJobDes;

  @NonNull
  public final AppCompatTextView txtJobStatus;

  @NonNull
  public final AppCompatTextView txtServiceAt;

  @NonNull
  public final AppCompatTextView txtServiceDate;

  @NonNull
  public final AppCompatTextView txtServiceKms;

  @NonNull
  public final AppCompatTextView txtServiceType;

  private ItemServiceHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnViewMore, @NonNull LinearLayoutCompat complaintLay,
      @NonNull LinearLayoutCompat jobLay, @NonNull LinearLayoutCompat mainLay,
      @NonNull LinearLayoutCompat partLay, @NonNull AppCompatTextView txtAmount,
      @NonNull AppCompatTextView txtComplaintDes, @NonNull AppCompatTextView txtComplaintVoice,
      @NonNull AppCompatTextView txtDealerCity, @NonNull AppCompatTextView txtDealerContact,
      @NonNull AppCompatTextView txtDivisionName, @NonNull AppCompatTextView txtJobDes,
      @NonNull AppCompatTextView txtJobStatus, @NonNull AppCompatTextView txtServiceAt,
      @NonNull AppCompatTextView txtServiceDate, @NonNull AppCompatTextView txtServiceKms,
      @NonNull AppCompatTextView txtServiceType) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.complaintLay = complaintLay;
    this.jobLay = jobLay;
    this.mainLay = mainLay;
    this.partLay = partLay;
    this.txtAmount = txtAmount;
    this.txtComplaintDes = txtComplaintDes;
    this.txtComplaintVoice = txtComplaintVoice;
    this.txtDealerCity = txtDealerCity;
    this.txtDealerContact = txtDealerContact;
    this.txtDivisionName = txtDivisionName;
    this.txtJobDes = txtJobDes;
    this.txtJobStatus = txtJobStatus;
    this.txtServiceAt = txtServiceAt;
    this.txtServiceDate = txtServiceDate;
    this.txtServiceKms = txtServiceKms;
    this.txtServiceType = txtServiceType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and its XML layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets bind run on the inflated root itself. Attaching, when
    // requested, is done afterwards by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every block follows the same pattern: record the id, look it up under rootView, and break
      // out on null. After a break, id names the failed view.
      id = R.id.btn_view_more;
      AppCompatImageView btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      // Lookups are by id only. Each result is assigned to the declared variable type, so a view
      // under that id whose class does not fit that type throws ClassCastException rather than
      // returning null.
      id = R.id.complaintLay;
      LinearLayoutCompat complaintLay = ViewBindings.findChildViewById(rootView, id);
      if (complaintLay == null) {
        break missingId;
      }

      id = R.id.jobLay;
      LinearLayoutCompat jobLay = ViewBindings.findChildViewById(rootView, id);
      if (jobLay == null) {
        break missingId;
      }

      id = R.id.mainLay;
      LinearLayoutCompat mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.partLay;
      LinearLayoutCompat partLay = ViewBindings.findChildViewById(rootView, id);
      if (partLay == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_complaint_des;
      AppCompatTextView txtComplaintDes = ViewBindings.findChildViewById(rootView, id);
      if (txtComplaintDes == null) {
        break missingId;
      }

      id = R.id.txt_complaint_voice;
      AppCompatTextView txtComplaintVoice = ViewBindings.findChildViewById(rootView, id);
      if (txtComplaintVoice == null) {
        break missingId;
      }

      // These two ids are spelled with a capital D in the resource names, and the field names do
      // not follow that spelling. Renaming either side means editing the matching line here.
      id = R.id.txt_Dealer_city;
      AppCompatTextView txtDealerCity = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerCity == null) {
        break missingId;
      }

      id = R.id.txt_Dealer_contact;
      AppCompatTextView txtDealerContact = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerContact == null) {
        break missingId;
      }

      id = R.id.txt_division_name;
      AppCompatTextView txtDivisionName = ViewBindings.findChildViewById(rootView, id);
      if (txtDivisionName == null) {
        break missingId;
      }

      // The job and complaint description views are separate ids from the container fields jobLay
      // and complaintLay, and each is checked independently.
      id = R.id.txt_job_des;
      AppCompatTextView txtJobDes = ViewBindings.findChildViewById(rootView, id);
      if (txtJobDes == null) {
        break missingId;
      }

      id = R.id.txt_job_status;
      AppCompatTextView txtJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtJobStatus == null) {
        break missingId;
      }

      id = R.id.txt_service_at;
      AppCompatTextView txtServiceAt = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceAt == null) {
        break missingId;
      }

      id = R.id.txt_service_date;
      AppCompatTextView txtServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceDate == null) {
        break missingId;
      }

      id = R.id.txt_service_kms;
      AppCompatTextView txtServiceKms = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceKms == null) {
        break missingId;
      }

      id = R.id.txt_service_type;
      AppCompatTextView txtServiceType = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceType == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The argument order must match the
      // constructor's parameter order, since several neighbouring parameters share the
      // AppCompatTextView type and a swap would still compile.
      return new ItemServiceHistoryBinding((LinearLayoutCompat) rootView, btnViewMore,
          complaintLay, jobLay, mainLay, partLay, txtAmount, txtComplaintDes, txtComplaintVoice,
          txtDealerCity, txtDealerContact, txtDivisionName, txtJobDes, txtJobStatus, txtServiceAt,
          txtServiceDate, txtServiceKms, txtServiceType);
    }
    // Only the first missing view in check order is reported. For example, if txt_amount and
    // txt_service_type are both absent, the checks pass through partLay, stop at R.id.txt_amount,
    // and the message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
