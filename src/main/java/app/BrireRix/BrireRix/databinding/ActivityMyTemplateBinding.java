/*
 * Binds the activity_my_template layout, a LinearLayout root with a back image, a template
 * RecyclerView and a plain View. inflate always hands the new root to bind, which resolves the
 * three children by id in order and builds the instance only when none is missing; otherwise it
 * throws naming the first absent id.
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

public final class ActivityMyTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final RecyclerView myTemplateRecycler;

  @NonNull
  public final View view;

  private ActivityMyTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGoBack,
      @NonNull RecyclerView myTemplateRecycler, @NonNull View view) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.myTemplateRecycler = myTemplateRecycler;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_template, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation because the inflater was told not to attach, so it
      // returned the layout root rather than the parent; a null parent with attachToParent true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run back button, recycler, view; that order decides which id the error names when
      // several are missing.
      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.myTemplateRecycler;
      RecyclerView myTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityMyTemplateBinding((LinearLayout) rootView, btnGoBack, myTemplateRecycler,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
