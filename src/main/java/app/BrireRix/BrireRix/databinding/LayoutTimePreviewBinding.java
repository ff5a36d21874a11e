/*
 * Binds the time preview layout: a LinearLayout root with a label, a TextView for the value, a
 * date-pick icon and an inner LinearLayout named layoutEventDate. inflate builds the tree and
 * defers to bind. bind resolves the four children in order and throws on the first missing one;
 * the instance keeps them as final fields.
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

public final class LayoutTimePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, while the editable time layout holds an EditText under the same id, so only
   * display calls are available through this field.
   */
  @NonNull
  public final TextView edTime;

  @NonNull
  public final ImageView ivPickDate;

  /**
   * An inner LinearLayout, distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutEventDate;

  @NonNull
  public final TextView tvTime;

  private LayoutTimePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView edTime,
      @NonNull ImageView ivPickDate, @NonNull LinearLayout layoutEventDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.edTime = edTime;
    this.ivPickDate = ivPickDate;
    this.layoutEventDate = layoutEventDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; the inflater never attaches, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_time_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edTime;
      TextView edTime = ViewBindings.findChildViewById(rootView, id);
      if (edTime == null) {
        break missingId;
      }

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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new LayoutTimePreviewBinding((LinearLayout) rootView, edTime, ivPickDate,
          layoutEventDate, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
