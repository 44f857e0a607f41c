/*
 * Gives typed access to the customer-complaint screen: four button containers, two text inputs
 * with their edit fields, three recycler views, a scroll view, labels and a progress container,
 * all held under a RelativeLayout root. A caller either inflates the layout through one of the
 * inflate overloads or passes an existing root to bind, and every path ends in bind. bind checks
 * the eighteen children one after another and constructs the object only when every one exists.
 * Otherwise it throws, naming the first absent ID, so the binding is never handed out partly
 * filled.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class FragmentCustomerComplaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonAddComplaint;

  @NonNull
  public final LinearLayoutCompat buttonFetchFault;

  @NonNull
  public final LinearLayoutCompat buttonPartsCost;

  @NonNull
  public final LinearLayoutCompat buttonProceed;

  @NonNull
  public final EditText editTextComplaint;

  @NonNull
  public final EditText editTextCustVoice;

  @NonNull
  public final LinearLayoutCompat loutSrNum;

  @NonNull
  public final LinearLayoutCompat progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAddComplaints;

  @NonNull
  public final RecyclerView recyclerViewJob;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView srId;

  @NonNull
  public final TextInputLayout textInputComplaint;

  @NonNull
  public final TextInputLayout textInputCustVoice;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  /**
   * Typed as plain View, so whatever widget carries this ID is accepted with no narrowing cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, and every field is non-null because bind checks
   * each one before calling this.
   */
  private FragmentCustomerComplaintBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat buttonAddComplaint, @NonNull LinearLayoutCompat buttonFetchFault,
      @NonNull LinearLayoutCompat buttonPartsCost, @NonNull LinearLayoutCompat buttonProceed,
      @NonNull EditText editTextComplaint, @NonNull EditText editTextCustVoice,
      @NonNull LinearLayoutCompat loutSrNum, @NonNull LinearLayoutCompat progress,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewAddComplaints,
      @NonNull RecyclerView recyclerViewJob, @NonNull NestedScrollView scrollView,
      @NonNull TextView srId, @NonNull TextInputLayout textInputComplaint,
      @NonNull TextInputLayout textInputCustVoice, @NonNull TextView textView6,
      @NonNull TextView textView9, @NonNull View view) {
    this.rootView = rootView;
    this.buttonAddComplaint = buttonAddComplaint;
    this.buttonFetchFault = buttonFetchFault;
    this.buttonPartsCost = buttonPartsCost;
    this.buttonProceed = buttonProceed;
    this.editTextComplaint = editTextComplaint;
    this.editTextCustVoice = editTextCustVoice;
    this.loutSrNum = loutSrNum;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.recyclerViewAddComplaints = recyclerViewAddComplaints;
    this.recyclerViewJob = recyclerViewJob;
    this.scrollView = scrollView;
    this.srId = srId;
    this.textInputComplaint = textInputComplaint;
    this.textInputCustVoice = textInputCustVoice;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no parent-derived layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only shapes the layout params. When
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerComplaintBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being checked, so the code
      // after the block reports exactly the one that failed. Example: if buttonAddComplaint is
      // found but buttonFetchFault is not, id stays R.id.buttonFetchFault, the break skips the
      // remaining sixteen checks, and that name goes into the message.
      id = R.id.buttonAddComplaint;
      // The generic lookup is cast to the declared type on assignment, so a view of the wrong
      // class under this ID throws ClassCastException rather than taking the break.
      LinearLayoutCompat buttonAddComplaint = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddComplaint == null) {
        break missingId;
      }

      id = R.id.buttonFetchFault;
      LinearLayoutCompat buttonFetchFault = ViewBindings.findChildViewById(rootView, id);
      if (buttonFetchFault == null) {
        break missingId;
      }

      id = R.id.buttonPartsCost;
      LinearLayoutCompat buttonPartsCost = ViewBindings.findChildViewById(rootView, id);
      if (buttonPartsCost == null) {
        break missingId;
      }

      id = R.id.buttonProceed;
      LinearLayoutCompat buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.editTextComplaint;
      EditText editTextComplaint = ViewBindings.findChildViewById(rootView, id);
      if (editTextComplaint == null) {
        break missingId;
      }

      id = R.id.editTextCustVoice;
      EditText editTextCustVoice = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustVoice == null) {
        break missingId;
      }

      id = R.id.lout_sr_num;
      LinearLayoutCompat loutSrNum = ViewBindings.findChildViewById(rootView, id);
      if (loutSrNum == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayoutCompat progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_AddComplaints;
      RecyclerView recyclerViewAddComplaints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddComplaints == null) {
        break missingId;
      }

      id = R.id.recyclerView_job;
      RecyclerView recyclerViewJob = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJob == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This NestedScrollView is a child found by ID; the root itself is the RelativeLayout cast
      // below.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srId;
      TextView srId = ViewBindings.findChildViewById(rootView, id);
      if (srId == null) {
        break missingId;
      }

      id = R.id.textInputComplaint;
      TextInputLayout textInputComplaint = ViewBindings.findChildViewById(rootView, id);
      if (textInputComplaint == null) {
        break missingId;
      }

      id = R.id.textInputCustVoice;
      TextInputLayout textInputCustVoice = ViewBindings.findChildViewById(rootView, id);
      if (textInputCustVoice == null) {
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

      // Reached only when all eighteen lookups succeed. Casting rootView requires the layout root
      // to be a RelativeLayout.
      return new FragmentCustomerComplaintBinding((RelativeLayout) rootView, buttonAddComplaint,
          buttonFetchFault, buttonPartsCost, buttonProceed, editTextComplaint, editTextCustVoice,
          loutSrNum, progress, recyclerView, recyclerViewAddComplaints, recyclerViewJob, scrollView,
          srId, textInputComplaint, textInputCustVoice, textView6, textView9, view);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. Only
    // the first missing view is reported, even when several are absent, because the checks stop at
    // the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
