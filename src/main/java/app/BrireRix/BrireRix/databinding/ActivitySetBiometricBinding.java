/*
 * Gives typed access to five child views of R.layout.activity_set_biometric, two LinearLayouts and
 * three CardViews, under a RelativeLayout root. The inflate overloads finish in bind. bind checks
 * the ids in order and either returns an instance with every field set or throws a
 * NullPointerException naming the first one it could not find.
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

public final class ActivitySetBiometricBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnSkip;

  @NonNull
  public final LinearLayout btnYes;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewMessage;

  @NonNull
  public final CardView viewYes;

  private ActivitySetBiometricBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSkip, @NonNull LinearLayout btnYes, @NonNull CardView viewCancel,
      @NonNull CardView viewMessage, @NonNull CardView viewYes) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnYes = btnYes;
    this.viewCancel = viewCancel;
    this.viewMessage = viewMessage;
    this.viewYes = viewYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens in addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBiometricBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // A null lookup leaves this block with id set to that view's id. If btnYes and viewYes are
    // both absent, id is R.id.btnYes and viewYes is never looked up.
    missingId: {
      id = R.id.btnSkip;
      LinearLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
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

      id = R.id.viewMessage;
      CardView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.viewYes;
      CardView viewYes = ViewBindings.findChildViewById(rootView, id);
      if (viewYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivitySetBiometricBinding((RelativeLayout) rootView, btnSkip, btnYes, viewCancel,
          viewMessage, viewYes);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
