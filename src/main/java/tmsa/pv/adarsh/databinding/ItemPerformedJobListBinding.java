/*
 * Binds the performed-job row layout to its delete icon and two text views. inflate builds the
 * tree from R.layout.item_performed_job_list and passes it to bind. bind checks the three ids in
 * order and either builds the binding or throws for the first id it cannot find.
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

public final class ItemPerformedJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final AppCompatTextView jobCode;

  @NonNull
  public final AppCompatTextView jobDescription;

  private ItemPerformedJobListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView deleteBtn, @NonNull AppCompatTextView jobCode,
      @NonNull AppCompatTextView jobDescription) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.jobCode = jobCode;
    this.jobDescription = jobDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerformedJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerformedJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is a separate addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_performed_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerformedJobListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these checks decides which id the error names: deleteBtn first, then jobCode,
      // then jobDescription.
      id = R.id.deleteBtn;
      AppCompatImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.jobCode;
      AppCompatTextView jobCode = ViewBindings.findChildViewById(rootView, id);
      if (jobCode == null) {
        break missingId;
      }

      id = R.id.jobDescription;
      AppCompatTextView jobDescription = ViewBindings.findChildViewById(rootView, id);
      if (jobDescription == null) {
        break missingId;
      }

      // The root cast expects the layout root to be a LinearLayoutCompat and throws
      // ClassCastException for any other root type.
      return new ItemPerformedJobListBinding((LinearLayoutCompat) rootView, deleteBtn, jobCode,
          jobDescription);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // NullPointerException message is readable. For example, a layout without jobCode yields a
    // message naming the jobCode resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
