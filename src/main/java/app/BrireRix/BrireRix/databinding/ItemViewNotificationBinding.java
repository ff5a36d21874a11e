/*
 * Holds typed references to the LinearLayout root of the item_view_notification layout and nine of
 * its children: four ImageViews, three TextViews, an androidx CardView and a RelativeLayout. Both
 * inflate methods build the tree and give its root to bind. bind resolves the children in field
 * order and calls the private constructor only after every one is found. On the first missing
 * child it throws instead of returning a partial binding.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ItemViewNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDeleteNotification;

  @NonNull
  public final ImageView ivNotificationType;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final CardView selectCard;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final RelativeLayout viewDate;

  /**
   * Despite the view prefix, this field is an ImageView, and bind requires the view with this id
   * to be one.
   */
  @NonNull
  public final ImageView viewReadUnread;

  /**
   * Private, so every instance comes from bind with all nine children present.
   */
  private ItemViewNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDeleteNotification, @NonNull ImageView ivNotificationType,
      @NonNull ImageView ivSelect, @NonNull CardView selectCard, @NonNull TextView tvDateTime,
      @NonNull TextView tvNotification, @NonNull TextView tvNotificationTitle,
      @NonNull RelativeLayout viewDate, @NonNull ImageView viewReadUnread) {
    this.rootView = rootView;
    this.btnDeleteNotification = btnDeleteNotification;
    this.ivNotificationType = ivNotificationType;
    this.ivSelect = ivSelect;
    this.selectCard = selectCard;
    this.tvDateTime = tvDateTime;
    this.tvNotification = tvNotification;
    this.tvNotificationTitle = tvNotificationTitle;
    this.viewDate = viewDate;
    this.viewReadUnread = viewReadUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and no container layout parameters; adding it anywhere is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means inflate returns the new root, not the parent, while the parent still supplies
    // layout parameters; attaching by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNotificationBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports the id last looked up.
    int id;
    // The lookups run in field order, and the first missing view ends the search: if only viewDate
    // is absent, the seven earlier views are found, viewReadUnread is never looked up, and the
    // message names viewDate.
    missingId: {
      id = R.id.btnDeleteNotification;
      ImageView btnDeleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteNotification == null) {
        break missingId;
      }

      id = R.id.ivNotificationType;
      ImageView ivNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationType == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.selectCard;
      // The generic lookup is cast to CardView at this assignment, so if the id belongs to another
      // view class, a ClassCastException is thrown rather than a break.
      CardView selectCard = ViewBindings.findChildViewById(rootView, id);
      if (selectCard == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.viewDate;
      RelativeLayout viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.viewReadUnread;
      ImageView viewReadUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewReadUnread == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout, even when
      // all nine children were found.
      return new ItemViewNotificationBinding((LinearLayout) rootView, btnDeleteNotification,
          ivNotificationType, ivSelect, selectCard, tvDateTime, tvNotification, tvNotificationTitle,
          viewDate, viewReadUnread);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
