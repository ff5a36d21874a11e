/*
 * Binds the item_view_premium_template layout to a holder with its root LinearLayout and its
 * required child views, one of them the ivPremium image. inflate creates the view tree and
 * forwards its root to bind, which can also be called directly on an existing tree. bind finds
 * each child by id and hands them to the private constructor, whose final fields keep the
 * references for the binding's lifetime. A layout missing any of the ids makes bind stop with a
 * NullPointerException naming that id.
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

public final class ItemViewPremiumTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivTemplateImage;

  @NonNull
  public final TextView ivTemplateName;

  @NonNull
  public final ProgressBar progressImage;

  /**
   * Called from bind alone, after every lookup succeeded, so all fields are set to non-null views.
   */
  private ItemViewPremiumTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDetail, @NonNull ImageView ivFavourite, @NonNull ImageView ivPremium,
      @NonNull ImageView ivTemplateImage, @NonNull TextView ivTemplateName,
      @NonNull ProgressBar progressImage) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivFavourite = ivFavourite;
    this.ivPremium = ivPremium;
    this.ivTemplateImage = ivTemplateImage;
    this.ivTemplateName = ivTemplateName;
    this.progressImage = progressImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from the XML until something adds it to
   * a container.
   */
  @NonNull
  public static ItemViewPremiumTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPremiumTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout's root, which
    // is what bind expects; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.item_view_premium_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order fixes which id is reported: with both ivPremium and progressImage absent, the
   * message names ivPremium because it is checked first.
   */
  @NonNull
  public static ItemViewPremiumTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      // Same pattern as the lookups above: id is updated first so a break reports R.id.ivPremium
      // if this image is not found.
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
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

      // Casting to LinearLayout requires the layout root to be that type; otherwise this throws
      // ClassCastException.
      return new ItemViewPremiumTemplateBinding((LinearLayout) rootView, btnDetail, ivFavourite,
          ivPremium, ivTemplateImage, ivTemplateName, progressImage);
    }
    // Only a break reaches this point, and id then holds the first missing child's id for
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
