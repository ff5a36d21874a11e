/*
 * Holds typed references to the five views of the activity_delete_confirm layout, along with its
 * NestedScrollView root. Both inflate overloads inflate the layout and pass its root to bind, and
 * callers with an already-inflated view can call bind directly. bind looks up each view by id in a
 * fixed order and throws on the first one it cannot find. The fields are final and set only in the
 * private constructor, which bind reaches only after every lookup succeeds, so an instance never
 * holds a partial set of views.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityDeleteConfirmBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView before storing it here, so a layout with any other
   * root type fails with ClassCastException rather than producing an instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final EditText edUserPassword;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvHeading;

  private ActivityDeleteConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnGoBack, @NonNull LinearLayout btnSubmit,
      @NonNull EditText edUserPassword, @NonNull TextView tvContactUs, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnSubmit = btnSubmit;
    this.edUserPassword = edUserPassword;
    this.tvContactUs = tvContactUs;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no LayoutParams from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root, and bind needs the root; parent only supplies LayoutParams.
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. If the view it finds is of another class, the assignment throws ClassCastException.
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edUserPassword;
      EditText edUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (edUserPassword == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ActivityDeleteConfirmBinding((NestedScrollView) rootView, btnGoBack, btnSubmit,
          edUserPassword, tvContactUs, tvHeading);
    }
    // getResourceName turns the int id into a package:id/name string. The message therefore names
    // the first view, in lookup order, that was absent, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
