/*
 * Binds the activity_available_template layout to typed fields: a RecyclerView, a back ImageView
 * and a plain View, all under a LinearLayout root. Either inflate overload builds the tree and
 * passes it to bind. bind resolves every child before the private constructor runs, so no field is
 * null afterwards.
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

public final class ActivityAvailableTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView availableTemplateRecycler;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final View view;

  private ActivityAvailableTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView availableTemplateRecycler, @NonNull ImageView btnGoBack,
      @NonNull View view) {
    this.rootView = rootView;
    this.availableTemplateRecycler = availableTemplateRecycler;
    this.btnGoBack = btnGoBack;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailableTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so bind always receives the
    // layout's own root view and not the parent container.
    View root = inflater.inflate(R.layout.activity_available_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailableTemplateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if
    // availableTemplateRecycler is found but btnGoBack is not, id is left at R.id.btnGoBack and
    // the view lookup is never attempted.
    missingId: {
      id = R.id.availableTemplateRecycler;
      RecyclerView availableTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (availableTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityAvailableTemplateBinding((LinearLayout) rootView,
          availableTemplateRecycler, btnGoBack, view);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
