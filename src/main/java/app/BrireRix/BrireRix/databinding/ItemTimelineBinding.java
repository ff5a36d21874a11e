/*
 * Gives typed access to the LinearLayout root of item_timeline and its six required children.
 * These are four AppCompatTextViews, an ImageView and a TimelineView from the vipulasri
 * timelineview library. Callers inflate through one of the two inflate overloads or pass an
 * existing tree to bind. bind resolves the six children in order and throws on the first one it
 * cannot find, so no binding is built with a missing view. Two fields use camel-case names for
 * snake-case layout IDs.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.github.vipulasri.timelineview.TimelineView;

public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView eventStatus;

  @NonNull
  public final ImageView ivEventPicture;

  /**
   * Bound from R.id.text_timeline_date; renaming the field does not change the ID that bind
   * searches for.
   */
  @NonNull
  public final AppCompatTextView textTimelineDate;

  @NonNull
  public final AppCompatTextView textTimelineTitle;

  /**
   * Typed as the library's TimelineView, so the layout element under R.id.timeline must be of that
   * class.
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final AppCompatTextView tvEventDescription;

  private ItemTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView eventStatus, @NonNull ImageView ivEventPicture,
      @NonNull AppCompatTextView textTimelineDate, @NonNull AppCompatTextView textTimelineTitle,
      @NonNull TimelineView timeline, @NonNull AppCompatTextView tvEventDescription) {
    this.rootView = rootView;
    this.eventStatus = eventStatus;
    this.ivEventPicture = ivEventPicture;
    this.textTimelineDate = textTimelineDate;
    this.textTimelineTitle = textTimelineTitle;
    this.timeline = timeline;
    this.tvEventDescription = tvEventDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A true attachToParent leads to addView on parent, which
    // must then not be null.
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is always set before the matching lookup, so on a break it names the view that failed.
    // For example, if eventStatus and ivEventPicture resolve but text_timeline_date is missing,
    // the message names text_timeline_date and the other three are skipped.
    missingId: {
      id = R.id.eventStatus;
      AppCompatTextView eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.ivEventPicture;
      ImageView ivEventPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPicture == null) {
        break missingId;
      }

      // Here the searched ID is the snake-case name; the local variable and field use the
      // camel-case form.
      id = R.id.text_timeline_date;
      AppCompatTextView textTimelineDate = ViewBindings.findChildViewById(rootView, id);
      if (textTimelineDate == null) {
        break missingId;
      }

      id = R.id.text_timeline_title;
      AppCompatTextView textTimelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimelineTitle == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tvEventDescription;
      AppCompatTextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      // This line runs only after all six lookups succeed. The root must be a LinearLayout for the
      // cast to work.
      return new ItemTimelineBinding((LinearLayout) rootView, eventStatus, ivEventPicture,
          textTimelineDate, textTimelineTitle, timeline, tvEventDescription);
    }
    // Converts the failing numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
