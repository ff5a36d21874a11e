/*
 * Binds the views of the dialog_filter_by_tags layout to typed final fields, so callers reach them
 * without looking them up. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id, in a fixed order, and hands all of them to the private
 * constructor. bind can also be called on its own for a tree inflated elsewhere. A binding is only
 * created when every listed view exists, and its fields never change after that.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.google.android.material.chip.ChipGroup;

public final class DialogFilterByTagsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned only through getRoot, typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final RelativeLayout btnPerson;

  @NonNull
  public final RelativeLayout btnTags;

  @NonNull
  public final RelativeLayout btnTemplate;

  /**
   * Filled from the chip_group id in bind; it is the only field in this class whose id differs
   * from its own name.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText edAddTag;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Private so that instances come only from bind, after every one of the thirteen child views has
   * been found; each argument is stored as given.
   */
  private DialogFilterByTagsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnFilter,
      @NonNull RelativeLayout btnPerson, @NonNull RelativeLayout btnTags,
      @NonNull RelativeLayout btnTemplate, @NonNull ChipGroup chipGroup,
      @NonNull EditText edAddTag, @NonNull TextView tvButtonText, @NonNull TextView tvEventType,
      @NonNull CardView viewCancel, @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnFilter = btnFilter;
    this.btnPerson = btnPerson;
    this.btnTags = btnTags;
    this.btnTemplate = btnTemplate;
    this.chipGroup = chipGroup;
    this.edAddTag = edAddTag;
    this.tvButtonText = tvButtonText;
    this.tvEventType = tvEventType;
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
  public static DialogFilterByTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root receives no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterByTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while adding it stays with the step below.
    View root = inflater.inflate(R.layout.dialog_filter_by_tags, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogFilterByTagsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Each lookup writes its id into id before searching, so a null result breaks out with id
    // still naming that view; for example, if btnAdd is found but btnCancel is not, id holds
    // R.id.btnCancel at the throw.
    missingId: {
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnPerson;
      RelativeLayout btnPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = R.id.btnTags;
      RelativeLayout btnTags = ViewBindings.findChildViewById(rootView, id);
      if (btnTags == null) {
        break missingId;
      }

      id = R.id.btnTemplate;
      RelativeLayout btnTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplate == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.edAddTag;
      EditText edAddTag = ViewBindings.findChildViewById(rootView, id);
      if (edAddTag == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast requires rootView to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new DialogFilterByTagsBinding((RelativeLayout) rootView, btnAdd, btnCancel, btnFilter,
          btnPerson, btnTags, btnTemplate, chipGroup, edAddTag, tvButtonText, tvEventType,
          viewCancel, viewDelete, viewMessage);
    }
    // getResourceName turns the int id into a full name of the form package:id/btnCancel, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks any of these views stops at bind, rather than
    // producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
