/*
 * Binds the six views of the activity_custom_template_manage_fields layout, rooted at a
 * LinearLayout, to typed final fields. inflate builds the tree, adds it to a parent only on
 * request, and passes the root to bind. bind resolves the ids in order from btnAddFields to view,
 * and reaches the private constructor only when none is missing. A missing view ends with a
 * NullPointerException naming that id.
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

public final class ActivityCustomTemplateManageFieldsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot as a LinearLayout, the type bind casts it
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddFields;

  @NonNull
  public final LinearLayout btnCreateTemplate;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final EditText edTemplateName;

  @NonNull
  public final RecyclerView showSelectedItemsRecycler;

  @NonNull
  public final View view;

  private ActivityCustomTemplateManageFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddFields, @NonNull LinearLayout btnCreateTemplate,
      @NonNull ImageView btnGoBack, @NonNull EditText edTemplateName,
      @NonNull RecyclerView showSelectedItemsRecycler, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddFields = btnAddFields;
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
  public static ActivityCustomTemplateManageFieldsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are derived for the root, so its layout_ attributes
    // wait until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomTemplateManageFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by the explicit addView so that root
    // stays the layout's root view for bind.
    View root = inflater.inflate(R.layout.activity_custom_template_manage_fields, parent, false);
    // true here needs a non-null parent; otherwise addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomTemplateManageFieldsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // Any null lookup breaks to the error path below without building a binding, and id keeps the
    // failed lookup.
    missingId: {
      id = R.id.btnAddFields;
      // The found view is cast to ImageView on assignment, so a different widget under this id
      // throws ClassCastException instead of yielding null.
      ImageView btnAddFields = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFields == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The root cast requires bind to
      // have been given a LinearLayout.
      return new ActivityCustomTemplateManageFieldsBinding((LinearLayout) rootView, btnAddFields,
          btnCreateTemplate, btnGoBack, edTemplateName, showSelectedItemsRecycler, view);
    }
    // getResourceName yields the package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
