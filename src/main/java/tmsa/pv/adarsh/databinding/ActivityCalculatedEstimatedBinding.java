/*
 * Holds typed references to the views of the activity_calculated_estimated layout: a
 * LinearLayoutCompat root with a calculate button, a back image, a top bar, a list and a title.
 * Both inflate overloads lead into bind, which looks up each child by id in a fixed order and
 * builds the object only when all five exist, so every public field is set once and is non-null
 * afterwards.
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

public final class ActivityCalculatedEstimatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonCalculate;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat loutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtTitle1;

  private ActivityCalculatedEstimatedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonCalculate, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat loutTop, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView txtTitle1) {
    this.rootView = rootView;
    this.buttonCalculate = buttonCalculate;
    this.ivBack = ivBack;
    this.loutTop = loutTop;
    this.recyclerView = recyclerView;
    this.txtTitle1 = txtTitle1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatedEstimatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatedEstimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the parent only supplies layout parameters; attaching happens
    // next through addView, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_calculated_estimated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatedEstimatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any missing view breaks out past the return. Example: if buttonCalculate and ivBack are
    // found but lout_top is not, id is left as R.id.lout_top and the message names that resource.
    missingId: {
      id = R.id.buttonCalculate;
      AppCompatTextView buttonCalculate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lout_top;
      LinearLayoutCompat loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title_1;
      AppCompatTextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type fails here
      // with ClassCastException.
      return new ActivityCalculatedEstimatedBinding((LinearLayoutCompat) rootView, buttonCalculate,
          ivBack, loutTop, recyclerView, txtTitle1);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
