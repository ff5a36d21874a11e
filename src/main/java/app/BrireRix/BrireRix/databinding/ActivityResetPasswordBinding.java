/*
 * Holds typed references to five child views of R.layout.activity_reset_password, whose root is a
 * ScrollView. Callers inflate through either overload, which ends in bind, or call bind on a root
 * they already have. bind returns an instance only when all five ids are found under that root.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView confirmViewHide;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final ImageView newPassViewHide;

  private ActivityResetPasswordBinding(@NonNull ScrollView rootView, @NonNull Button btnSignIn,
      @NonNull ImageView confirmViewHide, @NonNull EditText edConfirmPassword,
      @NonNull EditText edNewPassword, @NonNull ImageView newPassViewHide) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.confirmViewHide = confirmViewHide;
    this.edConfirmPassword = edConfirmPassword;
    this.edNewPassword = edNewPassword;
    this.newPassViewHide = newPassViewHide;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so addView below is the only
    // attach. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // Lookups run in this order, so when several views are absent the error names the earliest
    // one: btnSignIn before confirmViewHide, and so on.
    missingId: {
      id = R.id.btnSignIn;
      // The lookup's type comes from the left-hand side, so a view under this id that is not a
      // Button throws ClassCastException here instead of being reported as missing.
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.confirmViewHide;
      ImageView confirmViewHide = ViewBindings.findChildViewById(rootView, id);
      if (confirmViewHide == null) {
        break missingId;
      }

      id = R.id.edConfirmPassword;
      EditText edConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edNewPassword;
      EditText edNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edNewPassword == null) {
        break missingId;
      }

      id = R.id.newPassViewHide;
      ImageView newPassViewHide = ViewBindings.findChildViewById(rootView, id);
      if (newPassViewHide == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((ScrollView) rootView, btnSignIn, confirmViewHide,
          edConfirmPassword, edNewPassword, newPassViewHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
