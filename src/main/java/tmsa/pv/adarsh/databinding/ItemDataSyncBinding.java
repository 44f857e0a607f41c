/*
 * Holds direct references to the views of one inflated item_data_sync row: a sync button layout, a
 * progress bar, and time and title texts, all under a LinearLayoutCompat root. Both inflate
 * overloads pass the inflated root to bind. bind resolves the four child views by ID in a fixed
 * order and either builds the instance or throws naming the first missing ID.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemDataSyncBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayoutCompat because bind casts the layout root to that
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Field names are camel-case forms of the snake_case layout IDs; for example, R.id.btn_sync
   * backs btnSync.
   */
  @NonNull
  public final LinearLayoutCompat btnSync;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemDataSyncBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnSync, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView txtTime, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.progressBar = progressBar;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is always false here and is done
    // below only on request.
    View root = inflater.inflate(R.layout.item_data_sync, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return, and leaves id pointing
    // at the first missing view.
    missingId: {
      id = R.id.btn_sync;
      LinearLayoutCompat btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemDataSyncBinding((LinearLayoutCompat) rootView, btnSync, progressBar, txtTime,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
