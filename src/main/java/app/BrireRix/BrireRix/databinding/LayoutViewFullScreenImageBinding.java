/*
 * Wraps an inflated full-screen image layout so callers reach its LinearLayout root, a go-back
 * LinearLayout and a ZoomageView through typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves each child by id and either
 * returns a ready binding or throws, naming the first id it could not find.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.jsibbold.zoomage.ZoomageView;

public final class LayoutViewFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnGoBack;

  @NonNull
  public final ZoomageView ivFullSizeImage;

  private LayoutViewFullScreenImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGoBack, @NonNull ZoomageView ivFullSizeImage) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.ivFullSizeImage = ivFullSizeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree has no parent and no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false lets a non-null parent supply layout params, while the
    // actual add is left to the next step. When attachToParent is true, a null parent makes the
    // addView call throw.
    View root = inflater.inflate(R.layout.layout_view_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the exact view that was
    // missing. For example, if btnGoBack is found but ivFullSizeImage is not, the message names
    // ivFullSizeImage.
    missingId: {
      id = R.id.btnGoBack;
      LinearLayout btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.ivFullSizeImage;
      ZoomageView ivFullSizeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullSizeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView itself is not a LinearLayout, even though
      // both children were found.
      return new LayoutViewFullScreenImageBinding((LinearLayout) rootView, btnGoBack,
          ivFullSizeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
