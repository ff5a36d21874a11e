/*
 * Binds the six child views of the activity_arrange_custom_template layout, among them an EditText
 * and a RecyclerView, to final fields on a LinearLayout root. inflate produces the tree and hands
 * its root to bind. bind fetches each view by id in order and builds the binding only if none is
 * absent; otherwise it throws, naming the first missing id.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityArrangeCustomTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnCreateTemplate;

  @NonNull
  public final ImageView btnGoBack;

  /**
   * The view under edTemplateName in the layout must be an EditText or a subclass, since bind
   * assigns the lookup result to this type.
   */
  @NonNull
  public final EditText edTemplateName;

  @NonNull
  public final RecyclerView showSelectedItemsRecycler;

  @NonNull
  public final View view;

  private ActivityArrangeCustomTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnCreateTemplate,
      @NonNull ImageView btnGoBack, @NonNull EditText edTemplateName,
      @NonNull RecyclerView showSelectedItemsRecycler, @NonNull View view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreateTemplate = btnCreateTemplate;
    this.btnGoBack = btnGoBack;
    this.edTemplateName = edTemplateName;
    this.showSelectedItemsRecycler = showSelectedItemsRecycler;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrangeCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrangeCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params during inflation; adding the
    // root happens explicitly next.
    View root = inflater.inflate(R.layout.activity_arrange_custom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrangeCustomTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it identifies the missing view.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCreateTemplate;
      LinearLayout btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTemplate == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.edTemplateName;
      EditText edTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (edTemplateName == null) {
        break missingId;
      }

      id = R.id.showSelectedItemsRecycler;
      RecyclerView showSelectedItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedItemsRecycler == null) {
        break missingId;
      }

      // R.id.view is an app-wide id also used in other layouts; this lookup searches only the tree
      // under rootView.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all six views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityArrangeCustomTemplateBinding((LinearLayout) rootView, btnClose,
          btnCreateTemplate, btnGoBack, edTemplateName, showSelectedItemsRecycler, view);
    }
    // Example: if edTemplateName is absent, the three earlier lookups succeed, id is left as
    // R.id.edTemplateName, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
