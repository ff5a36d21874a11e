/*
 * Binds the dialog_shared_remove_user layout's cancel and delete rows and its three cards to final
 * fields. Its fields and ids match those bound for dialog_remove_user, but it inflates and binds a
 * different layout. Both inflate overloads inflate that layout and delegate to bind. bind looks up
 * the five children in order and throws with the first missing one's resource name.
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

public final class DialogSharedRemoveUserBinding implements ViewBinding {
  /**
   * Root view, reachable only via getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Called only from bind, once all five views have been found.
   */
  private DialogSharedRemoveUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnDelete,
      @NonNull CardView viewCancel, @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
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
  public static DialogSharedRemoveUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharedRemoveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, with parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_shared_remove_user, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharedRemoveUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // After a failed lookup, id holds that view's id; for example, with btnCancel and btnDelete
    // present but viewCancel absent, it holds R.id.viewCancel.
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      // Only reached when every lookup succeeded; the root must be a RelativeLayout for the cast.
      return new DialogSharedRemoveUserBinding((RelativeLayout) rootView, btnCancel, btnDelete,
          viewCancel, viewDelete, viewMessage);
    }
    // The resource name, of the form package:id/viewCancel, makes the message name the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
