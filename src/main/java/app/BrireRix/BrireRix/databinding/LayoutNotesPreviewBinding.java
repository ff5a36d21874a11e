/*
 * Binds the layout_notes_preview layout, giving typed access to its LinearLayout root and two
 * TextViews. The inflate overloads create the view tree and hand it to bind, which looks up both
 * children by id and either returns the binding or throws, naming the missing one.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutNotesPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edNotes;

  @NonNull
  public final TextView tvNotes;

  /**
   * Stores the already-verified views; nothing reassigns them later.
   */
  private LayoutNotesPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView edNotes,
      @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.edNotes = edNotes;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // so bind searches the right tree; the view is attached separately afterwards.
    View root = inflater.inflate(R.layout.layout_notes_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotesPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // edNotes is checked before tvNotes, so if both are missing the message names edNotes.
    missingId: {
      id = R.id.edNotes;
      TextView edNotes = ViewBindings.findChildViewById(rootView, id);
      if (edNotes == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      return new LayoutNotesPreviewBinding((LinearLayout) rootView, edNotes, tvNotes);
    }
    // id here is whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
