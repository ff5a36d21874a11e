/*
 * Binds the five children of R.layout.layout_dropdown, a Spinner, a TextView and three ImageViews,
 * to final fields under a LinearLayout root. inflate builds the tree and optionally attaches it,
 * then delegates to bind, which can also be used on an existing tree. bind resolves each id in a
 * fixed order and builds the binding only when all five are present, so callers never receive a
 * null field. LayoutDropdownPreviewBinding declares the same field names and types but binds the
 * views of a different layout resource.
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

public final class LayoutDropdownBinding implements ViewBinding {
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

  private LayoutDropdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteDropdown,
      @NonNull Spinner dropDownListSpinner, @NonNull ImageView editDropdown,
      @NonNull ImageView ivLogoDropdown, @NonNull TextView tvDropdown) {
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
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching; the caller adds
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root rather than the parent,
    // while the parent still shapes its layout params. With attachToParent true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.layout_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so whichever lookup fails first is the one reported.
      // If dropDownListSpinner and tvDropdown were both absent, the message would name
      // dropDownListSpinner.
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

      // All five children were found. The cast makes a non-LinearLayout top element fail with
      // ClassCastException.
      return new LayoutDropdownBinding((LinearLayout) rootView, deleteDropdown, dropDownListSpinner,
          editDropdown, ivLogoDropdown, tvDropdown);
    }
    // Only a break reaches this point. The failing id becomes a name like package:id/tvDropdown in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
