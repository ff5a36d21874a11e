/*
 * Binds the activity_custom_template_arrange layout, whose root is a ScrollView, to six typed view
 * fields. Callers either inflate, which builds the tree and optionally adds it to a parent, or
 * call bind on an existing root. In both cases bind looks up each child by id in the order
 * btnClose to view. It returns a fully populated binding, or throws a NullPointerException naming
 * the first id not found.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityCustomTemplateArrangeBinding implements ViewBinding {
  /**
   * This field is private and returned unchanged by getRoot; its ScrollView type comes from the
   * cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnClose;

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

  private ActivityCustomTemplateArrangeBinding(@NonNull ScrollView rootView,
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomTemplateArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root and decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomTemplateArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root; if true were passed with a
    // parent, inflate would return the parent, and bind would search from there and cast the
    // parent.
    View root = inflater.inflate(R.layout.activity_custom_template_arrange, parent, false);
    // A null parent with attachToParent true calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomTemplateArrangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // Lookups run in the order below, and the first null one breaks out with id still holding that
    // lookup.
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

      id = R.id.view;
      // This lookup asks only for a View, so any widget type with the id view satisfies it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ScrollView.
      return new ActivityCustomTemplateArrangeBinding((ScrollView) rootView, btnClose,
          btnCreateTemplate, btnGoBack, edTemplateName, showSelectedItemsRecycler, view);
    }
    // The id is turned into its full resource name so the error names the missing view rather than
    // giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
