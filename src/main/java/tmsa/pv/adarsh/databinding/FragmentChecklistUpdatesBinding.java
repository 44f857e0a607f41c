/*
 * Wraps the inflated fragment_checklist_updates layout, whose root is a RelativeLayout, and holds
 * five child views: a text view, a LinearLayoutCompat, a progress bar, a SwipeRefreshLayout and a
 * RecyclerView. Both inflate overloads end in bind, which looks up each child from the root and
 * calls the private constructor only when all five are found. An instance therefore has every
 * field non-null; if any lookup fails, bind throws NullPointerException naming the missing ID.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentChecklistUpdatesBinding implements ViewBinding {
  /**
   * Root of the layout, typed RelativeLayout and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView buttonSubmit;

  @NonNull
  public final LinearLayoutCompat loutBtnBottom;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind finds swipeRefresh and updateRecycler with separate lookups from the root, so the
   * recycler resolves whether or not it sits inside the refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView updateRecycler;

  private FragmentChecklistUpdatesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonSubmit, @NonNull LinearLayoutCompat loutBtnBottom,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView updateRecycler) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.loutBtnBottom = loutBtnBottom;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.updateRecycler = updateRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecklistUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_checklist_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistUpdatesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.lout_btn_bottom;
      LinearLayoutCompat loutBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBtnBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.updateRecycler;
      RecyclerView updateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (updateRecycler == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout, otherwise
      // ClassCastException is thrown here.
      return new FragmentChecklistUpdatesBinding((RelativeLayout) rootView, buttonSubmit,
          loutBtnBottom, progressBar, swipeRefresh, updateRecycler);
    }
    // id still names the failed lookup: if progress_bar is absent, id is R.id.progress_bar and the
    // message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
