/*
 * Holds typed references to nine child views of the item_view_events_list layout together with its
 * LinearLayout root. Both inflate methods build the view tree and pass its root to bind, which
 * looks up every child in a fixed order and only then calls the private constructor. Calling bind
 * directly on an already inflated view skips inflation. The fields are final, so an instance stays
 * tied to the one view tree it was bound to.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ItemViewEventsListBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; typed as LinearLayout because bind casts whatever
   * root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDeleteEvent;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final ImageView ivEventPicture;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so bind is the only way to get an instance, and it gets there only after every lookup
   * has returned a view.
   */
  private ItemViewEventsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDeleteEvent, @NonNull LinearLayout btnDetail,
      @NonNull ImageView ivEventPicture, @NonNull ProgressBar progress,
      @NonNull TextView templateName, @NonNull TextView tvEndDate,
      @NonNull TextView tvEventDescription, @NonNull TextView tvEventName,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnDeleteEvent = btnDeleteEvent;
    this.btnDetail = btnDetail;
    this.ivEventPicture = ivEventPicture;
    this.progress = progress;
    this.templateName = templateName;
    this.tvEndDate = tvEndDate;
    this.tvEventDescription = tvEventDescription;
    this.tvEventName = tvEventName;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container, and the caller must add
   * getRoot to a parent itself.
   */
  @NonNull
  public static ItemViewEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply to the root, while false makes inflate
    // return the new root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_view_events_list, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEventsListBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports the id last looked up.
    int id;
    // The checks run in field order, so only the first missing view is reported: with both
    // ivEventPicture and tvEndDate absent, the message names ivEventPicture and tvEndDate is never
    // looked up.
    missingId: {
      id = R.id.btnDeleteEvent;
      // findChildViewById searches the descendants of rootView, not rootView itself, so each id
      // must sit below the root.
      ImageView btnDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteEvent == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ivEventPicture;
      ImageView ivEventPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPicture == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.templateName;
      TextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEventDescription;
      TextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even though
      // every child was found.
      return new ItemViewEventsListBinding((LinearLayout) rootView, btnDeleteEvent, btnDetail,
          ivEventPicture, progress, templateName, tvEndDate, tvEventDescription, tvEventName,
          tvStartDate);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
