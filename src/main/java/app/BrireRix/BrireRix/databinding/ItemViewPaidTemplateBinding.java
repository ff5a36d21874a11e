/*
 * Turns one inflated item_view_paid_template layout into a holder of typed references to its root
 * LinearLayout and its required child views. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind can also be called on a view
 * tree inflated elsewhere. It looks up every child by id before the private constructor stores
 * them in final fields, so a binding refers to one view tree for its whole life. A layout lacking
 * any of those ids makes bind throw at once, naming the missing id.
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

public final class ItemViewPaidTemplateBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, and only after every view has been found, so none of the public fields
   * is ever null.
   */
  private ItemViewPaidTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDetail, @NonNull ImageView ivFavourite,
      @NonNull ImageView ivTemplateImage, @NonNull TextView ivTemplateName,
      @NonNull ProgressBar progressImage, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivFavourite = ivFavourite;
    this.ivTemplateImage = ivTemplateImage;
    this.ivTemplateName = ivTemplateName;
    this.progressImage = progressImage;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes from the XML are
   * not turned into layout params.
   */
  @NonNull
  public static ItemViewPaidTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPaidTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params suited to the
    // parent while still returning the layout's own root; with true it would return the parent
    // instead, and bind could not use that.
    View root = inflater.inflate(R.layout.item_view_paid_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order, so when several are missing only the first in that
   * order is reported.
   */
  @NonNull
  public static ItemViewPaidTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves id naming the view not found; for
      // example, if only ivFavourite is absent, id holds R.id.ivFavourite and the message names
      // it.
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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type fails here with a
      // ClassCastException even when every child was found.
      return new ItemViewPaidTemplateBinding((LinearLayout) rootView, btnDetail, ivFavourite,
          ivTemplateImage, ivTemplateName, progressImage, tvPrice);
    }
    // Reached only through a break; getResourceName yields the package:id/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
