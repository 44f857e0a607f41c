/*
 * Binds the dialog_dtc_info layout: a LinearLayoutCompat root with a close icon and a title text.
 * inflate builds the view tree and hands it to bind. bind resolves both children in order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class DialogDtcInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, after both lookups succeed.
   */
  private DialogDtcInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDtcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from XML, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDtcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams. Attaching is done by hand so bind always
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.dialog_dtc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDtcInfoBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // For example, if ic_close exists but tv_title does not, id ends as R.id.tv_title and the
    // message ends in id/tv_title.
    missingId: {
      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new DialogDtcInfoBinding((LinearLayoutCompat) rootView, icClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
