/*
 * Holds direct references to the two text views, faultCode and faultDescription, of one inflated
 * item_fault_code row under a LinearLayoutCompat root. Both inflate overloads inflate the layout
 * and hand the root to bind. bind resolves both views by ID and builds the instance, or throws
 * naming the first missing ID.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemFaultCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView faultCode;

  @NonNull
  public final AppCompatTextView faultDescription;

  private ItemFaultCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView faultCode, @NonNull AppCompatTextView faultDescription) {
    this.rootView = rootView;
    this.faultCode = faultCode;
    this.faultDescription = faultDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is always false here and is done
    // separately below.
    View root = inflater.inflate(R.layout.item_fault_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // If faultCode is missing, the break skips the faultDescription lookup, so the message names
    // faultCode even when both views are absent.
    missingId: {
      id = R.id.faultCode;
      AppCompatTextView faultCode = ViewBindings.findChildViewById(rootView, id);
      if (faultCode == null) {
        break missingId;
      }

      id = R.id.faultDescription;
      AppCompatTextView faultDescription = ViewBindings.findChildViewById(rootView, id);
      if (faultDescription == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemFaultCodeBinding((LinearLayoutCompat) rootView, faultCode, faultDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
