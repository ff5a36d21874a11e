/*
 * Binds the activity_notifictions layout: a LinearLayout root with two buttons, two images, a
 * RecyclerView, a SwipeRefreshLayout, a TextView and a plain View. inflate creates the root and
 * passes it to bind, which resolves all eight children by id in a fixed order, stops at the first
 * missing one with a NullPointerException naming it, and otherwise builds the instance with final
 * fields through the private constructor.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityNotifictionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatButton while btnReadAll is a plain Button; the layout element must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDeleteAll;

  @NonNull
  public final Button btnReadAll;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView tvNoNotification;

  @NonNull
  public final View view;

  private ActivityNotifictionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDeleteAll, @NonNull Button btnReadAll,
      @NonNull ImageView ivBackButton, @NonNull ImageView ivErrorImage,
      @NonNull RecyclerView notificationRecycler, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextView tvNoNotification, @NonNull View view) {
    this.rootView = rootView;
    this.btnDeleteAll = btnDeleteAll;
    this.btnReadAll = btnReadAll;
    this.ivBackButton = ivBackButton;
    this.ivErrorImage = ivErrorImage;
    this.notificationRecycler = notificationRecycler;
    this.pullToRefresh = pullToRefresh;
    this.tvNoNotification = tvNoNotification;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root even when parent is set; with true the inflater
    // would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_notifictions, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; a null one throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifictionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing matches, which is what each check below relies on.
      id = R.id.btnDeleteAll;
      AppCompatButton btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btnReadAll;
      Button btnReadAll = ViewBindings.findChildViewById(rootView, id);
      if (btnReadAll == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.notificationRecycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoNotification;
      TextView tvNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotification == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ActivityNotifictionsBinding((LinearLayout) rootView, btnDeleteAll, btnReadAll,
          ivBackButton, ivErrorImage, notificationRecycler, pullToRefresh, tvNoNotification, view);
    }
    // If btnDeleteAll and tvNoNotification were both absent, id still holds R.id.btnDeleteAll, so
    // only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
