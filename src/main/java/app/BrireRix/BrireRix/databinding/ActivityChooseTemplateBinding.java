/*
 * Collects the views of the activity_choose_template layout into one object: a RecyclerView, a
 * RelativeLayout, a LinearLayout, two ImageViews, a TextView and a plain View, all under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up seven children in field
 * order and builds the binding only when every one is present; otherwise it throws, naming the
 * first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allTemplateRecycler;

  @NonNull
  public final RelativeLayout btnCreateTemplate;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final ImageView ivCreateNotebook;

  @NonNull
  public final TextView tvNoAllTemplateFound;

  /**
   * A plain View with no narrower type, so callers can use only View methods on it.
   */
  @NonNull
  public final View view;

  private ActivityChooseTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allTemplateRecycler, @NonNull RelativeLayout btnCreateTemplate,
      @NonNull ImageView btnGoBack, @NonNull LinearLayout btnNext,
      @NonNull ImageView ivCreateNotebook, @NonNull TextView tvNoAllTemplateFound,
      @NonNull View view) {
    this.rootView = rootView;
    this.allTemplateRecycler = allTemplateRecycler;
    this.btnCreateTemplate = btnCreateTemplate;
    this.btnGoBack = btnGoBack;
    this.btnNext = btnNext;
    this.ivCreateNotebook = ivCreateNotebook;
    this.tvNoAllTemplateFound = tvNoAllTemplateFound;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root and gives it layout params
    // that fit parent. The root is then attached by hand only if requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTemplateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step first stores the ID in id, so when a lookup returns null the break leaves id
    // naming that view for the message below.
    missingId: {
      id = R.id.allTemplateRecycler;
      RecyclerView allTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.btnCreateTemplate;
      RelativeLayout btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTemplate == null) {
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

      id = R.id.ivCreateNotebook;
      ImageView ivCreateNotebook = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNotebook == null) {
        break missingId;
      }

      id = R.id.tvNoAllTemplateFound;
      TextView tvNoAllTemplateFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAllTemplateFound == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast means a layout whose root is another ViewGroup type fails here, even
      // after all seven children were found.
      return new ActivityChooseTemplateBinding((LinearLayout) rootView, allTemplateRecycler,
          btnCreateTemplate, btnGoBack, btnNext, ivCreateNotebook, tvNoAllTemplateFound, view);
    }
    // Example: if allTemplateRecycler and btnCreateTemplate are found but btnGoBack is not, id is
    // R.id.btnGoBack and the thrown NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
