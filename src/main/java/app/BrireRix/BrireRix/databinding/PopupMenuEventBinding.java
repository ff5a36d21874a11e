/*
 * Binds the event popup menu: five RelativeLayout buttons (btnAddEventToCalendar, btnDelete,
 * btnEdit, btnMoveEvent, btnShareEvent) and five ImageViews under a LinearLayout root. inflate
 * builds the tree, optionally appends it to a parent, and calls bind. bind resolves all ten ids,
 * buttons first and icons second, and constructs the binding only when every one is found. A
 * missing id aborts the rest of the search and is reported by its resource name in a
 * NullPointerException, so a partly filled binding is never returned.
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

public final class PopupMenuEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and set once in the private constructor, so the binding keeps the
   * views found at bind time for its whole life.
   */
  @NonNull
  public final RelativeLayout btnAddEventToCalendar;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final RelativeLayout btnEdit;

  @NonNull
  public final RelativeLayout btnMoveEvent;

  @NonNull
  public final RelativeLayout btnShareEvent;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivShare;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * all ten arguments are non-null. The parameter order must line up with the order bind passes
   * them: five share RelativeLayout and five share ImageView, so a swap would still compile.
   */
  private PopupMenuEventBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAddEventToCalendar, @NonNull RelativeLayout btnDelete,
      @NonNull RelativeLayout btnEdit, @NonNull RelativeLayout btnMoveEvent,
      @NonNull RelativeLayout btnShareEvent, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivMove,
      @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.btnAddEventToCalendar = btnAddEventToCalendar;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnMoveEvent = btnMoveEvent;
    this.btnShareEvent = btnShareEvent;
    this.ivCalendar = ivCalendar;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivMove = ivMove;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; no layout params come from a parent because none is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false and added manually, so a given parent's layout
    // params apply while the attach decision stays with the flag. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.popup_menu_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if the layout lacks
    // both btnMoveEvent and ivShare, only btnMoveEvent is reported, because the search never
    // reaches ivShare.
    missingId: {
      id = R.id.btnAddEventToCalendar;
      RelativeLayout btnAddEventToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEventToCalendar == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      RelativeLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMoveEvent;
      RelativeLayout btnMoveEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveEvent == null) {
        break missingId;
      }

      id = R.id.btnShareEvent;
      RelativeLayout btnShareEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnShareEvent == null) {
        break missingId;
      }

      // The icon lookups start only after all five buttons are found, so a missing icon is
      // reported only when every button is present.
      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-id message.
      return new PopupMenuEventBinding((LinearLayout) rootView, btnAddEventToCalendar, btnDelete,
          btnEdit, btnMoveEvent, btnShareEvent, ivCalendar, ivDelete, ivEdit, ivMove, ivShare);
    }
    // Here id is the last id assigned before the break, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
