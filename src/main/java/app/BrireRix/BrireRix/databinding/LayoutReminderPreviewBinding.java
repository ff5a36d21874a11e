/*
 * Wraps the reminder preview layout, a LinearLayout root, so callers reach its delete icon,
 * dropdown Spinner, arrow icon and label through typed fields instead of repeated lookups. Both
 * inflate overloads create the view tree and pass it to bind, which finds each child once. bind
 * can also be called on a tree inflated elsewhere. Every field is final and set once in the
 * private constructor, which bind calls only after all four children are found, so an instance
 * always holds every child.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutReminderPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteReminder;

  @NonNull
  public final Spinner dropdownReminder;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvReminder;

  private LayoutReminderPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteReminder, @NonNull Spinner dropdownReminder,
      @NonNull ImageView ivArrow, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.deleteReminder = deleteReminder;
    this.dropdownReminder = dropdownReminder;
    this.ivArrow = ivArrow;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReminderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReminderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the view handed to bind is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_reminder_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReminderPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteReminder;
      ImageView deleteReminder = ViewBindings.findChildViewById(rootView, id);
      if (deleteReminder == null) {
        break missingId;
      }

      id = R.id.dropdownReminder;
      Spinner dropdownReminder = ViewBindings.findChildViewById(rootView, id);
      if (dropdownReminder == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutReminderPreviewBinding((LinearLayout) rootView, deleteReminder,
          dropdownReminder, ivArrow, tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
