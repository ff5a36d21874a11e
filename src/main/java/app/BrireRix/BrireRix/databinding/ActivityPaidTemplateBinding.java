/*
 * Binds the activity_paid_template layout, a LinearLayout root with a back image, a paid-template
 * RecyclerView and a plain View. Callers use inflate, or bind on a root they already have; bind
 * checks the three children in order and throws naming the first absent id, so a returned instance
 * has no null field.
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

public final class ActivityPaidTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final RecyclerView paidTemplateRecycler;

  @NonNull
  public final View view;

  private ActivityPaidTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnGoBack, @NonNull RecyclerView paidTemplateRecycler,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.paidTemplateRecycler = paidTemplateRecycler;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaidTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; callers that want it inside a container use the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaidTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_paid_template, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaidTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.paidTemplateRecycler;
      RecyclerView paidTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paidTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast comes after the checks, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new ActivityPaidTemplateBinding((LinearLayout) rootView, btnGoBack, paidTemplateRecycler,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
