/*
 * Gives typed access to the views of the layout_reminder layout: two image views, a framework
 * Spinner, a SmartMaterialSpinner, a TextView and two CardViews. inflate builds the tree and calls
 * bind, which resolves all seven children by id in field order. The first one missing aborts with
 * an exception naming it; otherwise a holder rooted at the LinearLayout is returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

public final class LayoutReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteReminder;

  /**
   * A framework Spinner, kept apart from reminderSpinner below; bind needs both views to exist in
   * the layout.
   */
  @NonNull
  public final Spinner dropdownReminder;

  @NonNull
  public final ImageView editReminder;

  /**
   * Typed as the library's SmartMaterialSpinner, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartMaterialSpinner reminderSpinner;

  @NonNull
  public final TextView tvReminder;

  /**
   * Both viewNew and viewOld are required by bind, so neither can be left out of the layout.
   */
  @NonNull
  public final CardView viewNew;

  @NonNull
  public final CardView viewOld;

  private LayoutReminderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteReminder, @NonNull Spinner dropdownReminder,
      @NonNull ImageView editReminder, @NonNull SmartMaterialSpinner reminderSpinner,
      @NonNull TextView tvReminder, @NonNull CardView viewNew, @NonNull CardView viewOld) {
    this.rootView = rootView;
    this.deleteReminder = deleteReminder;
    this.dropdownReminder = dropdownReminder;
    this.editReminder = editReminder;
    this.reminderSpinner = reminderSpinner;
    this.tvReminder = tvReminder;
    this.viewNew = viewNew;
    this.viewOld = viewOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Seven lookups run in field order and each null breaks to the throw. A layout missing several
    // of these views reports only the earliest, e.g. dropdownReminder ahead of viewOld.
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

      id = R.id.editReminder;
      ImageView editReminder = ViewBindings.findChildViewById(rootView, id);
      if (editReminder == null) {
        break missingId;
      }

      id = R.id.reminderSpinner;
      SmartMaterialSpinner reminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reminderSpinner == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.viewNew;
      CardView viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      id = R.id.viewOld;
      CardView viewOld = ViewBindings.findChildViewById(rootView, id);
      if (viewOld == null) {
        break missingId;
      }

      return new LayoutReminderBinding((LinearLayout) rootView, deleteReminder, dropdownReminder,
          editReminder, reminderSpinner, tvReminder, viewNew, viewOld);
    }
    // Converts the failing id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
