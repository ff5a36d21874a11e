/*
 * Holds typed references to the item_view_image layout: its LinearLayout root, a delete
 * ImageButton, a RoundedImageView from the makeramen library and a FrameLayout whose id is root.
 * Both inflate methods create the tree and pass it to bind. bind resolves the three children in
 * order and builds the instance only when all of them exist.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemViewImageBinding implements ViewBinding {
  /**
   * This is the layout's outer LinearLayout returned by getRoot; it is separate from the public
   * root field below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDeleteImage;

  @NonNull
  public final RoundedImageView ivImageNew;

  /**
   * A FrameLayout found below rootView under R.id.root; getRoot does not return it.
   */
  @NonNull
  public final FrameLayout root;

  private ItemViewImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDeleteImage, @NonNull RoundedImageView ivImageNew,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.btnDeleteImage = btnDeleteImage;
    this.ivImageNew = ivImageNew;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root rather than the parent; attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewImageBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports the id last looked up.
    int id;
    // The ids here differ from the field names: btn_delete_image fills btnDeleteImage and
    // iv_imageNew fills ivImageNew, so renaming a field alone does not change which view is found.
    missingId: {
      id = R.id.btn_delete_image;
      ImageButton btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_imageNew;
      RoundedImageView ivImageNew = ViewBindings.findChildViewById(rootView, id);
      if (ivImageNew == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so R.id.root must belong to a
      // child, not to the outer LinearLayout.
      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemViewImageBinding((LinearLayout) rootView, btnDeleteImage, ivImageNew, root);
    }
    // After a break, id names the first missing view; with both the button and the image absent,
    // the message names btn_delete_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
