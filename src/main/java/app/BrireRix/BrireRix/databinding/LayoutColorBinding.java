/*
 * Binds the color layout: a LinearLayout root with an upload FrameLayout, an EditText, delete,
 * edit and select-color ImageViews, and a TextView. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up the six children in a fixed order and returns a
 * binding whose public fields are all non-null, or throws naming the first missing child.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnUploadIcon;

  @NonNull
  public final ImageView deleteColor;

  /**
   * Typed as EditText, so the view with this id must be one; otherwise the typed lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EditText edColor;

  @NonNull
  public final ImageView editColor;

  @NonNull
  public final ImageView ivSelectColor;

  @NonNull
  public final TextView tvColor;

  private LayoutColorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnUploadIcon,
      @NonNull ImageView deleteColor, @NonNull EditText edColor, @NonNull ImageView editColor,
      @NonNull ImageView ivSelectColor, @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.btnUploadIcon = btnUploadIcon;
    this.deleteColor = deleteColor;
    this.edColor = edColor;
    this.editColor = editColor;
    this.ivSelectColor = ivSelectColor;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root itself. When attachToParent
    // is true the root is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // Checks stop at the first absent child. With deleteColor and tvColor both missing, only
    // deleteColor is reported, since it is looked up second and tvColor sixth.
    missingId: {
      id = R.id.btnUploadIcon;
      FrameLayout btnUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadIcon == null) {
        break missingId;
      }

      id = R.id.deleteColor;
      ImageView deleteColor = ViewBindings.findChildViewById(rootView, id);
      if (deleteColor == null) {
        break missingId;
      }

      id = R.id.edColor;
      EditText edColor = ViewBindings.findChildViewById(rootView, id);
      if (edColor == null) {
        break missingId;
      }

      id = R.id.editColor;
      ImageView editColor = ViewBindings.findChildViewById(rootView, id);
      if (editColor == null) {
        break missingId;
      }

      id = R.id.ivSelectColor;
      ImageView ivSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectColor == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; all fields are final, so the binding always
      // refers to these views.
      return new LayoutColorBinding((LinearLayout) rootView, btnUploadIcon, deleteColor, edColor,
          editColor, ivSelectColor, tvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
