/*
 * Binds the parts-stock edit row layout to typed view fields. The inflate methods build the view
 * tree from R.layout.item_parts_stock_list_edit and pass it to bind. bind looks up each of the
 * seven required children by id and hands them, with the root, to the private constructor. A
 * layout that lacks any of those ids fails inside bind, so a constructed binding never holds a
 * null field.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemPartsStockListEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView icClose;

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

  private ItemPartsStockListEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkbox, @NonNull AppCompatImageView icClose,
      @NonNull AppCompatTextView txtMrp, @NonNull AppCompatTextView txtPartDec,
      @NonNull AppCompatTextView txtPartNumber, @NonNull AppCompatTextView txtQty,
      @NonNull AppCompatTextView txtUom) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icClose = icClose;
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
  public static ItemPartsStockListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the layout params of the XML root against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartsStockListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the view is
    // added by hand below. A call with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_parts_stock_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartsStockListEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Each step stores its id in id before the lookup, so a null result breaks out with id
      // holding exactly the id that is missing.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeed. The cast expects the layout root to be a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new ItemPartsStockListEditBinding((LinearLayoutCompat) rootView, checkbox, icClose,
          txtMrp, txtPartDec, txtPartNumber, txtQty, txtUom);
    }
    // Only the first missing id in check order is reported. For example, if txt_mrp is absent,
    // checkbox and ic_close pass, id stays at R.id.txt_mrp, and the message names that resource
    // even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
