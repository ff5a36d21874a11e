/*
 * Binds the activity_show_available_template layout to typed fields: three images, a layout, a
 * text view, a RecyclerView, a template-name label and a plain view. inflate produces the view
 * tree and always hands its root to bind. bind looks up eight ids in a fixed order and calls the
 * private constructor only when every one is found. Otherwise it throws with the name of the first
 * id that was missing. The root must be a LinearLayout, and getRoot returns it.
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

public final class ActivityShowAvailableTemplateBinding implements ViewBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnCreateTemplate;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final TextView btnUseTemplate;

  @NonNull
  public final ImageView ivPurchase;

  /**
   * Kept private; getRoot is the only way out, and it returns the exact LinearLayout passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView showSelectedTemplateRecycler;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final View view;

  /**
   * Reached only from bind, once each view is known to be non-null.
   */
  private ActivityShowAvailableTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnCreateTemplate,
      @NonNull ImageView btnGoBack, @NonNull TextView btnUseTemplate, @NonNull ImageView ivPurchase,
      @NonNull RecyclerView showSelectedTemplateRecycler,
      @NonNull TextView tvTemplateName, @NonNull View view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreateTemplate = btnCreateTemplate;
    this.btnGoBack = btnGoBack;
    this.btnUseTemplate = btnUseTemplate;
    this.ivPurchase = ivPurchase;
    this.showSelectedTemplateRecycler = showSelectedTemplateRecycler;
    this.tvTemplateName = tvTemplateName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAvailableTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAvailableTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root. Adding it to parent is done here instead, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_available_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAvailableTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block, skipping the constructor. id then
    // still holds the failing lookup, so the error names that view. Example: if ivPurchase is
    // absent, btnClose through btnUseTemplate are found, the fifth lookup returns null, and the
    // message names ivPurchase.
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

      id = R.id.btnUseTemplate;
      TextView btnUseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnUseTemplate == null) {
        break missingId;
      }

      id = R.id.ivPurchase;
      ImageView ivPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchase == null) {
        break missingId;
      }

      id = R.id.showSelectedTemplateRecycler;
      RecyclerView showSelectedTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eight views exist here. The cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ActivityShowAvailableTemplateBinding((LinearLayout) rootView, btnClose,
          btnCreateTemplate, btnGoBack, btnUseTemplate, ivPurchase,
          showSelectedTemplateRecycler, tvTemplateName, view);
    }
    // The resource name in package:type/entry form is used so the exception message identifies the
    // layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
