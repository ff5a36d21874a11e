/*
 * Binds the color preview layout, a LinearLayout root holding a CardView and two TextViews.
 * inflate produces the view tree and hands its root to bind, which resolves the three children in
 * order. It returns a binding, or throws on the first child missing.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutColorPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An androidx CardView, so the lookup in bind expects that class under this id.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvPickedColor;

  private LayoutColorPreviewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLayout,
      @NonNull TextView tvColor, @NonNull TextView tvPickedColor) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.tvColor = tvColor;
    this.tvPickedColor = tvPickedColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added with addView
    // after inflating.
    View root = inflater.inflate(R.layout.layout_color_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorPreviewBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // id tracks the current lookup so the throw can name it. For example, if cardLayout and
    // tvColor are found but tvPickedColor is not, the message names tvPickedColor.
    missingId: {
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvPickedColor;
      TextView tvPickedColor = ViewBindings.findChildViewById(rootView, id);
      if (tvPickedColor == null) {
        break missingId;
      }

      // Reached only with all three children found and a LinearLayout root.
      return new LayoutColorPreviewBinding((LinearLayout) rootView, cardLayout, tvColor,
          tvPickedColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
