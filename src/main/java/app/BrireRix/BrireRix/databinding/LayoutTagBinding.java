/*
 * Binds the tag field layout: a LinearLayout root holding an add control, a ChipGroup, edit and
 * delete icons, a plain EditText for adding a tag, the project's ChipsInput widget and a label.
 * The inflate overloads build the tree and hand it to bind. bind resolves all seven children in a
 * fixed order and fails fast on the first absent one. Only then does it build the instance, so
 * every public field is non-null for the instance's whole life.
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

public final class LayoutTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView deleteTag;

  @NonNull
  public final EditText edAddTag;

  /**
   * Holds the ChipsInput type from the project's chipview package, so callers get its own methods
   * without casting.
   */
  @NonNull
  public final ChipsInput edTag;

  @NonNull
  public final ImageView editTag;

  @NonNull
  public final TextView tvTag;

  private LayoutTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull ChipGroup chipGroup, @NonNull ImageView deleteTag, @NonNull EditText edAddTag,
      @NonNull ChipsInput edTag, @NonNull ImageView editTag, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.chipGroup = chipGroup;
    this.deleteTag = deleteTag;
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
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. This keeps the
    // returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The field is named chipGroup while its resource id is chip_group. The lookup uses the id,
      // so renaming the field does not affect the layout.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.deleteTag;
      ImageView deleteTag = ViewBindings.findChildViewById(rootView, id);
      if (deleteTag == null) {
        break missingId;
      }

      id = R.id.edAddTag;
      EditText edAddTag = ViewBindings.findChildViewById(rootView, id);
      if (edAddTag == null) {
        break missingId;
      }

      id = R.id.edTag;
      // findChildViewById is generic, and assigning its result casts it. If the layout declares
      // another widget type under edTag, this line throws ClassCastException rather than reporting
      // a missing view.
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

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new LayoutTagBinding((LinearLayout) rootView, btnAdd, chipGroup, deleteTag, edAddTag,
          edTag, editTag, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
