/*
 * Gives typed access to four children of R.layout.layout_date_preview, including a nested
 * LinearLayout, layoutEventDate. Unlike the other date bindings, edDate and tvDate are declared as
 * plain TextView here. inflate creates the tree and passes it to bind, which resolves each id
 * once. bind returns a binding only when every child exists and otherwise throws.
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

public final class LayoutDatePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edDate;

  @NonNull
  public final ImageView ivPickDate;

  @NonNull
  public final LinearLayout layoutEventDate;

  @NonNull
  public final TextView tvDate;

  private LayoutDatePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView edDate,
      @NonNull ImageView ivPickDate, @NonNull LinearLayout layoutEventDate,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.edDate = edDate;
    this.ivPickDate = ivPickDate;
    this.layoutEventDate = layoutEventDate;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached, so the caller owns adding getRoot() to the
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the preview's own root. The parent only supplies
    // layout params, and attaching happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_date_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup in the order edDate, ivPickDate, layoutEventDate, tvDate.
      // On the first null, the break carries that id to the error path.
      id = R.id.edDate;
      TextView edDate = ViewBindings.findChildViewById(rootView, id);
      if (edDate == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. The top element must be a LinearLayout for
      // this cast to pass.
      return new LayoutDatePreviewBinding((LinearLayout) rootView, edDate, ivPickDate,
          layoutEventDate, tvDate);
    }
    // id still holds the child that was not found. getResourceName gives a name such as
    // package:id/layoutEventDate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
