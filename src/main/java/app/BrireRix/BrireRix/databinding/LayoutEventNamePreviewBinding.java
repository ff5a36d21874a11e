/*
 * Binds the single text view of the layout_event_name_preview layout. inflate builds the layout
 * and passes its root to bind, which finds tvEventName beneath the root or throws, naming its
 * resource.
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

public final class LayoutEventNamePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEventName;

  /**
   * Called only from bind, after the null check.
   */
  private LayoutEventNamePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventNamePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventNamePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater for layout params only. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.layout_event_name_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventNamePreviewBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup here, so any failure names tvEventName.
    missingId: {
      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      return new LayoutEventNamePreviewBinding((LinearLayout) rootView, tvEventName);
    }
    // The exception reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
