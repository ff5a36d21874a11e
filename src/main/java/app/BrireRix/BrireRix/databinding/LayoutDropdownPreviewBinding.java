/*
 * Holds typed references to the five children of R.layout.layout_dropdown_preview under a
 * LinearLayout root. The field names and types are the same as in LayoutDropdownBinding, so code
 * can handle both layouts the same way, but the views come from a different layout file. inflate
 * builds the tree, optionally adds it to a parent, and hands it to bind. bind resolves each id
 * once in a fixed order and either returns a fully filled binding or throws naming the first
 * absent child.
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

public final class LayoutDropdownPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteDropdown;

  @NonNull
  public final Spinner dropDownListSpinner;

  @NonNull
  public final ImageView editDropdown;

  @NonNull
  public final ImageView ivLogoDropdown;

  @NonNull
  public final TextView tvDropdown;

  private LayoutDropdownPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteDropdown, @NonNull Spinner dropDownListSpinner,
      @NonNull ImageView editDropdown, @NonNull ImageView ivLogoDropdown,
      @NonNull TextView tvDropdown) {
    this.rootView = rootView;
    this.deleteDropdown = deleteDropdown;
    this.dropDownListSpinner = dropDownListSpinner;
    this.editDropdown = editDropdown;
    this.ivLogoDropdown = ivLogoDropdown;
    this.tvDropdown = tvDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, with no layout params from a container; the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent instead of
    // the preview's root. The parent is still passed so layout params fit it, and attaching
    // through addView needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_dropdown_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup means a failed lookup leaves id on the child that failed.
      // The order is delete, spinner, edit, logo, text, so with editDropdown and ivLogoDropdown
      // both absent, editDropdown is reported.
      id = R.id.deleteDropdown;
      ImageView deleteDropdown = ViewBindings.findChildViewById(rootView, id);
      if (deleteDropdown == null) {
        break missingId;
      }

      id = R.id.dropDownListSpinner;
      Spinner dropDownListSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dropDownListSpinner == null) {
        break missingId;
      }

      id = R.id.editDropdown;
      ImageView editDropdown = ViewBindings.findChildViewById(rootView, id);
      if (editDropdown == null) {
        break missingId;
      }

      id = R.id.ivLogoDropdown;
      ImageView ivLogoDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoDropdown == null) {
        break missingId;
      }

      id = R.id.tvDropdown;
      TextView tvDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tvDropdown == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root must be a LinearLayout or the
      // cast throws.
      return new LayoutDropdownPreviewBinding((LinearLayout) rootView, deleteDropdown,
          dropDownListSpinner, editDropdown, ivLogoDropdown, tvDropdown);
    }
    // Only a break gets here, with id on the missing child. The message shows its full name, for
    // example package:id/ivLogoDropdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
