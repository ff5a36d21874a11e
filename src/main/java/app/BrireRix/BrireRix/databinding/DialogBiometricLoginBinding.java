/*
 * Holds typed references to the dialog_biometric_login layout's cancel button row and two
 * CardViews, plus its RelativeLayout root. The inflate methods build the layout and delegate to
 * bind, which checks that those three children exist before it constructs the binding. Nothing
 * here attaches listeners or changes the views; it only collects them.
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

public final class DialogBiometricLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Reached only through bind, so all three children have already been found when this runs.
   */
  private DialogBiometricLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; adding the root by hand below gives the
    // same result, but parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_biometric_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order btnCancel, viewDelete, viewMessage; the first null result stops the
    // search, so a layout missing two of them reports only the earlier one.
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      // Casting the root last means a non-RelativeLayout root fails with ClassCastException only
      // after all three children were found.
      return new DialogBiometricLoginBinding((RelativeLayout) rootView, btnCancel, viewDelete,
          viewMessage);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
