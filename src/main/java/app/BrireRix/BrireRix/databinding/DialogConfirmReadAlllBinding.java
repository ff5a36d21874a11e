/*
 * Binds the dialog_confirm_read_alll layout, giving access to its no and share button rows and
 * three CardViews. It has the same field set as DialogConfirmShareBinding, but it inflates its own
 * layout resource. Both inflate overloads end in bind. bind looks up the five children in order
 * and builds the binding only when all are present, otherwise it throws and names the first one
 * missing.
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

public final class DialogConfirmReadAlllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnNo;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Private; bind is its only caller and has already checked each argument for null.
   */
  private DialogConfirmReadAlllBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnNo,
      @NonNull LinearLayout btnShare, @NonNull CardView viewCancel, @NonNull CardView viewDelete,
      @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnShare = btnShare;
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
  public static DialogConfirmReadAlllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmReadAlllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout params; adding the root is done below, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_read_alll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmReadAlllBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so when the block is left it identifies the first view
    // that could not be found.
    missingId: {
      id = R.id.btnNo;
      LinearLayout btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      // This unchecked cast assumes the layout's top view is a RelativeLayout; any other root
      // causes a ClassCastException.
      return new DialogConfirmReadAlllBinding((RelativeLayout) rootView, btnNo, btnShare,
          viewCancel, viewDelete, viewMessage);
    }
    // Example: with btnNo present but btnShare absent, the block is left at the second lookup with
    // id equal to R.id.btnShare, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
