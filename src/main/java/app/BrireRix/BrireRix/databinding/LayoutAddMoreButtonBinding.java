/*
 * Binds a layout whose root is a LinearLayout holding one required LinearLayout child,
 * btnCreateTemplate. Both inflate overloads inflate the layout and hand the root to bind, which
 * looks the child up and either returns a binding holding both views or throws.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutAddMoreButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCreateTemplate;

  private LayoutAddMoreButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCreateTemplate) {
    this.rootView = rootView;
    this.btnCreateTemplate = btnCreateTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it. Attaching
    // is done in the next step, so when attachToParent is true parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_add_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddMoreButtonBinding bind(@NonNull View rootView) {
    // Report the required child view if it is missing.
    int id = R.id.btnCreateTemplate;
    LinearLayout btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
    // A missing child fails at once and is named by its resource name, rather than leaving a
    // binding with a null field.
    if (btnCreateTemplate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root view is a LinearLayout; any other root type fails here with a
    // ClassCastException.
    return new LayoutAddMoreButtonBinding((LinearLayout) rootView, btnCreateTemplate);
  }
}
