/*
 * Holds typed references to an inflated item_view_template_item_count layout, whose root is a
 * RelativeLayout, with a check image and several TextViews. inflate builds the layout and passes
 * its root to bind, which can also be used on a tree inflated elsewhere. bind finds each child by
 * id and passes them to the private constructor, so the binding's final fields always point at one
 * tree. A missing id stops bind with a NullPointerException naming the first one absent.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ItemViewTemplateItemCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvTemplateItemName;

  @NonNull
  public final TextView tvValue;

  /**
   * bind calls this only after every child was found, so all fields are non-null.
   */
  private ItemViewTemplateItemCountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvAdd, @NonNull TextView tvMinus,
      @NonNull TextView tvTemplateItemName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvAdd = tvAdd;
    this.tvMinus = tvMinus;
    this.tvTemplateItemName = tvTemplateItemName;
    this.tvValue = tvValue;
  }

  /**
   * Returns the root typed as RelativeLayout, narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTemplateItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTemplateItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's RelativeLayout root is returned for bind; addView
    // attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.item_view_template_item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivChecked, tvAdd, tvMinus, tvTemplateItemName, tvValue in that order, and the first
   * absent one is reported.
   */
  @NonNull
  public static ItemViewTemplateItemCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvTemplateItemName;
      TextView tvTemplateItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateItemName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Unlike a LinearLayout-rooted binding, this cast requires a RelativeLayout root; any other
      // root type throws ClassCastException here.
      return new ItemViewTemplateItemCountBinding((RelativeLayout) rootView, ivChecked, tvAdd,
          tvMinus, tvTemplateItemName, tvValue);
    }
    // id holds the id set just before the failed lookup, e.g. R.id.tvMinus when only that text is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
