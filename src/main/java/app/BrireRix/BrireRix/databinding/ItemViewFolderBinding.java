/*
 * Holds typed references to the LinearLayout root of the item_view_folder layout and four of its
 * children: a clickable RelativeLayout, two images and a name TextView. Inflation always passes
 * through bind, which resolves the children in field order and constructs the instance only once
 * all four are found. Because lookups are limited to this root, the ivArrow and tvNotebookName ids
 * it shares with ItemViewNotebookBinding never match views from another row.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

/**
 * Instances exist only through bind, and their final fields keep the references that bind found.
 */
public final class ItemViewFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnViewFolder;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final TextView tvNotebookName;

  /**
   * Private, so every argument has already passed a null check in bind.
   */
  private ItemViewFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnViewFolder, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFolder, @NonNull TextView tvNotebookName) {
    this.rootView = rootView;
    this.btnViewFolder = btnViewFolder;
    this.ivArrow = ivArrow;
    this.ivFolder = ivFolder;
    this.tvNotebookName = tvNotebookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout parameters but returns the new root, which
    // bind needs; attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_view_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFolderBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports the id last looked up.
    int id;
    // A missing btnViewFolder stops the search before ivArrow, ivFolder or tvNotebookName is
    // tried, and the message names btnViewFolder.
    missingId: {
      id = R.id.btnViewFolder;
      // The result is cast to RelativeLayout on assignment, so an id used by another view class
      // throws ClassCastException.
      RelativeLayout btnViewFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnViewFolder == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.tvNotebookName;
      TextView tvNotebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotebookName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemViewFolderBinding((LinearLayout) rootView, btnViewFolder, ivArrow, ivFolder,
          tvNotebookName);
    }
    // id holds the lookup that failed; getResourceName turns it into a package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
