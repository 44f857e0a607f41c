/*
 * Binds the dialog_job_card_icon_legend layout: a LinearLayoutCompat root holding a title, a close
 * icon, a RecyclerView and a text view used as a process button. inflate and bind follow the same
 * flow as the other bindings here. bind checks four children in the order btn_process, ic_close,
 * iconLegendRecycler, txt_title. The binding only finds the views and sets no adapter or
 * listeners, so callers configure the RecyclerView and clicks themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class DialogJobCardIconLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A text view rather than a Button, so its click handler is set as on any View.
   */
  @NonNull
  public final AppCompatTextView btnProcess;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * The binding attaches no adapter, so the list shows rows only after the caller supplies one.
   */
  @NonNull
  public final RecyclerView iconLegendRecycler;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogJobCardIconLegendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnProcess, @NonNull AppCompatImageView icClose,
      @NonNull RecyclerView iconLegendRecycler, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnProcess = btnProcess;
    this.icClose = icClose;
    this.iconLegendRecycler = iconLegendRecycler;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobCardIconLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from XML, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobCardIconLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout's root. attachToParent true requires a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_job_card_icon_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobCardIconLegendBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // Only the first missing view is reported. If both iconLegendRecycler and txt_title are
    // absent, the search stops at iconLegendRecycler and txt_title is never checked.
    missingId: {
      id = R.id.btn_process;
      AppCompatTextView btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iconLegendRecycler;
      RecyclerView iconLegendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (iconLegendRecycler == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new DialogJobCardIconLegendBinding((LinearLayoutCompat) rootView, btnProcess, icClose,
          iconLegendRecycler, txtTitle);
    }
    // Reached only through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
