/*
 * Binds the activity_create_custom_template layout, whose root is a RelativeLayout, to seven typed
 * view fields. The three-argument inflate inflates without attaching, adds the root to the parent
 * when asked, then calls bind. bind resolves each view by id in a fixed order, from btnClose
 * through viewTop, and builds the binding only if every one exists. Otherwise it reports the first
 * missing id through a NullPointerException.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityCreateCustomTemplateBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot as a RelativeLayout; it is the same object bind
   * received, only cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final EditText edTemplateName;

  @NonNull
  public final RecyclerView templateItemRecycler;

  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityCreateCustomTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnGoBack, @NonNull LinearLayout btnNext,
      @NonNull EditText edTemplateName, @NonNull RecyclerView templateItemRecycler,
      @NonNull View view, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoBack = btnGoBack;
    this.btnNext = btnNext;
    this.edTemplateName = edTemplateName;
    this.templateItemRecycler = templateItemRecycler;
    this.view = view;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root,
    // for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the separate addView below does, so the value returned is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.activity_create_custom_template, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCustomTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // The ids are checked in declaration order, so only the first gap is reported. If btnClose and
    // viewTop are both absent, the message names btnClose.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edTemplateName;
      EditText edTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (edTemplateName == null) {
        break missingId;
      }

      id = R.id.templateItemRecycler;
      RecyclerView templateItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templateItemRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      // The target type is plain View, so any widget carrying the id view passes this check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if bind was handed a view of
      // another class.
      return new ActivityCreateCustomTemplateBinding((RelativeLayout) rootView, btnClose, btnGoBack,
          btnNext, edTemplateName, templateItemRecycler, view, viewTop);
    }
    // The id still holds the lookup that broke out of the block, and getResourceName turns it into
    // a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
