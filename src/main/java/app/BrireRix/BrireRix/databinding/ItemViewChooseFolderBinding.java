/*
 * Wraps one row whose root is a LinearLayout holding a nested LinearLayout, an ImageView, a
 * ProgressBar and a TextView, and exposes them as final fields. inflate builds the row from
 * item_view_choose_folder and passes it to bind. Bind finds each child, stops at the first missing
 * one, and otherwise builds the binding through the private constructor.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ItemViewChooseFolderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, the method the ViewBinding interface declares; its type
   * matches the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final ImageView ivFolderImage;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final TextView tvFolderName;

  private ItemViewChooseFolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDetail, @NonNull ImageView ivFolderImage,
      @NonNull ProgressBar progressImage, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivFolderImage = ivFolderImage;
    this.progressImage = progressImage;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChooseFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the row and not the parent. When
    // attachToParent is true the row is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_choose_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChooseFolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The labeled block lets any failed lookup jump straight to the throw below, with id still
      // set to the id that failed.
      id = R.id.btnDetail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ivFolderImage;
      ImageView ivFolderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderImage == null) {
        break missingId;
      }

      id = R.id.progressImage;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      return new ItemViewChooseFolderBinding((LinearLayout) rootView, btnDetail, ivFolderImage,
          progressImage, tvFolderName);
    }
    // The int id is turned into its resource name so the message reads, for example,
    // package:id/progressImage when the ProgressBar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
