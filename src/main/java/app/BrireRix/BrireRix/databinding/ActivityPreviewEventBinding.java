/*
 * Holds typed references to every required view of the activity_preview_event layout, so callers
 * reach them without repeated lookups. An instance comes either from inflate, which builds
 * R.layout.activity_preview_event and then hands the tree to bind, or from bind on a tree that is
 * already inflated. bind looks up each id in field order and passes the found views to the private
 * constructor, so an instance exists only when every lookup succeeded. The root is kept private
 * and exposed through getRoot as a LinearLayout, which the layout's top element must be.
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

public final class ActivityPreviewEventBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it was given to LinearLayout before storing it
   * here, so this is always that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout despite its btn prefix; bind requires a view of a compatible class
   * under R.id.btnAddChildEvents.
   */
  @NonNull
  public final RelativeLayout btnAddChildEvents;

  @NonNull
  public final ImageView btnAddEventToCalendar;

  @NonNull
  public final ImageView btnDeleteEvent;

  /**
   * Bound as a TextView rather than a button class, so click handling has to be attached to this
   * TextView.
   */
  @NonNull
  public final TextView btnEditEvent;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnMove;

  /**
   * A LinearLayout container under the btnSave id, not a single widget; its children are not bound
   * here.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ImageView btnShareEvent;

  /**
   * One of two RecyclerViews in this binding; the other is showEventRecycler, and each needs its
   * own adapter.
   */
  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final ImageView ivAddChild;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final LinearLayout layoutChildPin;

  @NonNull
  public final RecyclerView showEventRecycler;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventLastFor;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventRelativeToParent;

  @NonNull
  public final TextView tvEventWasStarted;

  @NonNull
  public final TextView tvFolder;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvNotebookName;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvUpdatedAt;

  /**
   * Typed as plain View, so any widget class placed under R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores references.
   */
  private ActivityPreviewEventBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAddChildEvents, @NonNull ImageView btnAddEventToCalendar,
      @NonNull ImageView btnDeleteEvent, @NonNull TextView btnEditEvent,
      @NonNull ImageView btnGoBack, @NonNull ImageView btnMenu, @NonNull ImageView btnMove,
      @NonNull LinearLayout btnSave, @NonNull ImageView btnShareEvent,
      @NonNull RecyclerView childRecycler, @NonNull ImageView ivAddChild,
      @NonNull ImageView ivErrorImage, @NonNull LinearLayout layoutChildPin,
      @NonNull RecyclerView showEventRecycler, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvEventDescription, @NonNull TextView tvEventLastFor,
      @NonNull TextView tvEventName, @NonNull TextView tvEventRelativeToParent,
      @NonNull TextView tvEventWasStarted, @NonNull TextView tvFolder,
      @NonNull TextView tvFolderName, @NonNull TextView tvNotebookName,
      @NonNull TextView tvTemplateName, @NonNull TextView tvUpdatedAt, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddChildEvents = btnAddChildEvents;
    this.btnAddEventToCalendar = btnAddEventToCalendar;
    this.btnDeleteEvent = btnDeleteEvent;
    this.btnEditEvent = btnEditEvent;
    this.btnGoBack = btnGoBack;
    this.btnMenu = btnMenu;
    this.btnMove = btnMove;
    this.btnSave = btnSave;
    this.btnShareEvent = btnShareEvent;
    this.childRecycler = childRecycler;
    this.ivAddChild = ivAddChild;
    this.ivErrorImage = ivErrorImage;
    this.layoutChildPin = layoutChildPin;
    this.showEventRecycler = showEventRecycler;
    this.tvCreatedAt = tvCreatedAt;
    this.tvEventDescription = tvEventDescription;
    this.tvEventLastFor = tvEventLastFor;
    this.tvEventName = tvEventName;
    this.tvEventRelativeToParent = tvEventRelativeToParent;
    this.tvEventWasStarted = tvEventWasStarted;
    this.tvFolder = tvFolder;
    this.tvFolderName = tvFolderName;
    this.tvNotebookName = tvNotebookName;
    this.tvTemplateName = tvTemplateName;
    this.tvUpdatedAt = tvUpdatedAt;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while a
    // non-null parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_preview_event, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewEventBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found,
    // which the error message relies on.
    int id;
    // Every lookup leaves this labelled block on its first null, skipping construction and all
    // later checks. For example, if btnAddChildEvents is found but btnAddEventToCalendar is not,
    // id stays R.id.btnAddEventToCalendar and only that view is reported.
    missingId: {
      id = R.id.btnAddChildEvents;
      // The result type follows the variable, so a view of an incompatible class under this id
      // throws ClassCastException instead of being treated as missing.
      RelativeLayout btnAddChildEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChildEvents == null) {
        break missingId;
      }

      id = R.id.btnAddEventToCalendar;
      ImageView btnAddEventToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEventToCalendar == null) {
        break missingId;
      }

      id = R.id.btnDeleteEvent;
      ImageView btnDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteEvent == null) {
        break missingId;
      }

      id = R.id.btnEditEvent;
      TextView btnEditEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEditEvent == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMove;
      ImageView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShareEvent;
      ImageView btnShareEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnShareEvent == null) {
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

      id = R.id.ivErrorImage;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.layoutChildPin;
      LinearLayout layoutChildPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildPin == null) {
        break missingId;
      }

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

      id = R.id.tvEventDescription;
      TextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tvEventLastFor;
      TextView tvEventLastFor = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLastFor == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventRelativeToParent;
      TextView tvEventRelativeToParent = ViewBindings.findChildViewById(rootView, id);
      if (tvEventRelativeToParent == null) {
        break missingId;
      }

      id = R.id.tvEventWasStarted;
      TextView tvEventWasStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvEventWasStarted == null) {
        break missingId;
      }

      id = R.id.tvFolder;
      TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvNotebookName;
      TextView tvNotebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotebookName == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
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

      // Reached only when all lookups returned non-null. The cast requires rootView to be a
      // LinearLayout; any other root type fails here with ClassCastException rather than the
      // missing-view error.
      return new ActivityPreviewEventBinding((LinearLayout) rootView, btnAddChildEvents,
          btnAddEventToCalendar, btnDeleteEvent, btnEditEvent, btnGoBack, btnMenu, btnMove, btnSave,
          btnShareEvent, childRecycler, ivAddChild, ivErrorImage, layoutChildPin, showEventRecycler,
          tvCreatedAt, tvEventDescription, tvEventLastFor, tvEventName, tvEventRelativeToParent,
          tvEventWasStarted, tvFolder, tvFolderName, tvNotebookName, tvTemplateName, tvUpdatedAt,
          view);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so no partly filled binding ever reaches
    // callers of the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
