/*
 * Holds typed references to the LinearLayout root, a delete ImageView and a file-name TextView of
 * the item_view_files layout. Both inflate methods hand the new root to bind, which resolves the
 * two children in order and builds the instance only when both exist.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ItemViewFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDeleteFile;

  @NonNull
  public final TextView tvAttachFileName;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private ItemViewFilesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDeleteFile,
      @NonNull TextView tvAttachFileName) {
    this.rootView = rootView;
    this.btnDeleteFile = btnDeleteFile;
    this.tvAttachFileName = tvAttachFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root, while the parent still supplies layout
    // parameters; attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilesBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports the id last looked up.
    int id;
    // btnDeleteFile is checked first, so if both views are missing the message names btnDeleteFile
    // and tvAttachFileName is never looked up.
    missingId: {
      id = R.id.btnDeleteFile;
      ImageView btnDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFile == null) {
        break missingId;
      }

      id = R.id.tvAttachFileName;
      TextView tvAttachFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachFileName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemViewFilesBinding((LinearLayout) rootView, btnDeleteFile, tvAttachFileName);
    }
    // After a break, id holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
