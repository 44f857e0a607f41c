/*
 * Binds the layout_option layout, which provides a search field with its own close icon, a list,
 * an empty-state container, a title and a close button inside a LinearLayoutCompat root. Callers
 * create it through either inflate overload or pass an existing view to bind. bind resolves the
 * seven children in a fixed order and returns an instance only when every lookup finds its view.
 * The first missing id is reported in a NullPointerException.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class LayoutOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Declared as a plain EditText, so code that fills or reads the search text works through the
   * framework class.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final LinearLayoutCompat loutNoData;

  /**
   * Declared as a framework LinearLayout rather than the compat class used for loutNoData, so the
   * view behind lout_search must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout loutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnClose, @NonNull EditText edtSearch,
      @NonNull AppCompatImageView icClose, @NonNull LinearLayoutCompat loutNoData,
      @NonNull LinearLayout loutSearch, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.edtSearch = edtSearch;
    this.icClose = icClose;
    this.loutNoData = loutNoData;
    this.loutSearch = loutSearch;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root rather than parent; attaching, if
    // asked, follows by hand.
    View root = inflater.inflate(R.layout.layout_option, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // The generic lookup is cast to EditText on assignment, so a view of another class under
      // edt_search throws ClassCastException rather than breaking out.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.lout_no_data;
      LinearLayoutCompat loutNoData = ViewBindings.findChildViewById(rootView, id);
      if (loutNoData == null) {
        break missingId;
      }

      id = R.id.lout_search;
      // lout_search must resolve to a LinearLayout here; a LinearLayoutCompat or other
      // non-LinearLayout view under that id throws ClassCastException.
      LinearLayout loutSearch = ViewBindings.findChildViewById(rootView, id);
      if (loutSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout top is not a LinearLayoutCompat,
      // even after all seven children have been found.
      return new LayoutOptionBinding((LinearLayoutCompat) rootView, btnClose, edtSearch, icClose,
          loutNoData, loutSearch, recyclerView, txtTitle);
    }
    // Only a break reaches here, with id holding the failed lookup. For example, if ic_close is
    // absent, lout_no_data, lout_search, recyclerView and txt_title are never searched, and
    // ic_close is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
