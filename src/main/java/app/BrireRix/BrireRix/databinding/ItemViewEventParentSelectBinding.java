/*
 * Wraps one row whose root is a LinearLayout holding a nested LinearLayout, a CheckBox, a
 * RoundedImageView and two TextViews, each as a final field. Callers reach an instance only
 * through inflate or bind. Bind looks up the five children in field order and builds the binding
 * through the private constructor once none is missing, so every field is non-null afterwards.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemViewEventParentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final CheckBox cbOption;

  @NonNull
  public final RoundedImageView ivEventPicture;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventName;

  private ItemViewEventParentSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDetail, @NonNull CheckBox cbOption,
      @NonNull RoundedImageView ivEventPicture, @NonNull TextView tvEventDescription,
      @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.cbOption = cbOption;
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
  public static ItemViewEventParentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEventParentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies LayoutParams during inflation. Attaching is left to the addView
    // below so that root is always the row itself.
    View root = inflater.inflate(R.layout.item_view_event_parent_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEventParentSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id, searches under rootView, and on null leaves the block with id naming
      // that child.
      id = R.id.btnDetail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.cbOption;
      CheckBox cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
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

      // The cast succeeds only when the layout's root is a LinearLayout, which is also the type
      // getRoot declares.
      return new ItemViewEventParentSelectBinding((LinearLayout) rootView, btnDetail, cbOption,
          ivEventPicture, tvEventDescription, tvEventName);
    }
    // Example: if cbOption is absent, btnDetail is found, id becomes R.id.cbOption, the last three
    // lookups are skipped, and the message ends in id/cbOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
