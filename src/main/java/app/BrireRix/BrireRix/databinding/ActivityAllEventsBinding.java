/*
 * Gives typed, final access to the twenty child views of the activity_all_events layout, among
 * them three RecyclerViews and a CalendarView from the applandeo material calendar library. Both
 * inflate paths build the tree from the layout and pass its root to bind. bind fetches each view
 * by id and builds the binding only when all of them are present; otherwise it throws, naming the
 * first missing id. The fields are set once in the private constructor and never change, so a
 * binding stays tied to the one tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.applandeo.materialcalendarview.CalendarView;

public final class ActivityAllEventsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the LinearLayout type rather than
   * plain View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExport;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final RecyclerView calendarEventsRecycler;

  /**
   * The type comes from com.applandeo.materialcalendarview. The layout must hold that class under
   * this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout daysSelectionLayout;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final NestedScrollView idNestedSV;

  @NonNull
  public final ImageView ivCalenderViewicon;

  @NonNull
  public final ImageView ivErrorCalendar;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final ImageView ivMultiViewIcon;

  @NonNull
  public final ImageView ivMultiViewRowIcon;

  @NonNull
  public final ImageView ivSortIcon;

  @NonNull
  public final ImageView ivTimeLine;

  @NonNull
  public final LinearLayout llRecyclerLayout;

  @NonNull
  public final RecyclerView timelineEventsRecycler;

  @NonNull
  public final TextView tvMyEvents;

  @NonNull
  public final TextView tvNoEvents;

  @NonNull
  public final View view;

  private ActivityAllEventsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExport,
      @NonNull ImageView btnGoBack, @NonNull RecyclerView calendarEventsRecycler,
      @NonNull CalendarView calendarView, @NonNull LinearLayout daysSelectionLayout,
      @NonNull RecyclerView eventsRecycler, @NonNull NestedScrollView idNestedSV,
      @NonNull ImageView ivCalenderViewicon, @NonNull ImageView ivErrorCalendar,
      @NonNull ImageView ivErrorImage, @NonNull ImageView ivFilterIcon,
      @NonNull ImageView ivMultiViewIcon, @NonNull ImageView ivMultiViewRowIcon,
      @NonNull ImageView ivSortIcon, @NonNull ImageView ivTimeLine,
      @NonNull LinearLayout llRecyclerLayout, @NonNull RecyclerView timelineEventsRecycler,
      @NonNull TextView tvMyEvents, @NonNull TextView tvNoEvents, @NonNull View view) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnGoBack = btnGoBack;
    this.calendarEventsRecycler = calendarEventsRecycler;
    this.calendarView = calendarView;
    this.daysSelectionLayout = daysSelectionLayout;
    this.eventsRecycler = eventsRecycler;
    this.idNestedSV = idNestedSV;
    this.ivCalenderViewicon = ivCalenderViewicon;
    this.ivErrorCalendar = ivErrorCalendar;
    this.ivErrorImage = ivErrorImage;
    this.ivFilterIcon = ivFilterIcon;
    this.ivMultiViewIcon = ivMultiViewIcon;
    this.ivMultiViewRowIcon = ivMultiViewRowIcon;
    this.ivSortIcon = ivSortIcon;
    this.ivTimeLine = ivTimeLine;
    this.llRecyclerLayout = llRecyclerLayout;
    this.timelineEventsRecycler = timelineEventsRecycler;
    this.tvMyEvents = tvMyEvents;
    this.tvNoEvents = tvNoEvents;
    // The assignments match the parameters one to one. The constructor is private, so instances
    // come only from bind, after every view has been found.
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is inflated without a parent and left
    // detached for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type,
    // while any attach step is done explicitly below.
    View root = inflater.inflate(R.layout.activity_all_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below writes its id into id before searching, so after a break the variable
    // names exactly the view that was missing.
    missingId: {
      id = R.id.btnExport;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and its generic result is cast to ImageView at this assignment.
      ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.calendarEventsRecycler;
      RecyclerView calendarEventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsRecycler == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.daysSelectionLayout;
      LinearLayout daysSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysSelectionLayout == null) {
        break missingId;
      }

      id = R.id.eventsRecycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.idNestedSV;
      NestedScrollView idNestedSV = ViewBindings.findChildViewById(rootView, id);
      if (idNestedSV == null) {
        break missingId;
      }

      id = R.id.ivCalenderViewicon;
      ImageView ivCalenderViewicon = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderViewicon == null) {
        break missingId;
      }

      id = R.id.ivErrorCalendar;
      ImageView ivErrorCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorCalendar == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.ivFilterIcon;
      ImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.ivMultiViewIcon;
      ImageView ivMultiViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiViewIcon == null) {
        break missingId;
      }

      id = R.id.ivMultiViewRowIcon;
      ImageView ivMultiViewRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiViewRowIcon == null) {
        break missingId;
      }

      // Worked case: if the layout lacks only ivSortIcon, the thirteen lookups before this one
      // succeed, the break leaves id equal to R.id.ivSortIcon, and the message reads "Missing
      // required view with ID: " followed by that resource name.
      id = R.id.ivSortIcon;
      ImageView ivSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSortIcon == null) {
        break missingId;
      }

      id = R.id.ivTimeLine;
      ImageView ivTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLine == null) {
        break missingId;
      }

      id = R.id.llRecyclerLayout;
      LinearLayout llRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.timelineEventsRecycler;
      RecyclerView timelineEventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timelineEventsRecycler == null) {
        break missingId;
      }

      id = R.id.tvMyEvents;
      TextView tvMyEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEvents == null) {
        break missingId;
      }

      id = R.id.tvNoEvents;
      TextView tvNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEvents == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, so when several views are absent the exception names
      // only the one that sorts first.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Calling bind on a view of another
      // class throws ClassCastException here, after all the lookups have passed.
      return new ActivityAllEventsBinding((LinearLayout) rootView, btnExport, btnGoBack,
          calendarEventsRecycler, calendarView, daysSelectionLayout, eventsRecycler, idNestedSV,
          ivCalenderViewicon, ivErrorCalendar, ivErrorImage, ivFilterIcon, ivMultiViewIcon,
          ivMultiViewRowIcon, ivSortIcon, ivTimeLine, llRecyclerLayout, timelineEventsRecycler,
          tvMyEvents, tvNoEvents, view);
    }
    // Reached only through a break. The NullPointerException carries the resource name, so a
    // mismatch between the layout and this binding can be traced from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
