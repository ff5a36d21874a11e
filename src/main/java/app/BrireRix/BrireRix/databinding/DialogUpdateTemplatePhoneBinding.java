/*
 * Holds direct references to the views of the dialog_update_template_phone layout, including a
 * CountryCodePicker and a phone number EditText. Either inflate overload creates the tree and
 * passes its root to bind. bind resolves twelve children by id, stops at the first missing one
 * with an exception, and otherwise builds an instance that keeps them in final fields. The same
 * views are returned for the life of the binding.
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
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class DialogUpdateTemplatePhoneBinding implements ViewBinding {
  /**
   * Layout root. bind casts its argument to RelativeLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is the child bind found under the matching R.id, and it is non-null in
   * every constructed instance.
   */
  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnSave;

  /**
   * CountryCodePicker is a third-party view type. bind looks it up and requires it in the same way
   * as the framework widgets.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText edLabelName;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final ImageView ivFieldLogo;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Private constructor. bind is the only caller, and it supplies views already checked for null.
   */
  private DialogUpdateTemplatePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnSave,
      @NonNull CountryCodePicker ccp, @NonNull EditText edLabelName,
      @NonNull EditText edPhoneNumber, @NonNull ImageView ivFieldLogo,
      @NonNull TextView tvFieldName, @NonNull TextView tvLable, @NonNull TextView tvPhone,
      @NonNull CardView viewCancel, @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ccp = ccp;
    this.edLabelName = edLabelName;
    this.edPhoneNumber = edPhoneNumber;
    this.ivFieldLogo = ivFieldLogo;
    this.tvFieldName = tvFieldName;
    this.tvLable = tvLable;
    this.tvPhone = tvPhone;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  /**
   * Returns the same root view passed to bind, which contains all bound children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the root receives no container layout params.
   */
  @NonNull
  public static DialogUpdateTemplatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater for layout params but always with false, then adds the root
   * itself when attachToParent is true. That flag therefore needs a non-null parent.
   */
  @NonNull
  public static DialogUpdateTemplatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_template_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order. For example, if btnCancel and btnSave exist
   * but ccp does not, id holds R.id.ccp when the block exits, and the error names ccp.
   */
  @NonNull
  public static DialogUpdateTemplatePhoneBinding bind(@NonNull View rootView) {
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

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edLabelName;
      EditText edLabelName = ViewBindings.findChildViewById(rootView, id);
      if (edLabelName == null) {
        break missingId;
      }

      id = R.id.edPhoneNumber;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivFieldLogo;
      ImageView ivFieldLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldLogo == null) {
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

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // Reached only after all twelve lookups succeeded. The root must itself be a RelativeLayout
      // for the cast to pass.
      return new DialogUpdateTemplatePhoneBinding((RelativeLayout) rootView, btnCancel, btnSave,
          ccp, edLabelName, edPhoneNumber, ivFieldLogo, tvFieldName, tvLable, tvPhone, viewCancel,
          viewDelete, viewMessage);
    }
    // Maps the failing id to its package:type/entry resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause, and the error surfaces at the bind or inflate
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
