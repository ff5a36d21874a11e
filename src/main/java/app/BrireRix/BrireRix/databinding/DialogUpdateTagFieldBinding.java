/*
 * Binds the eleven child views of the dialog_update_tag_field layout to typed final fields,
 * including a ChipsInput from the app's custom.chipview package, the label name input, four text
 * views, an image view, the cancel and save containers and three card views. inflate builds the
 * view tree and passes its root to bind, which can also take a root inflated elsewhere. bind
 * resolves the ids in field order and constructs the binding only when every lookup found a view.
 * If one is absent it stops at the first and throws with that id's resource name.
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
import app.BrireRix.BrireRix.custom.chipview.ChipsInput;

public final class DialogUpdateTagFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view found under addTags is assigned to ChipsInput, so a layout declaring another view
   * class for that id fails with a ClassCastException in bind.
   */
  @NonNull
  public final ChipsInput addTags;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final EditText edLabelName;

  @NonNull
  public final ImageView ivFieldLogo;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Private, so instances come only from bind, which has already null-checked each view.
   */
  private DialogUpdateTagFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipsInput addTags, @NonNull LinearLayout btnCancel,
      @NonNull LinearLayout btnSave, @NonNull EditText edLabelName,
      @NonNull ImageView ivFieldLogo, @NonNull TextView tvFieldName, @NonNull TextView tvLable,
      @NonNull TextView tvTag, @NonNull CardView viewCancel, @NonNull CardView viewDelete,
      @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.addTags = addTags;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edLabelName = edLabelName;
    this.ivFieldLogo = ivFieldLogo;
    this.tvFieldName = tvFieldName;
    this.tvLable = tvLable;
    this.tvTag = tvTag;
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
  public static DialogUpdateTagFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from XML produce no layout params until the
    // caller attaches it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateTagFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but not attaching lets the inflater derive the root's layout params from its
    // XML while still returning the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_update_tag_field, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a missing id fails identically on every path.
    return bind(root);
  }

  @NonNull
  public static DialogUpdateTagFieldBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups start with addTags, so a layout lacking it is reported under that id even if later
    // views are also missing.
    missingId: {
      // Example: with addTags present but tvTag and viewDelete absent, the block exits at tvTag,
      // the eighth lookup, and viewDelete is never searched for.
      id = R.id.addTags;
      ChipsInput addTags = ViewBindings.findChildViewById(rootView, id);
      if (addTags == null) {
        break missingId;
      }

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

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      // Every lookup succeeded; a root that is not a RelativeLayout still fails here at the cast.
      return new DialogUpdateTagFieldBinding((RelativeLayout) rootView, addTags, btnCancel,
          btnSave, edLabelName, ivFieldLogo, tvFieldName, tvLable, tvTag, viewCancel, viewDelete,
          viewMessage);
    }
    // Only a break reaches this line, so id is the one whose lookup returned null; the message
    // carries its package:type/entry name, such as app.BrireRix.BrireRix:id/tvTag.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
