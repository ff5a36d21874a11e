/*
 * Gives typed access to the bottom app bar, bottom navigation view, floating action button and
 * frame container in the activity_dashboard layout, whose root is a CoordinatorLayout. inflate
 * creates the tree and passes its root to bind. bind finds the four views by id and builds the
 * binding only if every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot; bind casts the incoming view to
   * CoordinatorLayout to fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameContainer;

  private ActivityDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.fab = fab;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root view, even when parent is given
    // for layout params.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // A null parent with attachToParent true calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // The four lookups run in order, and the first null one jumps past construction with id set to
    // it.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The field frameContainer is filled from the resource id frame_container; the two spellings
      // differ, so renaming the id in the layout means changing this line too.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a CoordinatorLayout.
      return new ActivityDashboardBinding((CoordinatorLayout) rootView, bottomAppBar,
          bottomNavigationView, fab, frameContainer);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
