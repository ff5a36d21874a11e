/*
 * Binds the dialog_select_child_event layout, an events list with cancel and create-event rows,
 * two labels and three cards, to final fields. inflate builds the tree and hands its root to bind.
 * bind finds each of the eight required children in a fixed order. It either returns a binding
 * holding all of them or throws with the name of the first one missing. Fields are final, so a
 * binding keeps the same views for its whole life.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class DialogSelectChildEventBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnCreateEvent;

  /**
   * Filled from the eventsRecycler id; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Private so that only bind creates instances, after all eight lookups have succeeded.
   */
  private DialogSelectChildEventBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnCreateEvent,
      @NonNull RecyclerView eventsRecycler, @NonNull TextView tvButtonText,
      @NonNull TextView tvEventType, @NonNull CardView viewCancel, @NonNull CardView viewDelete,
      @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateEvent = btnCreateEvent;
    this.eventsRecycler = eventsRecycler;
    this.tvButtonText = tvButtonText;
    this.tvEventType = tvEventType;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectChildEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectChildEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_child_event, parent, false);
    // When true, parent must be non-null because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogSelectChildEventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Any null lookup breaks out with id still set to that view's id; for example, a layout
    // without eventsRecycler leaves id as R.id.eventsRecycler at the throw.
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreateEvent;
      LinearLayout btnCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateEvent == null) {
        break missingId;
      }

      id = R.id.eventsRecycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      CardView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      CardView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      CardView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // Reached only with all eight views found; the cast requires the root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new DialogSelectChildEventBinding((RelativeLayout) rootView, btnCancel, btnCreateEvent,
          eventsRecycler, tvButtonText, tvEventType, viewCancel, viewDelete, viewMessage);
    }
    // Turns the int id into its full resource name so the message names the view, for example
    // package:id/eventsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
