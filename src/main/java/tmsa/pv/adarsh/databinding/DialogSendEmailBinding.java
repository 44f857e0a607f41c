/*
 * Wraps the view tree of the dialog_send_email layout in typed, non-null fields: cancel and send
 * rows, an email edit text, the TextInputLayout around it, a close icon and two labels. inflate
 * builds the tree and passes it to bind. bind looks up each of the seven children under the root,
 * and on the first absent id throws a NullPointerException naming that resource. Only a fully
 * found set reaches the private constructor, so no field of a returned binding is null. getRoot
 * gives the top LinearLayoutCompat for use as a dialog's content view or for adding to a
 * container.
 */
package tmsa.pv.adarsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tmsa.pv.adarsh.R;

public final class DialogSendEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnCancel;

  @NonNull
  public final LinearLayoutCompat btnSend;

  /**
   * This is an AppCompatEditText here, while the vehicle-number binding types its editTextemail as
   * a plain EditText. The two bindings read the same id name but expect different classes from
   * their own layouts.
   */
  @NonNull
  public final AppCompatEditText editTextemail;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * The TextInputLayout and the edit text are bound as separate fields. Hint or error display goes
   * through this field, and the typed text is read from editTextemail.
   */
  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final AppCompatTextView txtSend;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogSendEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnCancel, @NonNull LinearLayoutCompat btnSend,
      @NonNull AppCompatEditText editTextemail, @NonNull AppCompatImageView icClose,
      @NonNull TextInputLayout textInputEmail, @NonNull AppCompatTextView txtSend,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.editTextemail = editTextemail;
    this.icClose = icClose;
    this.textInputEmail = textInputEmail;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from its own
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case, letting the parent shape layout params
    // while addView below does any attaching. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      LinearLayoutCompat btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LinearLayoutCompat btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editTextemail;
      AppCompatEditText editTextemail = ViewBindings.findChildViewById(rootView, id);
      if (editTextemail == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The id and field keep the camelCase name textInputEmail, unlike the snake_case ids around
      // it. The name must match the layout exactly for the lookup to succeed.
      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.txt_send;
      AppCompatTextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The root cast throws
      // ClassCastException if the layout's top view is some other class.
      return new DialogSendEmailBinding((LinearLayoutCompat) rootView, btnCancel, btnSend,
          editTextemail, icClose, textInputEmail, txtSend, txtTitle);
    }
    // id still holds the failed lookup. For example, if btn_cancel and btn_send exist but
    // editTextemail does not, the third check breaks and the message names editTextemail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
