/*
 * Holds typed references to the six views of the activity_edit_custom_template layout and to its
 * LinearLayout root. The inflate overloads inflate that layout and then call bind on the root, and
 * bind can also wrap a view inflated elsewhere. bind resolves the views in a fixed order and stops
 * with a NullPointerException at the first missing id. Instances come only from bind, which calls
 * the private constructor after all six lookups succeed, so every public field is non-null.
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

public final class ActivityEditCustomTemplateBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so a layout whose root is another type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddFields;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final EditText edTemplateName;

  @NonNull
  public final RecyclerView showSelectedItemsRecycler;

  /**
   * This field is typed only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityEditCustomTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddFields, @NonNull ImageView btnGoBack, @NonNull LinearLayout btnSave,
      @NonNull EditText edTemplateName, @NonNull RecyclerView showSelectedItemsRecycler,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAddFields = btnAddFields;
    this.btnGoBack = btnGoBack;
    this.btnSave = btnSave;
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
  public static ActivityEditCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because that would make it return the parent rather
    // than the root that bind needs. Attaching is done by hand instead, and it requires a non-null
    // parent, since addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_custom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCustomTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddFields;
      // findChildViewById returns null when no descendant of the root has this id. A view of a
      // different class throws ClassCastException on assignment.
      ImageView btnAddFields = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFields == null) {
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

      return new ActivityEditCustomTemplateBinding((LinearLayout) rootView, btnAddFields, btnGoBack,
          btnSave, edTemplateName, showSelectedItemsRecycler, view);
    }
    // For example, if both edTemplateName and view are absent, the message names edTemplateName,
    // because it is checked first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
