/*
 * Wraps the activity_change_password layout in an object holding a final reference to each
 * required view: a back ImageView, a Button, an EditText, the passViewHide ImageView, a TextView
 * and a plain View. inflate creates the views detached, optionally adds them to a parent, and
 * delegates to bind. bind can also be used alone on a view tree inflated elsewhere. All six
 * lookups must succeed before the constructor runs.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView passViewHide;

  @NonNull
  public final TextView tvWrongPasswordPrompt;

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnGoBack, @NonNull Button btnVerify, @NonNull EditText edPassword,
      @NonNull ImageView passViewHide, @NonNull TextView tvWrongPasswordPrompt,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnVerify = btnVerify;
    this.edPassword = edPassword;
    this.passViewHide = passViewHide;
    this.tvWrongPasswordPrompt = tvWrongPasswordPrompt;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent separately
    // below, so this method can still return a binding around the root itself.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      // The result is assigned to a Button, so a view with this ID of another type fails with
      // ClassCastException instead of the missing-view exception.
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.passViewHide;
      ImageView passViewHide = ViewBindings.findChildViewById(rootView, id);
      if (passViewHide == null) {
        break missingId;
      }

      id = R.id.tvWrongPasswordPrompt;
      TextView tvWrongPasswordPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPasswordPrompt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnGoBack, btnVerify,
          edPassword, passViewHide, tvWrongPasswordPrompt, view);
    }
    // Reached only through a break, so id holds the first ID in lookup order whose view was
    // absent. For example, it is R.id.edPassword when the back and verify buttons exist but the
    // password field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
