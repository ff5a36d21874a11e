/*
 * Turns an inflated item_view_template layout into a holder with its root LinearLayout and its
 * required child views. Either inflate overload inflates the layout and passes the root to bind,
 * and bind also accepts a tree inflated elsewhere. bind resolves each child by id in a fixed order
 * and builds the binding through the private constructor, whose final fields tie it to one view
 * tree. The first absent id ends bind with a NullPointerException that names it.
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

public final class ItemViewTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivTemplateImage;

  @NonNull
  public final TextView ivTemplateName;

  @NonNull
  public final ProgressBar progressImage;

  /**
   * Receives views bind has already verified, so every public field is non-null.
   */
  private ItemViewTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDetail, @NonNull ImageView ivFavourite,
      @NonNull ImageView ivTemplateImage, @NonNull TextView ivTemplateName,
      @NonNull ProgressBar progressImage) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivFavourite = ivFavourite;
    this.ivTemplateImage = ivTemplateImage;
    this.ivTemplateName = ivTemplateName;
    this.progressImage = progressImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built from the root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root for bind, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_view_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order btnDetail, ivFavourite, ivTemplateImage, ivTemplateName, progressImage decides which
   * id is reported when more than one is missing.
   */
  @NonNull
  public static ItemViewTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before the lookup means a break here reports R.id.btnDetail; each later step
      // repeats this.
      id = R.id.btnDetail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivTemplateImage;
      ImageView ivTemplateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateImage == null) {
        break missingId;
      }

      id = R.id.ivTemplateName;
      TextView ivTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateName == null) {
        break missingId;
      }

      id = R.id.progressImage;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemViewTemplateBinding((LinearLayout) rootView, btnDetail, ivFavourite,
          ivTemplateImage, ivTemplateName, progressImage);
    }
    // Only a break reaches here, with id holding the first missing child's id, e.g.
    // R.id.progressImage when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
