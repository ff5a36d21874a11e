/*
 * Holds typed references to the five views of the activity_edit_picklist layout and to its
 * LinearLayout root. The inflate overloads inflate that layout and hand the root to bind, which
 * callers can also use directly on an existing view. bind finds each view by id in a fixed order
 * and throws a NullPointerException at the first missing one. The private constructor runs only
 * after all five lookups succeed, so every field of an instance is set.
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

public final class ActivityEditPicklistBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final EditText edPickListName;

  @NonNull
  public final RecyclerView templateItemRecycler;

  /**
   * Typed as plain View, so a widget of any class with this id is accepted.
   */
  @NonNull
  public final View view;

  private ActivityEditPicklistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnGoBack, @NonNull LinearLayout btnNext,
      @NonNull EditText edPickListName, @NonNull RecyclerView templateItemRecycler,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnNext = btnNext;
    this.edPickListName = edPickListName;
    this.templateItemRecycler = templateItemRecycler;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container LayoutParams are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root for bind rather than
    // the parent. Attaching is done by hand below, and attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_picklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicklistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      // findChildViewById returns null when no descendant has this id. A view of another class
      // causes a ClassCastException on assignment.
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edPickListName;
      EditText edPickListName = ViewBindings.findChildViewById(rootView, id);
      if (edPickListName == null) {
        break missingId;
      }

      id = R.id.templateItemRecycler;
      RecyclerView templateItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templateItemRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityEditPicklistBinding((LinearLayout) rootView, btnGoBack, btnNext,
          edPickListName, templateItemRecycler, view);
    }
    // getResourceName yields a package:id/name string, so the message names the first missing view
    // in lookup order, and later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
