/*
 * Holds direct references to the views of the dialog_update_template_date_field layout, so callers
 * can reach them without their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up twelve child views by id, throws on the first one that is
 * absent, and otherwise wraps the root and those views in a new instance. Every field is final and
 * set once in the private constructor, so an instance can only come from inflate or bind.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class DialogUpdateTemplateDateFieldBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field holds the child found under the R.id of the same name, and bind only
   * constructs an instance once every one of them has been found.
   */
  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final EditText edDefaultValue;

  @NonNull
  public final EditText edLabelName;

  @NonNull
  public final ImageView ivFieldLogo;

  @NonNull
  public final ImageView ivPickDate;

  @NonNull
  public final TextView tvDefaultValue;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Private, so the only callers are the static factories below, which pass in views already
   * checked for null.
   */
  private DialogUpdateTemplateDateFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnSave,
      @NonNull EditText edDefaultValue, @NonNull EditText edLabelName,
      @NonNull ImageView ivFieldLogo, @NonNull ImageView ivPickDate,
      @NonNull TextView tvDefaultValue, @NonNull TextView tvFieldName, @NonNull TextView tvLable,
      @NonNull CardView viewCancel, @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edDefaultValue = edDefaultValue;
    this.edLabelName = edLabelName;
    this.ivFieldLogo = ivFieldLogo;
    this.ivPickDate = ivPickDate;
    this.tvDefaultValue = tvDefaultValue;
    this.tvFieldName = tvFieldName;
    this.tvLable = tvLable;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  /**
   * Returns the exact view that bind received, which contains every bound child view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static DialogUpdateTemplateDateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only to resolve layout params, always with false, and then adds
   * the root itself when attachToParent is true. That flag therefore needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static DialogUpdateTemplateDateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_template_date_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the required children one by one in a fixed order. For example, if btnCancel and
   * btnSave are found but edDefaultValue is not, id still holds R.id.edDefaultValue when the block
   * is left, and the exception names that view.
   */
  @NonNull
  public static DialogUpdateTemplateDateFieldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edDefaultValue;
      EditText edDefaultValue = ViewBindings.findChildViewById(rootView, id);
      if (edDefaultValue == null) {
        break missingId;
      }

      id = R.id.edLabelName;
      EditText edLabelName = ViewBindings.findChildViewById(rootView, id);
      if (edLabelName == null) {
        break missingId;
      }

      id = R.id.ivFieldLogo;
      ImageView ivFieldLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldLogo == null) {
        break missingId;
      }

      id = R.id.ivPickDate;
      ImageView ivPickDate = ViewBindings.findChildViewById(rootView, id);
      if (ivPickDate == null) {
        break missingId;
      }

      id = R.id.tvDefaultValue;
      TextView tvDefaultValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultValue == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvLable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      CardView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      CardView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      CardView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast then requires the root itself to
      // be a RelativeLayout.
      return new DialogUpdateTemplateDateFieldBinding((RelativeLayout) rootView, btnCancel, btnSave,
          edDefaultValue, edLabelName, ivFieldLogo, ivPickDate, tvDefaultValue, tvFieldName, tvLable,
          viewCancel, viewDelete, viewMessage);
    }
    // Turns the failing id into its full resource name in package:type/entry form, so the message
    // names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause, and the failure surfaces at the bind or inflate
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
