/*
 * Binds the chip group and text label of the layout_event_person_preview layout to final fields.
 * inflate builds the layout and passes the root to bind, which finds both views beneath the root.
 * It returns an instance only if both exist, and otherwise throws with the first missing resource
 * name.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.google.android.material.chip.ChipGroup;

public final class LayoutEventPersonPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView tvTag;

  /**
   * Only bind constructs instances, after both views pass the null check.
   */
  private LayoutEventPersonPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventPersonPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventPersonPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater. Attaching happens through addView, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.layout_event_person_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventPersonPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chip group is found by the ID chip_group. If it is absent, the break skips the tvTag
      // lookup and reports chip_group.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new LayoutEventPersonPreviewBinding((LinearLayout) rootView, chipGroup, tvTag);
    }
    // Resolves the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
