/*
 * Binds the activity_show_selected_template layout to typed fields for two images, a layout, a
 * RecyclerView, a text view and a plain view, plus the root LinearLayout itself. inflate builds
 * the tree and passes its root to bind. bind looks up six ids by name, takes the parent field
 * straight from the root, and builds the instance only if every lookup succeeds. The root is
 * reachable both through getRoot and through the public parent field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityShowSelectedTemplateBinding implements ViewBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnCreateEvent;

  @NonNull
  public final ImageView btnGoBack;

  /**
   * The same object that getRoot returns: bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView showSelectedTemplateRecycler;

  @NonNull
  public final TextView tvCreateEvent;

  @NonNull
  public final View view;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Reached only from bind, which has checked each looked-up view and supplies the root twice, as
   * rootView and as parent.
   */
  private ActivityShowSelectedTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnCreateEvent,
      @NonNull ImageView btnGoBack, @NonNull LinearLayout parent,
      @NonNull RecyclerView showSelectedTemplateRecycler, @NonNull TextView tvCreateEvent,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreateEvent = btnCreateEvent;
    this.btnGoBack = btnGoBack;
    this.parent = parent;
    this.showSelectedTemplateRecycler = showSelectedTemplateRecycler;
    this.tvCreateEvent = tvCreateEvent;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowSelectedTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowSelectedTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root is returned. The manual addView handles
    // attachToParent and needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_show_selected_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowSelectedTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id, so the first missing one in
    // order is reported. For example, a missing btnGoBack is reported even when tvCreateEvent is
    // also missing.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreateEvent;
      LinearLayout btnCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateEvent == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      // The root itself serves as parent, so there is no lookup and no missing check for it. This
      // cast runs before the last three lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if a later view is also missing.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.showSelectedTemplateRecycler;
      RecyclerView showSelectedTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.tvCreateEvent;
      TextView tvCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEvent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityShowSelectedTemplateBinding((LinearLayout) rootView, btnBack,
          btnCreateEvent, btnGoBack, parent, showSelectedTemplateRecycler, tvCreateEvent, view);
    }
    // The id's package:type/entry resource name goes into the message, so it points at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
