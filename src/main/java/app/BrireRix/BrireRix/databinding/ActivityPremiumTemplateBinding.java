/*
 * Binds the activity_premium_template layout, a LinearLayout root with a back image, a
 * premium-template RecyclerView and a plain View. Both inflate forms end in bind, which resolves
 * the three children in order, throws on the first absent one and otherwise passes all of them to
 * the private constructor.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityPremiumTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final RecyclerView premiumTemplateRecycler;

  @NonNull
  public final View view;

  private ActivityPremiumTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnGoBack, @NonNull RecyclerView premiumTemplateRecycler,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.premiumTemplateRecycler = premiumTemplateRecycler;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the returned root is detached and its XML layout params
    // have no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, because with true the inflater would return
    // parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_premium_template, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.premiumTemplateRecycler;
      RecyclerView premiumTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every child was found by now; the root cast throws ClassCastException if the top element
      // is not a LinearLayout.
      return new ActivityPremiumTemplateBinding((LinearLayout) rootView, btnGoBack,
          premiumTemplateRecycler, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
