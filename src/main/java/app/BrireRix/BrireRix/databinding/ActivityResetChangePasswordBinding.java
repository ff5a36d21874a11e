/*
 * Holds typed references to seven child views of R.layout.activity_reset_change_password, whose
 * root is a ScrollView. Both inflate overloads end in bind. bind looks the ids up in a fixed order
 * and either builds the object with every field set or throws, naming the first id it could not
 * find.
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

public final class ActivityResetChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final ImageView confirmViewHide;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final ImageView newPassViewHide;

  @NonNull
  public final View view;

  private ActivityResetChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnChangePassword, @NonNull ImageView btnGoBack,
      @NonNull ImageView confirmViewHide, @NonNull EditText edConfirmPassword,
      @NonNull EditText edNewPassword, @NonNull ImageView newPassViewHide, @NonNull View view) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnGoBack = btnGoBack;
    this.confirmViewHide = confirmViewHide;
    this.edConfirmPassword = edConfirmPassword;
    this.edNewPassword = edNewPassword;
    this.newPassViewHide = newPassViewHide;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout parameters, and attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetChangePasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // A null lookup breaks out of this block and skips the return, with id still holding that
    // view's id. If btnChangePassword is found but btnGoBack is not, id is R.id.btnGoBack below.
    missingId: {
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ScrollView.
      return new ActivityResetChangePasswordBinding((ScrollView) rootView, btnChangePassword,
          btnGoBack, confirmViewHide, edConfirmPassword, edNewPassword, newPassViewHide, view);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
