/*
 * Provides typed references to the required views of the activity_purchased_template layout,
 * rooted at a LinearLayout. The inflate overloads build R.layout.activity_purchased_template, add
 * it to the parent only when attachToParent is true, and then delegate to bind. bind looks up
 * btnGoBack, ivErrorImage, linearNoEvent, paidTemplateRecycler, tvEvent and view in order and
 * builds the binding only when every one is found. A missing view stops the search at once and is
 * reported by its resource name.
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

public final class ActivityPurchasedTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final LinearLayout linearNoEvent;

  @NonNull
  public final RecyclerView paidTemplateRecycler;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final View view;

  private ActivityPurchasedTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnGoBack, @NonNull ImageView ivErrorImage,
      @NonNull LinearLayout linearNoEvent, @NonNull RecyclerView paidTemplateRecycler,
      @NonNull TextView tvEvent, @NonNull View view) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.ivErrorImage = ivErrorImage;
    this.linearNoEvent = linearNoEvent;
    this.paidTemplateRecycler = paidTemplateRecycler;
    this.tvEvent = tvEvent;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasedTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasedTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root while a non-null parent still supplies
    // layout params; attaching happens next, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_purchased_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasedTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block with id still pointing at it; if linearNoEvent is missing,
    // for example, paidTemplateRecycler, tvEvent and view are never looked up.
    missingId: {
      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.linearNoEvent;
      LinearLayout linearNoEvent = ViewBindings.findChildViewById(rootView, id);
      if (linearNoEvent == null) {
        break missingId;
      }

      id = R.id.paidTemplateRecycler;
      RecyclerView paidTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paidTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root of another class throws
      // ClassCastException at this cast.
      return new ActivityPurchasedTemplateBinding((LinearLayout) rootView, btnGoBack, ivErrorImage,
          linearNoEvent, paidTemplateRecycler, tvEvent, view);
    }
    // Resolves the id of the first missing view to its name and reports it through the
    // NullPointerException that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
