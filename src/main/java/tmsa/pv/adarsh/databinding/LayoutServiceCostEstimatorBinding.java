/*
 * Gives typed access to the service-cost-estimator layout, a LinearLayoutCompat root holding five
 * text views. Inflation in either inflate overload always finishes in bind, which can also be
 * called directly on an existing root. bind resolves the five children in declaration order and
 * constructs the binding only when none is missing. A missing child produces a
 * NullPointerException naming its id, and a root that is not a LinearLayoutCompat fails the cast
 * in bind.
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

public final class LayoutServiceCostEstimatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtMrp;

  @NonNull
  public final AppCompatTextView txtPartDec;

  @NonNull
  public final AppCompatTextView txtPartNumber;

  @NonNull
  public final AppCompatTextView txtQty;

  @NonNull
  public final AppCompatTextView txtUom;

  private LayoutServiceCostEstimatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtMrp, @NonNull AppCompatTextView txtPartDec,
      @NonNull AppCompatTextView txtPartNumber, @NonNull AppCompatTextView txtQty,
      @NonNull AppCompatTextView txtUom) {
    this.rootView = rootView;
    this.txtMrp = txtMrp;
    this.txtPartDec = txtPartDec;
    this.txtPartNumber = txtPartNumber;
    this.txtQty = txtQty;
    this.txtUom = txtUom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceCostEstimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceCostEstimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the root receives parent-based layout params but stays
    // detached. It is added afterwards only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_service_cost_estimator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceCostEstimatorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a null result breaks out of this block with id still
    // pointing at the missing view. Checks run txt_mrp, txt_part_dec, txt_part_number, txt_qty,
    // txt_uom, and the first one absent is the one reported.
    missingId: {
      id = R.id.txt_mrp;
      AppCompatTextView txtMrp = ViewBindings.findChildViewById(rootView, id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_part_dec;
      AppCompatTextView txtPartDec = ViewBindings.findChildViewById(rootView, id);
      if (txtPartDec == null) {
        break missingId;
      }

      id = R.id.txt_part_number;
      AppCompatTextView txtPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPartNumber == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      AppCompatTextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_uom;
      AppCompatTextView txtUom = ViewBindings.findChildViewById(rootView, id);
      if (txtUom == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat; any other root class makes this cast throw
      // ClassCastException even when all five children exist.
      return new LayoutServiceCostEstimatorBinding((LinearLayoutCompat) rootView, txtMrp,
          txtPartDec, txtPartNumber, txtQty, txtUom);
    }
    // getResourceName turns the numeric id into its full package:id/entry name. For example, if
    // only txt_qty is absent, the message ends with the package-qualified id/txt_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
