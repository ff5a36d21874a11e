/*
 * Holds direct references to the views of the dialog_update_template_fields layout: text inputs,
 * labels, two LinearLayout groups and three CardViews. The inflate overloads create the view tree
 * and delegate to bind. bind resolves fifteen children by id in a fixed order and throws on the
 * first one that is missing; otherwise it passes all of them to the private constructor. The
 * fields are final, so a binding never changes which views it points to after it is built.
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

public final class DialogUpdateTemplateFieldsBinding implements ViewBinding {
  /**
   * Layout root. bind obtains it by casting its argument to RelativeLayout, which throws a
   * ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field matches the R.id of the same name that bind looks up, and none can be
   * null in a constructed instance.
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
  public final EditText edPlaceHolder;

  @NonNull
  public final ImageView ivFieldLogo;

  /**
   * linearDefaultValue and linearLabel are looked up and required just like the leaf widgets, so
   * removing either container from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout linearDefaultValue;

  @NonNull
  public final LinearLayout linearLabel;

  @NonNull
  public final TextView tvDefaultValue;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Only the factories below reach this constructor, after each argument has passed its null
   * check.
   */
  private DialogUpdateTemplateFieldsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnSave,
      @NonNull EditText edDefaultValue, @NonNull EditText edLabelName,
      @NonNull EditText edPlaceHolder, @NonNull ImageView ivFieldLogo,
      @NonNull LinearLayout linearDefaultValue, @NonNull LinearLayout linearLabel,
      @NonNull TextView tvDefaultValue, @NonNull TextView tvFieldName, @NonNull TextView tvLable,
      @NonNull TextView tvPlaceholder, @NonNull CardView viewCancel, @NonNull CardView viewDelete,
      @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edDefaultValue = edDefaultValue;
    this.edLabelName = edLabelName;
    this.edPlaceHolder = edPlaceHolder;
    this.ivFieldLogo = ivFieldLogo;
    this.linearDefaultValue = linearDefaultValue;
    this.linearLabel = linearLabel;
    this.tvDefaultValue = tvDefaultValue;
    this.tvFieldName = tvFieldName;
    this.tvLable = tvLable;
    this.tvPlaceholder = tvPlaceholder;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  /**
   * Returns the root that was handed to bind, the ancestor of every bound child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, which leaves the root without layout params from a
   * container and unattached.
   */
  @NonNull
  public static DialogUpdateTemplateFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, always with false. The root is then
   * added manually when attachToParent is true, and that case requires a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static DialogUpdateTemplateFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_template_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Resolves every required child in sequence. For example, if the first four lookups succeed and
   * edPlaceHolder is absent, id is left at R.id.edPlaceHolder and the error names that view. Later
   * views such as tvPlaceholder are never looked up in that case.
   */
  @NonNull
  public static DialogUpdateTemplateFieldsBinding bind(@NonNull View rootView) {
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

      id = R.id.edPlaceHolder;
      EditText edPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (edPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivFieldLogo;
      ImageView ivFieldLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldLogo == null) {
        break missingId;
      }

      // The two LinearLayout containers are checked with the same findChildViewById call as the
      // leaf widgets.
      id = R.id.linearDefaultValue;
      LinearLayout linearDefaultValue = ViewBindings.findChildViewById(rootView, id);
      if (linearDefaultValue == null) {
        break missingId;
      }

      id = R.id.linearLabel;
      LinearLayout linearLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearLabel == null) {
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

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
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

      // Reached only after all fifteen lookups returned a view, so every constructor argument is
      // non-null. The cast requires the root itself to be a RelativeLayout.
      return new DialogUpdateTemplateFieldsBinding((RelativeLayout) rootView, btnCancel, btnSave,
          edDefaultValue, edLabelName, edPlaceHolder, ivFieldLogo, linearDefaultValue, linearLabel,
          tvDefaultValue, tvFieldName, tvLable, tvPlaceholder, viewCancel, viewDelete, viewMessage);
    }
    // Converts the numeric id of the missing view into its package:type/entry resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
