/*
 * Binds a popup layout with delete and edit entries: two RelativeLayout containers, btnDelete and
 * btnEdit, and two ImageViews, ivDelete and ivEdit, under a LinearLayout root. The views are
 * created by inflate or supplied to bind. bind looks up each id in the order btnDelete, btnEdit,
 * ivDelete, ivEdit and returns a binding only if all four resolve.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class PopupDeleteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final RelativeLayout btnEdit;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  private PopupDeleteViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnDelete,
      @NonNull RelativeLayout btnEdit, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view tree with no parent; the caller must add or show getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_delete_view, parent, false);
    // A true attachToParent assumes parent is non-null despite its @Nullable mark; addView appends
    // the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup exit with id still set. For example, a layout
    // lacking ivEdit passes three checks and exits on the fourth, so ivEdit is the id reported.
    missingId: {
      id = R.id.btnDelete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      RelativeLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // Argument order must match the constructor: btnDelete and btnEdit share a type, as do
      // ivDelete and ivEdit, so a swap would still compile.
      return new PopupDeleteViewBinding((LinearLayout) rootView, btnDelete, btnEdit, ivDelete,
          ivEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
