/*
 * Holds typed references to the six child views of the fragment_parts layout, including a
 * RecyclerView, under a NestedScrollView root. Both inflate overloads end in bind, which resolves
 * each id in turn and throws a NullPointerException naming the first one absent. Only a complete
 * set reaches the private constructor, so the public fields are never null.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentPartsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat loutSrNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView srId;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view;

  private FragmentPartsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat loutSrNum, @NonNull RecyclerView recyclerView,
      @NonNull TextView srId, @NonNull TextView textView6, @NonNull TextView textView9,
      @NonNull View view) {
    this.rootView = rootView;
    this.loutSrNum = loutSrNum;
    this.recyclerView = recyclerView;
    this.srId = srId;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the root itself, not the parent,
    // for bind to search; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lout_sr_num;
      LinearLayoutCompat loutSrNum = ViewBindings.findChildViewById(rootView, id);
      if (loutSrNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared type drives the generic lookup's cast, so a view of another class under this
      // id throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srId;
      TextView srId = ViewBindings.findChildViewById(rootView, id);
      if (srId == null) {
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

      // rootView must be a NestedScrollView, otherwise this cast throws ClassCastException.
      return new FragmentPartsBinding((NestedScrollView) rootView, loutSrNum, recyclerView, srId,
          textView6, textView9, view);
    }
    // For example, if lout_sr_num and recyclerView resolve but srId does not, the break leaves id
    // at R.id.srId, so the message names srId and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
