/*
 * Holds typed references to ten views of the activity_edit_event layout, plus a parent field that
 * is the LinearLayout root itself. Both inflate overloads inflate the layout and send the root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up each child by id
 * in order, and the first one that is missing ends the lookup with a NullPointerException naming
 * that id. Only bind calls the private constructor, and it does so after every lookup has
 * succeeded, so no field of an instance is null.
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

public final class ActivityEditEventBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAddChildEvents;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final ImageView ivAddChild;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView showEventRecycler;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvUpdatedAt;

  @NonNull
  public final View view;

  private ActivityEditEventBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAddChildEvents, @NonNull ImageView btnGoBack,
      @NonNull LinearLayout btnSave, @NonNull RecyclerView childRecycler,
      @NonNull ImageView ivAddChild, @NonNull LinearLayout parent,
      @NonNull RecyclerView showEventRecycler, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvFolderName, @NonNull TextView tvUpdatedAt, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddChildEvents = btnAddChildEvents;
    this.btnGoBack = btnGoBack;
    this.btnSave = btnSave;
    this.childRecycler = childRecycler;
    this.ivAddChild = ivAddChild;
    this.parent = parent;
    this.showEventRecycler = showEventRecycler;
    this.tvCreatedAt = tvCreatedAt;
    this.tvFolderName = tvFolderName;
    this.tvUpdatedAt = tvUpdatedAt;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, since it would then return the parent, and bind must
    // receive the layout root. The manual addView needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_edit_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddChildEvents;
      // findChildViewById searches the root's descendants and yields null when the id is absent. A
      // view of the wrong class throws ClassCastException here.
      RelativeLayout btnAddChildEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChildEvents == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.childRecycler;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      id = R.id.ivAddChild;
      ImageView ivAddChild = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChild == null) {
        break missingId;
      }

      // parent comes from a cast of the root rather than a lookup, so it can never be the missing
      // view, and its position between the lookups does not change which id gets reported.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.showEventRecycler;
      RecyclerView showEventRecycler = ViewBindings.findChildViewById(rootView, id);
      if (showEventRecycler == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvUpdatedAt;
      TextView tvUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedAt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityEditEventBinding((LinearLayout) rootView, btnAddChildEvents, btnGoBack,
          btnSave, childRecycler, ivAddChild, parent, showEventRecycler, tvCreatedAt, tvFolderName,
          tvUpdatedAt, view);
    }
    // getResourceName gives a package:id/name string for the first absent view in lookup order.
    // For example, if tvCreatedAt and view are both missing, only tvCreatedAt is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
