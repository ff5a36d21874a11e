/*
 * Wraps the layout_notes layout, exposing its LinearLayout root and four child views: two
 * ImageViews and two EditTexts. Both inflate overloads end in bind, which resolves each child by
 * id and returns a binding only when all four exist; otherwise it throws, naming the first missing
 * id.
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

public final class LayoutNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteNotes;

  @NonNull
  public final EditText edNotes;

  @NonNull
  public final ImageView editNotes;

  @NonNull
  public final EditText tvNotes;

  /**
   * Only reached from bind, after every view has passed its null check.
   */
  private LayoutNotesBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteNotes,
      @NonNull EditText edNotes, @NonNull ImageView editNotes, @NonNull EditText tvNotes) {
    this.rootView = rootView;
    this.deleteNotes = deleteNotes;
    this.edNotes = edNotes;
    this.editNotes = editNotes;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  @NonNull
  public static LayoutNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; if attachToParent is true with a null parent, the next
    // step fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for which id the error names: deleteNotes is checked first and tvNotes
    // last.
    missingId: {
      id = R.id.deleteNotes;
      ImageView deleteNotes = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotes == null) {
        break missingId;
      }

      id = R.id.edNotes;
      EditText edNotes = ViewBindings.findChildViewById(rootView, id);
      if (edNotes == null) {
        break missingId;
      }

      id = R.id.editNotes;
      ImageView editNotes = ViewBindings.findChildViewById(rootView, id);
      if (editNotes == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      EditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new LayoutNotesBinding((LinearLayout) rootView, deleteNotes, edNotes, editNotes,
          tvNotes);
    }
    // Runs only after a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
