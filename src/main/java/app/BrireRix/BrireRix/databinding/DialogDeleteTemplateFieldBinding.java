/*
 * Holds the views of the dialog_delete_template_field layout, its RelativeLayout root plus btnNo,
 * btnYes and three CardViews, as final fields. inflate creates the view tree from the layout and
 * forwards its root to bind. bind looks each child up by ID and constructs the binding only if
 * none is missing; otherwise it throws NullPointerException with that ID's resource name.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

/**
 * No setters or public constructor exist; bind is the only way to obtain an instance.
 */
public final class DialogDeleteTemplateFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnNo;

  @NonNull
  public final LinearLayout btnYes;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Assigns the views without validation, relying on bind's null checks.
   */
  private DialogDeleteTemplateFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnNo, @NonNull LinearLayout btnYes, @NonNull CardView viewCancel,
      @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), and returns a root with no parent and no
   * parent-derived layout params.
   */
  @NonNull
  public static DialogDeleteTemplateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The flag is applied by addView rather than passed to the inflater, so the return value stays
   * the layout root. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DialogDeleteTemplateFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_template_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btnNo exists but btnYes does not, id is R.id.btnYes at the break and the error
   * names btnYes; the CardView lookups never run.
   */
  @NonNull
  public static DialogDeleteTemplateFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.btnNo;
      LinearLayout btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      LinearLayout btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      return new DialogDeleteTemplateFieldBinding((RelativeLayout) rootView, btnNo, btnYes,
          viewCancel, viewDelete, viewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
