/*
 * Binds the activity_show_my_templates layout, whose RelativeLayout root holds a separate
 * NestedScrollView, two further RelativeLayouts, images, text views, a RecyclerView and a plain
 * view. inflate creates the view tree and forwards its root to bind. bind finds ten ids in a fixed
 * order and constructs the instance only when all are present. The first absent id ends binding
 * with an exception naming it. Afterwards the public final fields give direct, unchanging access,
 * and getRoot returns the outer RelativeLayout.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityShowMyTemplatesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout btnCreateTemplate;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView btnUseTemplate;

  @NonNull
  public final RelativeLayout customTemp;

  /**
   * A child found by id inside the root, not the root itself; the root here is the RelativeLayout
   * held in rootView.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView showSelectedTemplateRecycler;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final View view;

  /**
   * The outer RelativeLayout, distinct from the child layouts customTemp and toolBar; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Called only by bind, with every view already checked for null.
   */
  private ActivityShowMyTemplatesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCreateTemplate, @NonNull ImageView btnGoBack,
      @NonNull ImageView btnMenu, @NonNull TextView btnUseTemplate,
      @NonNull RelativeLayout customTemp, @NonNull NestedScrollView nestScrollView,
      @NonNull RecyclerView showSelectedTemplateRecycler, @NonNull RelativeLayout toolBar,
      @NonNull TextView tvTemplateName, @NonNull View view) {
    this.rootView = rootView;
    this.btnCreateTemplate = btnCreateTemplate;
    this.btnGoBack = btnGoBack;
    this.btnMenu = btnMenu;
    this.btnUseTemplate = btnUseTemplate;
    this.customTemp = customTemp;
    this.nestScrollView = nestScrollView;
    this.showSelectedTemplateRecycler = showSelectedTemplateRecycler;
    this.toolBar = toolBar;
    this.tvTemplateName = tvTemplateName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMyTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMyTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so it returns the inflated root. The manual addView then
    // attaches it when asked, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_show_my_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMyTemplatesBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out with id still set to that lookup, and later views
    // are not searched. For example, if btnMenu is missing, btnCreateTemplate and btnGoBack are
    // found, the third lookup fails, and the error names btnMenu even if other views are also
    // gone.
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

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnUseTemplate;
      TextView btnUseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnUseTemplate == null) {
        break missingId;
      }

      id = R.id.customTemp;
      RelativeLayout customTemp = ViewBindings.findChildViewById(rootView, id);
      if (customTemp == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.showSelectedTemplateRecycler;
      RecyclerView showSelectedTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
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

      // Reaching here means all ten lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityShowMyTemplatesBinding((RelativeLayout) rootView, btnCreateTemplate,
          btnGoBack, btnMenu, btnUseTemplate, customTemp, nestScrollView,
          showSelectedTemplateRecycler, toolBar, tvTemplateName, view);
    }
    // The numeric id is mapped back to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
