/*
 * Wraps one row whose root is a LinearLayout holding an ImageView, a nested LinearLayout, a
 * RoundedImageView and two TextViews, each exposed as a final field. Callers either inflate a
 * fresh row, optionally adding it to a parent, or hand an existing view to bind. Both paths reach
 * the private constructor only once every child has been found.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemViewChildEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDeleteChild;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final RoundedImageView ivEventPicture;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventName;

  private ItemViewChildEventsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDeleteChild, @NonNull LinearLayout btnDetail,
      @NonNull RoundedImageView ivEventPicture, @NonNull TextView tvEventDescription,
      @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.btnDeleteChild = btnDeleteChild;
    this.btnDetail = btnDetail;
    this.ivEventPicture = ivEventPicture;
    this.tvEventDescription = tvEventDescription;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChildEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChildEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams shape the row even when attachToParent is false.
    // addView is done separately so that root stays the row and not the parent.
    View root = inflater.inflate(R.layout.item_view_child_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChildEventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so leaving the block by break carries the failing id
    // to the error code below.
    missingId: {
      id = R.id.btnDeleteChild;
      ImageView btnDeleteChild = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteChild == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.ivEventPicture;
      RoundedImageView ivEventPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPicture == null) {
        break missingId;
      }

      id = R.id.tvEventDescription;
      TextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, even after all five lookups succeeded.
      return new ItemViewChildEventsBinding((LinearLayout) rootView, btnDeleteChild, btnDetail,
          ivEventPicture, tvEventDescription, tvEventName);
    }
    // Example: if btnDetail is absent, btnDeleteChild is found, id becomes R.id.btnDetail, the
    // break skips the last three lookups, and the message names btnDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
