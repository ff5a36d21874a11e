/*
 * Binds the views of the layout_event_time_preview layout to typed fields. The root LinearLayout
 * holds an image, a nested LinearLayout and two TextViews. Both inflate overloads end in bind,
 * which resolves each child by ID and then calls the private constructor. Only bind calls that
 * constructor, so every binding that exists has all four references set. If any child is absent,
 * bind throws and no binding is returned.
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

public final class LayoutEventTimePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPickDate;

  @NonNull
  public final LinearLayout layoutEventDate;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTimeVal;

  private LayoutEventTimePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPickDate, @NonNull LinearLayout layoutEventDate,
      @NonNull TextView tvEventTime, @NonNull TextView tvEventTimeVal) {
    this.rootView = rootView;
    this.ivPickDate = ivPickDate;
    this.layoutEventDate = layoutEventDate;
    this.tvEventTime = tvEventTime;
    this.tvEventTimeVal = tvEventTimeVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventTimePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout_* attributes have no parent to
    // produce layout params. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventTimePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose even when attachToParent is true. Doing the add separately lets
    // bind run on the root view rather than on the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.layout_event_time_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventTimePreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivPickDate;
      ImageView ivPickDate = ViewBindings.findChildViewById(rootView, id);
      if (ivPickDate == null) {
        break missingId;
      }

      id = R.id.layoutEventDate;
      LinearLayout layoutEventDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventTimeVal;
      TextView tvEventTimeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTimeVal == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutEventTimePreviewBinding((LinearLayout) rootView, ivPickDate, layoutEventDate,
          tvEventTime, tvEventTimeVal);
    }
    // The label and the break statements leave id at the failing ID. If tvEventTimeVal alone is
    // missing, the first three checks pass and the message names tvEventTimeVal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
