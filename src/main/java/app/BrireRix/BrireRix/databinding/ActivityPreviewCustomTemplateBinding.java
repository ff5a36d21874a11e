/*
 * Binds the activity_preview_custom_template layout: a LinearLayout root with two Buttons, two
 * images, a LinearLayout named btnCreateTemplate, an EditText, a RecyclerView and a plain View,
 * plus the root again under the name parent. inflate hands the root to bind, which resolves the
 * children by id in a fixed order and takes parent straight from the root. It either returns a
 * binding with every field set or throws naming the first missing id.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityPreviewCustomTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArrangeFields;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as LinearLayout despite its name; the layout element must be a LinearLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCreateTemplate;

  @NonNull
  public final Button btnEditFields;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final EditText edTemplateName;

  /**
   * This is the same object as rootView and getRoot; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView showSelectedItemsRecycler;

  @NonNull
  public final View view;

  private ActivityPreviewCustomTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnArrangeFields, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnCreateTemplate, @NonNull Button btnEditFields,
      @NonNull ImageView btnGoBack, @NonNull EditText edTemplateName,
      @NonNull LinearLayout parent, @NonNull RecyclerView showSelectedItemsRecycler,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnArrangeFields = btnArrangeFields;
    this.btnClose = btnClose;
    this.btnCreateTemplate = btnCreateTemplate;
    this.btnEditFields = btnEditFields;
    this.btnGoBack = btnGoBack;
    this.edTemplateName = edTemplateName;
    this.parent = parent;
    this.showSelectedItemsRecycler = showSelectedItemsRecycler;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; with true the inflater would return parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_preview_custom_template, parent, false);
    if (attachToParent) {
      // Here parent is the method argument, not the field of the same name; a null one with
      // attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewCustomTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnArrangeFields;
      Button btnArrangeFields = ViewBindings.findChildViewById(rootView, id);
      if (btnArrangeFields == null) {
        break missingId;
      }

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

      id = R.id.btnEditFields;
      Button btnEditFields = ViewBindings.findChildViewById(rootView, id);
      if (btnEditFields == null) {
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

      // findChildViewById only searches below the root, so the root's own id could not be found
      // that way; the root is taken by casting instead, with no null check needed.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.showSelectedItemsRecycler;
      RecyclerView showSelectedItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedItemsRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView, getRoot and parent all
      // return the same LinearLayout.
      return new ActivityPreviewCustomTemplateBinding((LinearLayout) rootView, btnArrangeFields,
          btnClose, btnCreateTemplate, btnEditFields, btnGoBack, edTemplateName, parent,
          showSelectedItemsRecycler, view);
    }
    // id holds the last id assigned before the break; the parent step assigns none, so it can
    // never be the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
