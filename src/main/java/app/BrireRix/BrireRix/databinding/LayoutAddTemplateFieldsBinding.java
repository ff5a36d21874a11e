/*
 * Binds a layout with a LinearLayout root, a close ImageView and a RecyclerView. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * resolves the two children in order and returns one binding holding all three views, or throws
 * naming the first child it could not find.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutAddTemplateFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView fieldRecycler;

  private LayoutAddTemplateFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView fieldRecycler) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.fieldRecycler = fieldRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTemplateFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddTemplateFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_template_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddTemplateFieldsBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // id is set before each lookup so that a break leaves it holding the failing child. For
    // example, if btnClose is found but fieldRecycler is not, the exception names fieldRecycler.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fieldRecycler;
      RecyclerView fieldRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fieldRecycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a break skips this return and falls through to the
      // throw below.
      return new LayoutAddTemplateFieldsBinding((LinearLayout) rootView, btnClose, fieldRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
