/*
 * Wraps one row whose root is a RelativeLayout holding an ImageView and a TextView, both exposed
 * as final fields. inflate builds the row from item_view_dropdown_list and hands it to bind, which
 * checks both children before building the binding.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ItemViewDropdownListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteOption;

  @NonNull
  public final TextView tvOption;

  private ItemViewDropdownListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteOption, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.deleteOption = deleteOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached row to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the row; adding it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_dropdown_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDropdownListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Two lookups run in this order: if deleteOption is missing, tvOption is never searched and
      // id names deleteOption.
      id = R.id.deleteOption;
      ImageView deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, matching the type
      // getRoot returns.
      return new ItemViewDropdownListBinding((RelativeLayout) rootView, deleteOption, tvOption);
    }
    // The id becomes a full resource name, so the message names the missing view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
