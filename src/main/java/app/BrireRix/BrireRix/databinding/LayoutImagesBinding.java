/*
 * Binds the views of the layout_images layout to typed fields. The root LinearLayout holds a
 * FrameLayout, two ImageViews, a RecyclerView and two TextViews. Callers can use either inflate
 * overload, which inflates the tree and passes the root to bind. Callers can also call bind on a
 * tree they already have. bind checks the six IDs one after another. It returns a binding only
 * when all six are found, and otherwise throws with the name of the first missing ID.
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

public final class LayoutImagesBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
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
  public final TextView tvUploadText;

  private LayoutImagesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnUploadImage, @NonNull ImageView deleteImage,
      @NonNull ImageView editImage, @NonNull RecyclerView imagesRecycler,
      @NonNull TextView tvImage, @NonNull TextView tvUploadText) {
    this.rootView = rootView;
    this.btnUploadImage = btnUploadImage;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.imagesRecycler = imagesRecycler;
    this.tvImage = tvImage;
    this.tvUploadText = tvUploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. The root comes back detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false. parent then only supplies layout params, and the attach
    // step stays below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookups run in a fixed order, starting with btnUploadImage. If that view is missing,
      // the block breaks at once, and none of the later IDs are checked.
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

      id = R.id.tvUploadText;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      // Every child lookup succeeded. The root is cast here, so a root that is not a LinearLayout
      // throws ClassCastException even though all six children were found.
      return new LayoutImagesBinding((LinearLayout) rootView, btnUploadImage, deleteImage,
          editImage, imagesRecycler, tvImage, tvUploadText);
    }
    // id holds the ID that failed. If imagesRecycler is missing, the first three checks pass and
    // id stays at imagesRecycler. getResourceName then gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
