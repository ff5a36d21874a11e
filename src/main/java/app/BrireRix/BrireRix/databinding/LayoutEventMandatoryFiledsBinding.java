/*
 * Collects the ten views of the layout_event_mandatory_fileds layout, six EditText and four
 * ImageView, into final fields for direct use. inflate builds the layout with the given inflater,
 * adds the root to the parent only when asked, and then calls bind. bind searches the root's
 * descendants for each view in a fixed order. It returns an instance only if all ten are present,
 * and otherwise throws with the resource name of the first one missing. getRoot returns the outer
 * LinearLayout that holds them all.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutEventMandatoryFiledsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEndDate;

  @NonNull
  public final EditText edEndTime;

  @NonNull
  public final EditText edEventDescription;

  @NonNull
  public final EditText edEventName;

  @NonNull
  public final EditText edStartDate;

  @NonNull
  public final EditText edStartTime;

  @NonNull
  public final ImageView ivOpenCalender;

  @NonNull
  public final ImageView ivOpenCalenderEnd;

  @NonNull
  public final ImageView ivOpenClock;

  @NonNull
  public final ImageView ivOpenClockEnd;

  /**
   * Private and fed only by bind. The argument order must match the call in bind, since several
   * parameters share a type and would be swapped silently.
   */
  private LayoutEventMandatoryFiledsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edEndDate, @NonNull EditText edEndTime,
      @NonNull EditText edEventDescription, @NonNull EditText edEventName,
      @NonNull EditText edStartDate, @NonNull EditText edStartTime,
      @NonNull ImageView ivOpenCalender, @NonNull ImageView ivOpenCalenderEnd,
      @NonNull ImageView ivOpenClock, @NonNull ImageView ivOpenClockEnd) {
    this.rootView = rootView;
    this.edEndDate = edEndDate;
    this.edEndTime = edEndTime;
    this.edEventDescription = edEventDescription;
    this.edEventName = edEventName;
    this.edStartDate = edStartDate;
    this.edStartTime = edStartTime;
    this.ivOpenCalender = ivOpenCalender;
    this.ivOpenCalenderEnd = ivOpenCalenderEnd;
    this.ivOpenClock = ivOpenClock;
    this.ivOpenClockEnd = ivOpenClockEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventMandatoryFiledsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root starts detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventMandatoryFiledsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the root. The actual attach is the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_mandatory_fileds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventMandatoryFiledsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that failed. For
    // example, if edStartDate is missing, the first four lookups have already succeeded, the last
    // five are skipped, and the exception names edStartDate.
    missingId: {
      id = R.id.edEndDate;
      EditText edEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edEndDate == null) {
        break missingId;
      }

      id = R.id.edEndTime;
      EditText edEndTime = ViewBindings.findChildViewById(rootView, id);
      if (edEndTime == null) {
        break missingId;
      }

      id = R.id.edEventDescription;
      EditText edEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (edEventDescription == null) {
        break missingId;
      }

      id = R.id.edEventName;
      EditText edEventName = ViewBindings.findChildViewById(rootView, id);
      if (edEventName == null) {
        break missingId;
      }

      id = R.id.edStartDate;
      EditText edStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edStartDate == null) {
        break missingId;
      }

      id = R.id.edStartTime;
      EditText edStartTime = ViewBindings.findChildViewById(rootView, id);
      if (edStartTime == null) {
        break missingId;
      }

      id = R.id.ivOpenCalender;
      ImageView ivOpenCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCalender == null) {
        break missingId;
      }

      id = R.id.ivOpenCalenderEnd;
      ImageView ivOpenCalenderEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCalenderEnd == null) {
        break missingId;
      }

      id = R.id.ivOpenClock;
      ImageView ivOpenClock = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClock == null) {
        break missingId;
      }

      id = R.id.ivOpenClockEnd;
      ImageView ivOpenClockEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClockEnd == null) {
        break missingId;
      }

      // The ten views follow the constructor's parameter order, which is alphabetical by field
      // name. The cast needs rootView to be a LinearLayout.
      return new LayoutEventMandatoryFiledsBinding((LinearLayout) rootView, edEndDate, edEndTime,
          edEventDescription, edEventName, edStartDate, edStartTime, ivOpenCalender,
          ivOpenCalenderEnd, ivOpenClock, ivOpenClockEnd);
    }
    // The message carries the full resource name of the missing ID, so it can be checked against
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
