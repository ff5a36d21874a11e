/*
 * Binds the read-only preview of a string field: a LinearLayout root with two TextView children,
 * edString and tvString. These are the same ids the editable string layouts use, but typed as
 * plain TextViews here. Both inflate overloads end in bind, which resolves edString first and then
 * tvString.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutStringPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView in this binding, so code shared with the EditText bindings cannot call
   * EditText-only methods through this field.
   */
  @NonNull
  public final TextView edString;

  @NonNull
  public final TextView tvString;

  private LayoutStringPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView edString,
      @NonNull TextView tvString) {
    this.rootView = rootView;
    this.edString = edString;
    this.tvString = tvString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStringPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStringPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself; attaching, if
    // asked, is done afterwards with addView.
    View root = inflater.inflate(R.layout.layout_string_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStringPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edString;
      TextView edString = ViewBindings.findChildViewById(rootView, id);
      if (edString == null) {
        break missingId;
      }

      id = R.id.tvString;
      TextView tvString = ViewBindings.findChildViewById(rootView, id);
      if (tvString == null) {
        break missingId;
      }

      return new LayoutStringPreviewBinding((LinearLayout) rootView, edString, tvString);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
