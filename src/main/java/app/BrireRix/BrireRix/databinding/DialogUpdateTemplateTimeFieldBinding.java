/*
 * Holds direct references to the views of the dialog_update_template_time_field layout, so callers
 * can reach them without their own lookups. Both inflate overloads build the view tree and
 * delegate to bind. bind looks up twelve children by id, throws on the first one that is absent,
 * and otherwise wraps the root and those views in a new instance. All fields are final and set
 * once, so an instance can only come from inflate or bind.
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

public final class DialogUpdateTemplateTimeFieldBinding implements ViewBinding {
  /**
   * Layout root. bind casts the view it receives to RelativeLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field holds the child found under the R.id of the same name, and bind builds
   * an instance only when all of them are present.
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
  public final ImageView ivPickTime;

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
   * Private, so instances come only from the static factories, which pass views already checked
   * for null.
   */
  private DialogUpdateTemplateTimeFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnSave,
      @NonNull EditText edDefaultValue, @NonNull EditText edLabelName,
      @NonNull ImageView ivFieldLogo, @NonNull ImageView ivPickTime,
      @NonNull TextView tvDefaultValue, @NonNull TextView tvFieldName, @NonNull TextView tvLable,
      @NonNull CardView viewCancel, @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edDefaultValue = edDefaultValue;
    this.edLabelName = edLabelName;
    this.ivFieldLogo = ivFieldLogo;
    this.ivPickTime = ivPickTime;
    this.tvDefaultValue = tvDefaultValue;
    this.tvFieldName = tvFieldName;
    this.tvLable = tvLable;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  /**
   * Returns the exact view given to bind, the container of every bound child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root takes no layout params from a
   * container.
   */
  @NonNull
  public static DialogUpdateTemplateTimeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params, always with false, and adds the root
   * manually when attachToParent is true. That case needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static DialogUpdateTemplateTimeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_template_time_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order. For example, if everything up to ivFieldLogo is
   * found but ivPickTime is not, id remains R.id.ivPickTime when the block is left, and the
   * exception names that view.
   */
  @NonNull
  public static DialogUpdateTemplateTimeFieldBinding bind(@NonNull View rootView) {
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

      id = R.id.ivPickTime;
      ImageView ivPickTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPickTime == null) {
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
      return new DialogUpdateTemplateTimeFieldBinding((RelativeLayout) rootView, btnCancel, btnSave,
          edDefaultValue, edLabelName, ivFieldLogo, ivPickTime, tvDefaultValue, tvFieldName, tvLable,
          viewCancel, viewDelete, viewMessage);
    }
    // Turns the failing id into its package:type/entry resource name, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so the failure surfaces directly at the bind or inflate call with no
    // throws clause needed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
