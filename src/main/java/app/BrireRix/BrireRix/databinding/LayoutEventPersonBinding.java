/*
 * Exposes the six views of the layout_event_person layout: an add button container, a chip group,
 * a plain text field, a ChipsInput, an edit icon and a label. inflate builds the layout, attaches
 * it to a parent only when asked, and passes the root to bind. bind looks up each view beneath the
 * root in a fixed order. It returns an instance only when all are found, and otherwise throws with
 * the first missing ID.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.custom.chipview.ChipsInput;

import com.google.android.material.chip.ChipGroup;

public final class LayoutEventPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText edAddTag;

  @NonNull
  public final ChipsInput edTag;

  @NonNull
  public final ImageView editTag;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so every instance has gone through bind's null checks.
   */
  private LayoutEventPersonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull ChipGroup chipGroup, @NonNull EditText edAddTag, @NonNull ChipsInput edTag,
      @NonNull ImageView editTag, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.chipGroup = chipGroup;
    this.edAddTag = edAddTag;
    this.edTag = edTag;
    this.editTag = editTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the last lookup's ID at each break. If edAddTag is missing, for instance, btnAdd
      // and chip_group have been found, the remaining three lookups are skipped, and edAddTag is
      // named.
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The resource ID is chip_group, while the field is named chipGroup. Renaming the ID in the
      // layout must be matched here.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.edAddTag;
      EditText edAddTag = ViewBindings.findChildViewById(rootView, id);
      if (edAddTag == null) {
        break missingId;
      }

      id = R.id.edTag;
      // Resolved into the ChipsInput type from the app package, so the view with this ID must be,
      // or extend, that class.
      ChipsInput edTag = ViewBindings.findChildViewById(rootView, id);
      if (edTag == null) {
        break missingId;
      }

      id = R.id.editTag;
      ImageView editTag = ViewBindings.findChildViewById(rootView, id);
      if (editTag == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutEventPersonBinding((LinearLayout) rootView, btnAdd, chipGroup, edAddTag,
          edTag, editTag, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
