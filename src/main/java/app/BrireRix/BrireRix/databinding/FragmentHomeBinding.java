/*
 * Binds the home screen's layout to typed fields: notification and export icons, a calendar, four
 * recycler lists, layout-mode and filter/sort icons, empty-state images and text labels.
 * Construction always ends in bind, either directly or through one of the two inflate methods.
 * bind resolves 29 child views by ID in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the first missing ID's resource name. The resulting object
 * holds no logic beyond these final references and the NestedScrollView root returned by getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.applandeo.materialcalendarview.CalendarView;

/**
 * Each instance is tied to the single view tree it was bound from. Binding the same layout again
 * yields a separate instance with its own references.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnBell;

  @NonNull
  public final RelativeLayout btnCreateNotebook;

  @NonNull
  public final ImageView btnExport;

  @NonNull
  public final LinearLayout btnSeeAllEvent;

  /**
   * One of four RecyclerView fields. Each is looked up and checked on its own, so any of them
   * being absent stops the whole bind.
   */
  @NonNull
  public final RecyclerView calendarEventsRecycler;

  /**
   * This is the CalendarView from the applandeo material calendar library, not
   * android.widget.CalendarView. The lookup in bind is typed to that class.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * The only field whose layout ID differs from its Java name: it is found through
   * R.id.cart_badge.
   */
  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final LinearLayout daysSelectionLayout;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final ImageView ivCalenderViewicon;

  @NonNull
  public final ImageView ivCreateNotebook;

  @NonNull
  public final ImageView ivErrorCalendar;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivMultiViewIcon;

  @NonNull
  public final ImageView ivMultiViewRowIcon;

  @NonNull
  public final ImageView ivSortIcon;

  @NonNull
  public final ImageView ivTimeLine;

  @NonNull
  public final LinearLayout layoutCalender;

  @NonNull
  public final LinearLayout llRecyclerLayout;

  @NonNull
  public final RecyclerView notebookRecycler;

  @NonNull
  public final RecyclerView timelineEventsRecycler;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEvents;

  @NonNull
  public final TextView tvMyEvents;

  @NonNull
  public final TextView tvNoEvents;

  @NonNull
  public final TextView tvUserFirstName;

  @NonNull
  public final LinearLayout viewSearch;

  /**
   * Takes the root plus 29 children in the same order bind looks them up and passes them. It is
   * private, so every instance comes from bind with all references non-null.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView btnBell,
      @NonNull RelativeLayout btnCreateNotebook, @NonNull ImageView btnExport,
      @NonNull LinearLayout btnSeeAllEvent, @NonNull RecyclerView calendarEventsRecycler,
      @NonNull CalendarView calendarView, @NonNull TextView cartBadge,
      @NonNull LinearLayout daysSelectionLayout, @NonNull RecyclerView eventsRecycler,
      @NonNull ImageView ivCalenderViewicon, @NonNull ImageView ivCreateNotebook,
      @NonNull ImageView ivErrorCalendar, @NonNull ImageView ivErrorImage,
      @NonNull ImageView ivFilterIcon, @NonNull ImageView ivHand, @NonNull ImageView ivMultiViewIcon,
      @NonNull ImageView ivMultiViewRowIcon, @NonNull ImageView ivSortIcon,
      @NonNull ImageView ivTimeLine, @NonNull LinearLayout layoutCalender,
      @NonNull LinearLayout llRecyclerLayout, @NonNull RecyclerView notebookRecycler,
      @NonNull RecyclerView timelineEventsRecycler, @NonNull TextView tvClear,
      @NonNull TextView tvEvents, @NonNull TextView tvMyEvents, @NonNull TextView tvNoEvents,
      @NonNull TextView tvUserFirstName, @NonNull LinearLayout viewSearch) {
    this.rootView = rootView;
    this.btnBell = btnBell;
    this.btnCreateNotebook = btnCreateNotebook;
    this.btnExport = btnExport;
    this.btnSeeAllEvent = btnSeeAllEvent;
    this.calendarEventsRecycler = calendarEventsRecycler;
    this.calendarView = calendarView;
    this.cartBadge = cartBadge;
    this.daysSelectionLayout = daysSelectionLayout;
    this.eventsRecycler = eventsRecycler;
    this.ivCalenderViewicon = ivCalenderViewicon;
    this.ivCreateNotebook = ivCreateNotebook;
    this.ivErrorCalendar = ivErrorCalendar;
    this.ivErrorImage = ivErrorImage;
    this.ivFilterIcon = ivFilterIcon;
    this.ivHand = ivHand;
    this.ivMultiViewIcon = ivMultiViewIcon;
    this.ivMultiViewRowIcon = ivMultiViewRowIcon;
    this.ivSortIcon = ivSortIcon;
    this.ivTimeLine = ivTimeLine;
    this.layoutCalender = layoutCalender;
    this.llRecyclerLayout = llRecyclerLayout;
    this.notebookRecycler = notebookRecycler;
    this.timelineEventsRecycler = timelineEventsRecycler;
    this.tvClear = tvClear;
    this.tvEvents = tvEvents;
    this.tvMyEvents = tvMyEvents;
    this.tvNoEvents = tvNoEvents;
    this.tvUserFirstName = tvUserFirstName;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: the root stays unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is supplied, so that parent only supplies
    // layout params. Attaching, if requested, happens in the next step, before bind runs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here on addView, so callers asking
      // for attachment must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path after it can still read which lookup
    // failed.
    int id;
    // Every null check breaks out of this block. The only way to reach the return inside it is for
    // all 29 lookups to succeed.
    missingId: {
      id = R.id.btnBell;
      ImageView btnBell = ViewBindings.findChildViewById(rootView, id);
      if (btnBell == null) {
        break missingId;
      }

      id = R.id.btnCreateNotebook;
      RelativeLayout btnCreateNotebook = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNotebook == null) {
        break missingId;
      }

      id = R.id.btnExport;
      ImageView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnSeeAllEvent;
      LinearLayout btnSeeAllEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllEvent == null) {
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

      // The ID uses an underscore while the field is cartBadge. Renaming the layout ID would break
      // this line, not the field name.
      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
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

      id = R.id.ivCalenderViewicon;
      ImageView ivCalenderViewicon = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderViewicon == null) {
        break missingId;
      }

      id = R.id.ivCreateNotebook;
      ImageView ivCreateNotebook = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNotebook == null) {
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

      id = R.id.ivHand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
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

      id = R.id.layoutCalender;
      LinearLayout layoutCalender = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalender == null) {
        break missingId;
      }

      id = R.id.llRecyclerLayout;
      LinearLayout llRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.notebookRecycler;
      RecyclerView notebookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notebookRecycler == null) {
        break missingId;
      }

      id = R.id.timelineEventsRecycler;
      RecyclerView timelineEventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timelineEventsRecycler == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvEvents;
      TextView tvEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvEvents == null) {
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

      id = R.id.tvUserFirstName;
      TextView tvUserFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFirstName == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means none of the previous checks broke out of the
      // block.
      id = R.id.viewSearch;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Casts rootView to NestedScrollView. If the layout's root element were another type, this
      // throws ClassCastException even though every child lookup succeeded.
      return new FragmentHomeBinding((NestedScrollView) rootView, btnBell, btnCreateNotebook,
          btnExport, btnSeeAllEvent, calendarEventsRecycler, calendarView, cartBadge,
          daysSelectionLayout, eventsRecycler, ivCalenderViewicon, ivCreateNotebook, ivErrorCalendar,
          ivErrorImage, ivFilterIcon, ivHand, ivMultiViewIcon, ivMultiViewRowIcon, ivSortIcon,
          ivTimeLine, layoutCalender, llRecyclerLayout, notebookRecycler, timelineEventsRecycler,
          tvClear, tvEvents, tvMyEvents, tvNoEvents, tvUserFirstName, viewSearch);
    }
    // id holds the last value assigned before the break. For example, if ivHand is absent, id is
    // R.id.ivHand and getResourceName gives a name of the form package:id/ivHand. The lookups
    // after ivHand, such as ivMultiViewIcon, are never attempted, so only one missing view is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a more specific exception, so callers catching layout
    // mismatches must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
