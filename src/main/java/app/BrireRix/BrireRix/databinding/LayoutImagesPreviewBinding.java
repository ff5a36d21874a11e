/*
 * Binds the views of the layout_images_preview layout to typed fields. The root LinearLayout holds
 * a FrameLayout, two ImageViews, a RecyclerView and three TextViews. The IDs are those of the
 * layout_images binding plus tvNoImages. Both inflate overloads inflate the tree and then call
 * bind. bind resolves each of the seven children by ID before it builds the binding. If any child
 * is absent, bind throws, so a binding that exists always holds seven non-null views.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutImagesPreviewBinding implements ViewBinding {
  /**
   * Top-level view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnUploadImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvNoImages;

  @NonNull
  public final TextView tvUploadText;

  private LayoutImagesPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnUploadImage, @NonNull ImageView deleteImage,
      @NonNull ImageView editImage, @NonNull RecyclerView imagesRecycler,
      @NonNull TextView tvImage, @NonNull TextView tvNoImages, @NonNull TextView tvUploadText) {
    this.rootView = rootView;
    this.btnUploadImage = btnUploadImage;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.imagesRecycler = imagesRecycler;
    this.tvImage = tvImage;
    this.tvNoImages = tvNoImages;
    this.tvUploadText = tvUploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller places the detached root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the inflated root and not parent. The
    // manual addView below attaches the view when asked. A null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_images_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagesPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it at the failing ID. A layout
      // that lacks only tvNoImages passes five checks and breaks at the sixth.
      id = R.id.btnUploadImage;
      FrameLayout btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvNoImages;
      TextView tvNoImages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImages == null) {
        break missingId;
      }

      id = R.id.tvUploadText;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      // Reached only after all seven lookups return a view. The root must be a LinearLayout for
      // this cast to succeed.
      return new LayoutImagesPreviewBinding((LinearLayout) rootView, btnUploadImage, deleteImage,
          editImage, imagesRecycler, tvImage, tvNoImages, tvUploadText);
    }
    // getResourceName converts the failing integer ID into its resource name, such as one ending
    // in id/tvNoImages. The NullPointerException message then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
