/*
 * Holds typed references to eight views of the activity_edit_template layout, plus a parent field
 * that is the LinearLayout root itself. The inflate overloads inflate the layout and hand its root
 * to bind, which can also be called directly on an existing root. bind resolves the children by id
 * in a fixed order, and a missing one ends the process with a NullPointerException naming it. Only
 * bind calls the private constructor, and only after every lookup has succeeded, so each field of
 * an instance refers to a real view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityEditTemplateBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddFields;

  @NonNull
  public final Button btnArrangeFields;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final EditText edTemplateName;

  /**
   * This is a NestedScrollView found by id among the root's descendants; it is a different view
   * from the LinearLayout root.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * This holds the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView showSelectedItemsRecycler;

  @NonNull
  public final View view;

  private ActivityEditTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddFields, @NonNull Button btnArrangeFields,
      @NonNull ImageView btnGoBack, @NonNull LinearLayout btnSave, @NonNull EditText edTemplateName,
      @NonNull NestedScrollView nestScrollView, @NonNull LinearLayout parent,
      @NonNull RecyclerView showSelectedItemsRecycler, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddFields = btnAddFields;
    this.btnArrangeFields = btnArrangeFields;
    this.btnGoBack = btnGoBack;
    this.btnSave = btnSave;
    this.edTemplateName = edTemplateName;
    this.nestScrollView = nestScrollView;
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
  public static ActivityEditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root that bind needs rather
    // than the parent. The manual addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddFields;
      ImageView btnAddFields = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFields == null) {
        break missingId;
      }

      id = R.id.btnArrangeFields;
      // findChildViewById returns null for an absent id. Because the result is assigned straight
      // to Button, a view of another class with this id throws ClassCastException.
      Button btnArrangeFields = ViewBindings.findChildViewById(rootView, id);
      if (btnArrangeFields == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edTemplateName;
      EditText edTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (edTemplateName == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      // parent is a cast of the root rather than a lookup, so it can never be reported as missing.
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

      return new ActivityEditTemplateBinding((LinearLayout) rootView, btnAddFields, btnArrangeFields,
          btnGoBack, btnSave, edTemplateName, nestScrollView, parent, showSelectedItemsRecycler,
          view);
    }
    // getResourceName formats the first absent id as package:id/name. For example, if both
    // nestScrollView and view are missing, only nestScrollView is named, because the lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
