/*
 * Gives typed access to the views of the fragment_service_request_complete layout. These include
 * three LinearLayoutCompat containers, an image view, three LinearLayouts and four text views.
 * inflate creates the tree from the layout and defers to bind. bind looks up the eleven required
 * views in declaration order and throws on the first absent one. A binding built this way holds
 * non-null references for its whole life.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tmsa.pv.adarsh.R;

public final class FragmentServiceRequestCompleteBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so click handling and other access go through that container
   * type, not a button class.
   */
  @NonNull
  public final LinearLayoutCompat btnShare;

  @NonNull
  public final LinearLayoutCompat btnWhatsapp;

  @NonNull
  public final LinearLayoutCompat buttonProceed;

  @NonNull
  public final AppCompatImageView home;

  /**
   * Fields map snake_case ids to camel case, for example linear_row6 to linearRow6 and lout_bottom
   * to loutBottom.
   */
  @NonNull
  public final LinearLayout linearRow6;

  @NonNull
  public final LinearLayout linearRow7;

  @NonNull
  public final LinearLayout loutBottom;

  /**
   * Typed as TextView, so either a TextView or an AppCompatTextView in the layout satisfies the
   * lookup, since AppCompatTextView extends TextView.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final AppCompatTextView txtDateTime;

  @NonNull
  public final AppCompatTextView txtNewCard;

  @NonNull
  public final AppCompatTextView txtShare;

  /**
   * Parameter order must match the constructor call in bind. Neighbours such as the three
   * LinearLayouts share a type, so a swap would compile unnoticed.
   */
  private FragmentServiceRequestCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnShare, @NonNull LinearLayoutCompat btnWhatsapp,
      @NonNull LinearLayoutCompat buttonProceed, @NonNull AppCompatImageView home,
      @NonNull LinearLayout linearRow6, @NonNull LinearLayout linearRow7,
      @NonNull LinearLayout loutBottom, @NonNull TextView textView1,
      @NonNull AppCompatTextView txtDateTime, @NonNull AppCompatTextView txtNewCard,
      @NonNull AppCompatTextView txtShare) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnWhatsapp = btnWhatsapp;
    this.buttonProceed = buttonProceed;
    this.home = home;
    this.linearRow6 = linearRow6;
    this.linearRow7 = linearRow7;
    this.loutBottom = loutBottom;
    this.textView1 = textView1;
    this.txtDateTime = txtDateTime;
    this.txtNewCard = txtNewCard;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceRequestCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceRequestCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards with addView, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_service_request_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceRequestCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnShare;
      // Searches beneath rootView. A view under this id of a class other than LinearLayoutCompat
      // causes ClassCastException, not the missing-view exception.
      LinearLayoutCompat btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      LinearLayoutCompat btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.buttonProceed;
      LinearLayoutCompat buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.linear_row6;
      LinearLayout linearRow6 = ViewBindings.findChildViewById(rootView, id);
      if (linearRow6 == null) {
        break missingId;
      }

      id = R.id.linear_row7;
      LinearLayout linearRow7 = ViewBindings.findChildViewById(rootView, id);
      if (linearRow7 == null) {
        break missingId;
      }

      id = R.id.lout_bottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      AppCompatTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_new_card;
      AppCompatTextView txtNewCard = ViewBindings.findChildViewById(rootView, id);
      if (txtNewCard == null) {
        break missingId;
      }

      id = R.id.txt_share;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast requires a ConstraintLayout
      // at the top of the layout.
      return new FragmentServiceRequestCompleteBinding((ConstraintLayout) rootView, btnShare,
          btnWhatsapp, buttonProceed, home, linearRow6, linearRow7, loutBottom, textView1,
          txtDateTime, txtNewCard, txtShare);
    }
    // For example, if every view through textView1 is found but txt_date_time is not, id equals
    // R.id.txt_date_time and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
