/*
 * Binds the layout-change popup: four RelativeLayout entries and four ImageViews under a
 * LinearLayout root, eight child ids in all. inflate creates and optionally attaches the tree.
 * bind then fetches btnCalendarView, btnTimeline, btnlistView, ivCalendarView, ivGalleryView,
 * ivListView, rlGalleryView and timeline in that order. A binding is built only when all eight are
 * found; otherwise the first absent id is named in a thrown NullPointerException.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class PopupMenuLayoutchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnCalendarView;

  @NonNull
  public final RelativeLayout btnTimeline;

  /**
   * Spelled with a lowercase l, exactly as the id bind looks it up under.
   */
  @NonNull
  public final RelativeLayout btnlistView;

  @NonNull
  public final ImageView ivCalendarView;

  @NonNull
  public final ImageView ivGalleryView;

  @NonNull
  public final ImageView ivListView;

  /**
   * Unlike the other three entries, this container uses an rl prefix rather than btn, yet bind
   * requires it like any other RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlGalleryView;

  /**
   * Named without the iv prefix of the other icons, but it is an ImageView looked up under the id
   * timeline and required like them.
   */
  @NonNull
  public final ImageView timeline;

  private PopupMenuLayoutchangeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnCalendarView, @NonNull RelativeLayout btnTimeline,
      @NonNull RelativeLayout btnlistView, @NonNull ImageView ivCalendarView,
      @NonNull ImageView ivGalleryView, @NonNull ImageView ivListView,
      @NonNull RelativeLayout rlGalleryView, @NonNull ImageView timeline) {
    this.rootView = rootView;
    this.btnCalendarView = btnCalendarView;
    this.btnTimeline = btnTimeline;
    this.btnlistView = btnlistView;
    this.ivCalendarView = ivCalendarView;
    this.ivGalleryView = ivGalleryView;
    this.ivListView = ivListView;
    this.rlGalleryView = rlGalleryView;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuLayoutchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuLayoutchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu_layoutchange, parent, false);
    if (attachToParent) {
      // Runs only for a true flag and needs a non-null parent; the root is attached before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuLayoutchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries the missing id out. For example,
    // with rlGalleryView absent, six lookups pass, the seventh breaks, and timeline is never
    // checked.
    missingId: {
      id = R.id.btnCalendarView;
      RelativeLayout btnCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarView == null) {
        break missingId;
      }

      id = R.id.btnTimeline;
      RelativeLayout btnTimeline = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeline == null) {
        break missingId;
      }

      id = R.id.btnlistView;
      RelativeLayout btnlistView = ViewBindings.findChildViewById(rootView, id);
      if (btnlistView == null) {
        break missingId;
      }

      id = R.id.ivCalendarView;
      ImageView ivCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarView == null) {
        break missingId;
      }

      id = R.id.ivGalleryView;
      ImageView ivGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryView == null) {
        break missingId;
      }

      id = R.id.ivListView;
      ImageView ivListView = ViewBindings.findChildViewById(rootView, id);
      if (ivListView == null) {
        break missingId;
      }

      id = R.id.rlGalleryView;
      RelativeLayout rlGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (rlGalleryView == null) {
        break missingId;
      }

      id = R.id.timeline;
      ImageView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a wrong root type surfaces as
      // ClassCastException instead of the missing-id message.
      return new PopupMenuLayoutchangeBinding((LinearLayout) rootView, btnCalendarView,
          btnTimeline, btnlistView, ivCalendarView, ivGalleryView, ivListView, rlGalleryView,
          timeline);
    }
    // getResourceName converts the id left by the break into its resource name, which is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
