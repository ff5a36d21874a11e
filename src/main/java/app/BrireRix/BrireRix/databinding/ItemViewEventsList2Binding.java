/*
 * Wraps one row whose root is a LinearLayout holding two ImageViews, a nested LinearLayout, a
 * ProgressBar and two TextViews, each as a final field. inflate builds the row from
 * item_view_events_list2, optionally adds it to a parent, and passes it to bind. Bind finds the
 * six children in field order and builds the binding through the private constructor, or throws
 * when one is absent.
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

public final class ItemViewEventsList2Binding implements ViewBinding {
  /**
   * Private and final and reachable only through getRoot, so callers cannot swap the root that the
   * child fields were found under.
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
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventName;

  private ItemViewEventsList2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDeleteEvent, @NonNull LinearLayout btnDetail,
      @NonNull ImageView ivEventPicture, @NonNull ProgressBar progress,
      @NonNull TextView tvEventDescription, @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.btnDeleteEvent = btnDeleteEvent;
    this.btnDetail = btnDetail;
    this.ivEventPicture = ivEventPicture;
    this.progress = progress;
    this.tvEventDescription = tvEventDescription;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEventsList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent for layout params; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEventsList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams apply while attach stays false, so root is the row.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_view_events_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEventsList2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current search, so a break leaves it on the missing child; the two ImageViews
    // are told apart only by their ids.
    missingId: {
      id = R.id.btnDeleteEvent;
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

      return new ItemViewEventsList2Binding((LinearLayout) rootView, btnDeleteEvent, btnDetail,
          ivEventPicture, progress, tvEventDescription, tvEventName);
    }
    // Example: if progress is absent, the first three searches succeed, id is R.id.progress at the
    // break, and the message ends in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
