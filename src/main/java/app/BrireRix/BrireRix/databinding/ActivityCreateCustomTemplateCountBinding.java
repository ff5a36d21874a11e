/*
 * Holds typed references to the six views of the activity_create_custom_template_count layout,
 * rooted at a LinearLayout. The inflate overloads create the views and hand the root to bind. bind
 * finds each child by id and passes them all to the private constructor, whose final fields never
 * change afterwards. The first lookup that comes back null stops construction and raises a
 * NullPointerException carrying that id's resource name.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityCreateCustomTemplateCountBinding implements ViewBinding {
  /**
   * This field is private so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCreateTemplate;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final FrameLayout btnUploadIcon;

  @NonNull
  public final RecyclerView templateSelectedItemRecycler;

  @NonNull
  public final TextView tvUploadText;

  @NonNull
  public final View view;

  private ActivityCreateCustomTemplateCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCreateTemplate, @NonNull ImageView btnGoBack,
      @NonNull FrameLayout btnUploadIcon, @NonNull RecyclerView templateSelectedItemRecycler,
      @NonNull TextView tvUploadText, @NonNull View view) {
    this.rootView = rootView;
    this.btnCreateTemplate = btnCreateTemplate;
    this.btnGoBack = btnGoBack;
    this.btnUploadIcon = btnUploadIcon;
    this.templateSelectedItemRecycler = templateSelectedItemRecycler;
    this.tvUploadText = tvUploadText;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCustomTemplateCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means no layout params are generated for the root, and false
    // means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCustomTemplateCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to size layout params; attaching is always left to the
    // addView step, so root is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_create_custom_template_count, parent, false);
    // Attaching requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCustomTemplateCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // A failed lookup breaks out of this block, skipping construction, with id left on that failed
    // lookup.
    missingId: {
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

      id = R.id.btnUploadIcon;
      // The assignment checks the found view's class, so a view with this id that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout btnUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadIcon == null) {
        break missingId;
      }

      id = R.id.templateSelectedItemRecycler;
      RecyclerView templateSelectedItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templateSelectedItemRecycler == null) {
        break missingId;
      }

      id = R.id.tvUploadText;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The root cast requires bind to
      // have received a LinearLayout.
      return new ActivityCreateCustomTemplateCountBinding((LinearLayout) rootView, btnCreateTemplate,
          btnGoBack, btnUploadIcon, templateSelectedItemRecycler, tvUploadText, view);
    }
    // The numeric id is resolved to its package:type/entry resource name so the exception says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
