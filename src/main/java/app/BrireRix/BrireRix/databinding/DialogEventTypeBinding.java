/*
 * Binds the dialog_event_type layout, a RelativeLayout root with two LinearLayouts and one
 * CardView, to typed final fields. inflate builds the views and passes the root to bind. bind
 * requires all three children to be present and otherwise throws NullPointerException naming the
 * first one missing.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

/**
 * Constructed only by bind, so every field is non-null once an instance exists.
 */
public final class DialogEventTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnChildEvent;

  @NonNull
  public final LinearLayout btnParentEvent;

  @NonNull
  public final CardView viewMessage;

  private DialogEventTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnChildEvent, @NonNull LinearLayout btnParentEvent,
      @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnChildEvent = btnChildEvent;
    this.btnParentEvent = btnParentEvent;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps the inflater from attaching so that it returns the layout's root, then attaches with
   * addView if asked. A null parent with attachToParent true fails at that addView call.
   */
  @NonNull
  public static DialogEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_event_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With three lookups, a missing btnParentEvent breaks out with id set to R.id.btnParentEvent, so
   * viewMessage is never searched for.
   */
  @NonNull
  public static DialogEventTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.btnChildEvent;
      LinearLayout btnChildEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnChildEvent == null) {
        break missingId;
      }

      id = R.id.btnParentEvent;
      LinearLayout btnParentEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnParentEvent == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      CardView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      return new DialogEventTypeBinding((RelativeLayout) rootView, btnChildEvent, btnParentEvent,
          viewMessage);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
