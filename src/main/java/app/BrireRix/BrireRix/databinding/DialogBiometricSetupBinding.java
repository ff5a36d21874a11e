/*
 * Exposes the dialog_biometric_setup layout's skip and yes button rows and three CardViews as
 * final fields of one binding object. A caller either inflates the layout through one of the
 * inflate overloads or passes an existing tree to bind. Both routes end in bind, which looks up
 * the five children in a fixed order and refuses to build the binding if any of them is absent.
 * getRoot then returns the RelativeLayout at the top of the tree.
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

public final class DialogBiometricSetupBinding implements ViewBinding {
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

  /**
   * Stores views that bind has already verified, so every public field is non-null from
   * construction on.
   */
  private DialogBiometricSetupBinding(@NonNull RelativeLayout rootView,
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
  public static DialogBiometricSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stands on its own and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; real attachment happens in
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_biometric_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricSetupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Checked in the order btnSkip, btnYes, viewCancel, viewMessage, viewYes; id always names the
    // view currently being sought.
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

      // The unchecked cast requires the root to be a RelativeLayout, otherwise ClassCastException
      // is thrown here instead of the missing-view error.
      return new DialogBiometricSetupBinding((RelativeLayout) rootView, btnSkip, btnYes, viewCancel,
          viewMessage, viewYes);
    }
    // Example: a tree holding btnSkip and btnYes but not viewCancel leaves id at R.id.viewCancel,
    // so the message names viewCancel even if viewMessage and viewYes are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
