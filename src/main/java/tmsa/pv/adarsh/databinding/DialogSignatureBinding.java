/*
 * Wraps the view tree of the dialog_signature layout in typed, non-null fields: a clear-all row, a
 * plain Button, a close icon, a SignaturePad drawing view from the gcacace signature-pad library,
 * and a terms text. Both inflate overloads feed bind. bind finds the five children by id under the
 * given root and either builds the binding or throws, naming the first id it could not find. The
 * root is kept private behind getRoot.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;

import tmsa.pv.adarsh.R;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnClearAll;

  /**
   * Unlike the action rows in the other dialog bindings, this action is a Button, so it carries
   * its own text and click handling rather than a LinearLayoutCompat container.
   */
  @NonNull
  public final Button btnSignature;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * The SignaturePad instance itself is exposed, so callers use its own API to read or clear the
   * drawing. The binding holds no drawing state.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final AppCompatTextView txtTermsCondition;

  private DialogSignatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnClearAll, @NonNull Button btnSignature,
      @NonNull AppCompatImageView icClose, @NonNull SignaturePad signaturePad,
      @NonNull AppCompatTextView txtTermsCondition) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.btnSignature = btnSignature;
    this.icClose = icClose;
    this.signaturePad = signaturePad;
    this.txtTermsCondition = txtTermsCondition;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root loses its layout_ attributes, and the caller must give it
    // layout params if it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches through addView only on request. Passing
    // attachToParent as true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_clear_all;
      LinearLayoutCompat btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btn_signature;
      // The field type must match the layout's view class. findChildViewById returns the found
      // view as this type, so a different widget under this id surfaces as a ClassCastException
      // during binding.
      Button btnSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // The layout must use the SignaturePad class from that library for this id, or the lookup's
      // result cannot be held as a SignaturePad.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.txt_terms_condition;
      AppCompatTextView txtTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsCondition == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new DialogSignatureBinding((LinearLayoutCompat) rootView, btnClearAll, btnSignature,
          icClose, signaturePad, txtTermsCondition);
    }
    // id holds the failed lookup. For example, if only txt_terms_condition is absent, the first
    // four checks pass and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
