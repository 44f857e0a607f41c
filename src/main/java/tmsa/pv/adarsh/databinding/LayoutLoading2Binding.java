/*
 * Wraps the layout_loading_2 layout, which exposes no child views, only its LinearLayoutCompat
 * root. The inflate overloads create the layout, attach it by hand on request, and pass the root
 * to bind. bind only rejects null and casts the root.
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

public final class LayoutLoading2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutLoading2Binding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here, so the inflated root is returned, not parent; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_loading_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoading2Binding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with a null root could be
    // built. getRoot would then return null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoading2Binding((LinearLayoutCompat) rootView);
  }
}
