/*
 * Wraps the view tree inflated from the activity_data_sync layout and holds typed references to
 * its LinearLayoutCompat root and three of its children. Both inflate methods inflate the layout
 * and pass its root to bind. bind looks up each child id in order. It then either builds the
 * binding through the private constructor or throws an exception that names the first missing id.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ActivityDataSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout loutTop;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDataSyncBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull FrameLayout loutTop,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loutTop = loutTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root, which is the view bind
    // needs. The parent is still passed so that its layout params are applied, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_data_sync, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataSyncBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lout_top;
      FrameLayout loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat. Otherwise this cast throws
      // ClassCastException even though all three children were found.
      return new ActivityDataSyncBinding((LinearLayoutCompat) rootView, ivBack, loutTop,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
