/*
 * Binds the views of the layout_frequency layout to typed fields. The root LinearLayout holds two
 * Spinners, two ImageViews, a TextView and a CardView. Callers either inflate a fresh tree, which
 * is then passed to bind, or bind a tree they already hold. bind looks up each of the six children
 * by ID in a fixed order. It builds the binding only when every lookup succeeds, and otherwise
 * throws with the name of the first ID that failed. The fields are final and never reassigned
 * after construction.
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

public final class LayoutFrequencyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is set from the view passed to bind, so it is
   * the same object the caller inflated or supplied.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteFrequency;

  @NonNull
  public final Spinner dropdownFrequency;

  @NonNull
  public final Spinner dropdownWeekDays;

  @NonNull
  public final ImageView editRepeat;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final CardView viewWeekdays;

  private LayoutFrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteFrequency, @NonNull Spinner dropdownFrequency,
      @NonNull Spinner dropdownWeekDays, @NonNull ImageView editRepeat,
      @NonNull TextView tvFrequency, @NonNull CardView viewWeekdays) {
    this.rootView = rootView;
    this.deleteFrequency = deleteFrequency;
    this.dropdownFrequency = dropdownFrequency;
    this.dropdownWeekDays = dropdownWeekDays;
    this.editRepeat = editRepeat;
    this.tvFrequency = tvFrequency;
    this.viewWeekdays = viewWeekdays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The returned root is detached, and its layout_*
    // attributes get no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater receives false, so parent only shapes layout
    // params, and addView below does the attaching. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrequencyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The order of checks decides which ID is reported. If both dropdownWeekDays and
      // viewWeekdays are missing, id is left at dropdownWeekDays, because the break happens before
      // viewWeekdays is tried.
      id = R.id.deleteFrequency;
      ImageView deleteFrequency = ViewBindings.findChildViewById(rootView, id);
      if (deleteFrequency == null) {
        break missingId;
      }

      id = R.id.dropdownFrequency;
      Spinner dropdownFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFrequency == null) {
        break missingId;
      }

      id = R.id.dropdownWeekDays;
      Spinner dropdownWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (dropdownWeekDays == null) {
        break missingId;
      }

      id = R.id.editRepeat;
      ImageView editRepeat = ViewBindings.findChildViewById(rootView, id);
      if (editRepeat == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.viewWeekdays;
      CardView viewWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekdays == null) {
        break missingId;
      }

      // All six children were found. The root is cast to LinearLayout, and any other root type
      // throws ClassCastException here.
      return new LayoutFrequencyBinding((LinearLayout) rootView, deleteFrequency, dropdownFrequency,
          dropdownWeekDays, editRepeat, tvFrequency, viewWeekdays);
    }
    // id is the ID whose lookup returned null. getResourceName turns the integer into its resource
    // name so the message shows an entry such as id/editRepeat rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
