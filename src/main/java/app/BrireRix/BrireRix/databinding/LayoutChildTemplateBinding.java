/*
 * Binds the child template layout, a LinearLayout root with a delete ImageView, a Spinner and a
 * TextView. inflate creates the views and, if asked, adds the root to a parent before delegating
 * to bind. bind checks the three children in order and builds the binding, or throws naming the
 * first missing one.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutChildTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteChildTemplate;

  @NonNull
  public final Spinner dropdownChildTemplate;

  @NonNull
  public final TextView tvChildTemplate;

  private LayoutChildTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteChildTemplate, @NonNull Spinner dropdownChildTemplate,
      @NonNull TextView tvChildTemplate) {
    this.rootView = rootView;
    this.deleteChildTemplate = deleteChildTemplate;
    this.dropdownChildTemplate = dropdownChildTemplate;
    this.tvChildTemplate = tvChildTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the attach choice is applied afterwards through
    // addView, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_child_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildTemplateBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // A break out of this block skips the constructor call. Since id is assigned just before each
    // lookup, the throw reports whichever child failed, for example dropdownChildTemplate when the
    // delete icon is found but the spinner is not.
    missingId: {
      id = R.id.deleteChildTemplate;
      ImageView deleteChildTemplate = ViewBindings.findChildViewById(rootView, id);
      if (deleteChildTemplate == null) {
        break missingId;
      }

      id = R.id.dropdownChildTemplate;
      Spinner dropdownChildTemplate = ViewBindings.findChildViewById(rootView, id);
      if (dropdownChildTemplate == null) {
        break missingId;
      }

      id = R.id.tvChildTemplate;
      TextView tvChildTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTemplate == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root.
      return new LayoutChildTemplateBinding((LinearLayout) rootView, deleteChildTemplate,
          dropdownChildTemplate, tvChildTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
