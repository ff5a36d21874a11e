/*
 * Binds the activity_my_shared_event layout: a LinearLayout root with a back image, an events
 * RecyclerView, an error image, a no-event LinearLayout, a TextView and a plain View. Both inflate
 * overloads end in bind, which looks up each child by id and only then calls the private
 * constructor, so a returned instance has every field set. getRoot returns the same root the
 * children were found under.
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

public final class ActivityMySharedEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final LinearLayout linearNoEvent;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, after each view has passed its null check.
   */
  private ActivityMySharedEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGoBack,
      @NonNull RecyclerView eventsRecycler, @NonNull ImageView ivErrorImage,
      @NonNull LinearLayout linearNoEvent, @NonNull TextView tvEvent, @NonNull View view) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.eventsRecycler = eventsRecycler;
    this.ivErrorImage = ivErrorImage;
    this.linearNoEvent = linearNoEvent;
    this.tvEvent = tvEvent;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySharedEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes have no container to resolve against
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySharedEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // needs; parent only supplies layout params, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_my_shared_event, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySharedEventBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.eventsRecycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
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

      // The cast runs after all six lookups, so a missing child is reported before a root of the
      // wrong type fails with ClassCastException.
      return new ActivityMySharedEventBinding((LinearLayout) rootView, btnGoBack, eventsRecycler,
          ivErrorImage, linearNoEvent, tvEvent, view);
    }
    // getResourceName gives the full name, such as app.BrireRix.BrireRix:id/tvEvent, so the
    // message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
