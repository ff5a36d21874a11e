/*
 * Binds the dialog_create_template layout to a RelativeLayout root plus five child views: two
 * LinearLayout buttons and three CardViews. Inflation goes through inflate, which delegates to
 * bind. bind checks each ID and builds the immutable object only when all five views are present;
 * otherwise it throws NullPointerException naming the missing ID.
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
 * Fields are public final and set once by the private constructor, so a binding cannot be
 * repointed at other views.
 */
public final class DialogCreateTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCreate;

  @NonNull
  public final LinearLayout btnNo;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  private DialogCreateTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCreate, @NonNull LinearLayout btnNo, @NonNull CardView viewCancel,
      @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnNo = btnNo;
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
   * Uses a null parent, so the root gets no parent-derived layout params and is left detached; the
   * caller places getRoot() itself.
   */
  @NonNull
  public static DialogCreateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater regardless of the flag, so the returned root is the
   * layout itself. Attaching happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogCreateTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: when btnCreate and btnNo are found but viewCancel is absent, the block breaks with id
   * equal to R.id.viewCancel, and the remaining two lookups are skipped.
   */
  @NonNull
  public static DialogCreateTemplateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.btnCreate;
      LinearLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnNo;
      LinearLayout btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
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

      return new DialogCreateTemplateBinding((RelativeLayout) rootView, btnCreate, btnNo,
          viewCancel, viewDelete, viewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
