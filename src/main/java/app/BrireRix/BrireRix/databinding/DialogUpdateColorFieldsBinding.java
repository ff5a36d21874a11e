/*
 * Gives typed access to the thirteen child views of the dialog_update_color_fields layout: two
 * text inputs, two image views, four text views, the cancel and save containers and three card
 * views. Each inflate method builds the view tree from the layout and hands its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up every id in field order and
 * builds the object only when all of them are found, so no field of a finished binding is null.
 * Otherwise it throws, naming the first id that was absent.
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

public final class DialogUpdateColorFieldsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the root to RelativeLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final EditText edDefaultValue;

  @NonNull
  public final EditText edLabelName;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivFieldLogo;

  @NonNull
  public final TextView tvChooseColor;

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
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself checks nothing.
   */
  private DialogUpdateColorFieldsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnSave,
      @NonNull EditText edDefaultValue, @NonNull EditText edLabelName, @NonNull ImageView ivColor,
      @NonNull ImageView ivFieldLogo, @NonNull TextView tvChooseColor,
      @NonNull TextView tvDefaultValue, @NonNull TextView tvFieldName, @NonNull TextView tvLable,
      @NonNull CardView viewCancel, @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edDefaultValue = edDefaultValue;
    this.edLabelName = edLabelName;
    this.ivColor = ivColor;
    this.ivFieldLogo = ivFieldLogo;
    this.tvChooseColor = tvChooseColor;
    this.tvDefaultValue = tvDefaultValue;
    this.tvFieldName = tvFieldName;
    this.tvLable = tvLable;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateColorFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML produce no layout params until the
    // caller attaches the view with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateColorFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from its
    // XML, yet still return the root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_update_color_fields, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any expected id fails exactly as a direct
    // bind call would.
    return bind(root);
  }

  @NonNull
  public static DialogUpdateColorFieldsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup searches rootView's descendants; the return at the end is reached only when none
    // of the thirteen came back null.
    missingId: {
      // Example: if btnSave and edLabelName are both absent, the block exits at btnSave, the
      // second lookup, and edLabelName is never searched for.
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

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivFieldLogo;
      ImageView ivFieldLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldLogo == null) {
        break missingId;
      }

      id = R.id.tvChooseColor;
      TextView tvChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseColor == null) {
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

      // All lookups have succeeded here; a root that is not a RelativeLayout still fails at this
      // cast with a ClassCastException.
      return new DialogUpdateColorFieldsBinding((RelativeLayout) rootView, btnCancel, btnSave,
          edDefaultValue, edLabelName, ivColor, ivFieldLogo, tvChooseColor, tvDefaultValue,
          tvFieldName, tvLable, viewCancel, viewDelete, viewMessage);
    }
    // Reached only through a break, so id still holds the id that returned null; getResourceName
    // gives the package:type/entry form, such as app.BrireRix.BrireRix:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
