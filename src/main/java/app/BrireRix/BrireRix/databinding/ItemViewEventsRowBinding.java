/*
 * Holds typed references to the root and nine child views of the item_view_events_row layout, with
 * the same field names and view types as ItemViewEventsListBinding but bound against a different
 * layout. Either inflate method creates the tree and passes its root to bind. bind resolves each
 * child in a fixed order and builds the instance only when all nine are present. It can also be
 * called alone on a view that was inflated elsewhere. Its references are final and point into that
 * single tree.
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

public final class ItemViewEventsRowBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the LinearLayout type comes from the cast in bind.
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
   * Only bind calls this, and only with non-null views, so the NonNull annotations on the fields
   * hold for every instance.
   */
  private ItemViewEventsRowBinding(@NonNull LinearLayout rootView,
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
   * Produces a root with no parent and no container layout parameters; the caller decides where to
   * add it.
   */
  @NonNull
  public static ItemViewEventsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEventsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here because inflate with true would return the parent
    // instead of the new root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_view_events_row, parent, false);
    // A null parent with attachToParent true would call addView on null, so attaching callers must
    // pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEventsRowBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports the id last looked up.
    int id;
    // The views are resolved one by one, and a missing view ends the search: if only templateName
    // is absent, the first four lookups succeed and the exception names templateName.
    missingId: {
      id = R.id.btnDeleteEvent;
      // The generic result is cast to ImageView at this assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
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

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new ItemViewEventsRowBinding((LinearLayout) rootView, btnDeleteEvent, btnDetail,
          ivEventPicture, progress, templateName, tvEndDate, tvEventDescription, tvEventName,
          tvStartDate);
    }
    // id holds the last id tried, which after a break is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
