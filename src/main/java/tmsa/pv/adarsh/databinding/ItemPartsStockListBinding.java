/*
 * Holds the four required views of the item_parts_stock_list layout as typed fields: a CheckBox
 * and three AppCompatTextViews under a LinearLayoutCompat root. inflate builds the tree and passes
 * its root to bind. bind checks checkbox, txt_dec, txt_part_number and txt_uom in that order. It
 * then either constructs the holder or throws with the first id it could not find.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class ItemPartsStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A plain android.widget.CheckBox, not an AppCompat class like the text fields. The assignment
   * in bind therefore needs that class or a subclass under this id in the layout.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatTextView txtDec;

  @NonNull
  public final AppCompatTextView txtPartNumber;

  @NonNull
  public final AppCompatTextView txtUom;

  private ItemPartsStockListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkbox, @NonNull AppCompatTextView txtDec,
      @NonNull AppCompatTextView txtPartNumber, @NonNull AppCompatTextView txtUom) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.txtDec = txtDec;
    this.txtPartNumber = txtPartNumber;
    this.txtUom = txtUom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartsStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartsStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is what bind receives and
    // casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.item_parts_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartsStockListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txt_dec;
      AppCompatTextView txtDec = ViewBindings.findChildViewById(rootView, id);
      if (txtDec == null) {
        break missingId;
      }

      id = R.id.txt_part_number;
      AppCompatTextView txtPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPartNumber == null) {
        break missingId;
      }

      id = R.id.txt_uom;
      AppCompatTextView txtUom = ViewBindings.findChildViewById(rootView, id);
      if (txtUom == null) {
        break missingId;
      }

      return new ItemPartsStockListBinding((LinearLayoutCompat) rootView, checkbox, txtDec,
          txtPartNumber, txtUom);
    }
    // Example: if checkbox and txt_dec resolve but txt_part_number does not, id holds
    // R.id.txt_part_number and txt_uom is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
