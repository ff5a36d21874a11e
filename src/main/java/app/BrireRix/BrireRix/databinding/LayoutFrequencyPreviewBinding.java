/*
 * Binds the views of the layout_frequency_preview layout to typed fields. The root LinearLayout
 * holds two Spinners, three ImageViews, a TextView and a CardView, which adds up to seven
 * children. Two of them, ivDropdown and ivDropdownWeek, are not part of the layout_frequency
 * binding, although the other children share its IDs. Either inflate overload creates the tree and
 * passes it to bind. bind resolves every child by ID, in the order its checks are written, before
 * it calls the private constructor. The result is a binding with all seven references set, or an
 * exception naming the first absent ID.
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

public final class LayoutFrequencyPreviewBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot as a LinearLayout so callers need no
   * cast.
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
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivDropdownWeek;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final CardView viewWeekdays;

  private LayoutFrequencyPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteFrequency, @NonNull Spinner dropdownFrequency,
      @NonNull Spinner dropdownWeekDays, @NonNull ImageView ivDropdown,
      @NonNull ImageView ivDropdownWeek, @NonNull TextView tvFrequency,
      @NonNull CardView viewWeekdays) {
    this.rootView = rootView;
    this.deleteFrequency = deleteFrequency;
    this.dropdownFrequency = dropdownFrequency;
    this.dropdownWeekDays = dropdownWeekDays;
    this.ivDropdown = ivDropdown;
    this.ivDropdownWeek = ivDropdownWeek;
    this.tvFrequency = tvFrequency;
    this.viewWeekdays = viewWeekdays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrequencyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching. The caller decides later where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrequencyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null or addView throws NullPointerException. Either
    // way, bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_frequency_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrequencyPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each step first stores the ID in id and then looks it up. The break therefore leaves id
      // pointing at the failing child. For example, a layout without ivDropdownWeek passes the
      // first four checks and stops at the fifth.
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

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ivDropdownWeek;
      ImageView ivDropdownWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownWeek == null) {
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

      // Reached only when all seven lookups returned views. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new LayoutFrequencyPreviewBinding((LinearLayout) rootView, deleteFrequency,
          dropdownFrequency, dropdownWeekDays, ivDropdown, ivDropdownWeek, tvFrequency,
          viewWeekdays);
    }
    // getResourceName maps the failing integer ID to its resource name, so the exception message
    // names a view such as id/ivDropdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
