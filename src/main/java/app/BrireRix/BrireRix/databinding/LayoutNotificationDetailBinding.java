/*
 * Gives typed access to the views of layout_notification_detail: a LinearLayout root holding an
 * ImageView, a nested LinearLayout and three TextViews. Either inflate overload builds the tree
 * and passes it to bind, which checks all five ids in turn before it constructs the binding. Every
 * field is final and set once, so a binding keeps pointing at the same view objects for its whole
 * life.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as LinearLayout, so the view found under btnGoToEvent must be a LinearLayout or a
   * subclass; assigning the generic lookup result to this type throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final LinearLayout btnGoToEvent;

  @NonNull
  public final TextView tvNotificationDetail;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvTime;

  private LayoutNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnGoToEvent,
      @NonNull TextView tvNotificationDetail, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoToEvent = btnGoToEvent;
    this.tvNotificationDetail = tvNotificationDetail;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false).
   */
  @NonNull
  public static LayoutNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it; a null parent together with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, btnClose through tvTime, and the first null stops the block with
    // id set to that view's id.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoToEvent;
      LinearLayout btnGoToEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToEvent == null) {
        break missingId;
      }

      id = R.id.tvNotificationDetail;
      TextView tvNotificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetail == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutNotificationDetailBinding((LinearLayout) rootView, btnClose, btnGoToEvent,
          tvNotificationDetail, tvNotificationTitle, tvTime);
    }
    // Only reached after a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
