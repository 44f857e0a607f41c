/*
 * Wraps the layout_loading layout, exposing only its LinearLayoutCompat root and no child fields.
 * Creation runs from either inflate overload into bind. bind checks for null and casts the root to
 * LinearLayoutCompat.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import tmsa.pv.adarsh.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutLoadingBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. A true flag
    // with a null parent throws at the addView below.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // This check is required because the cast below would let null through. Without it, the
    // resulting binding's getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoadingBinding((LinearLayoutCompat) rootView);
  }
}
