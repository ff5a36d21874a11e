/*
 * Binds the layout_number_preview layout, which uses the same four child ids and view types as
 * layout_number: two ImageViews, an EditText and a TextView under a LinearLayout root. The inflate
 * overloads inflate that resource and pass the result to bind, which resolves every child by id
 * before it builds the binding.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutNumberPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteNumber;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final ImageView editNumber;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private LayoutNumberPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteNumber, @NonNull EditText edNumber, @NonNull ImageView editNumber,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.deleteNumber = deleteNumber;
    this.edNumber = edNumber;
    this.editNumber = editNumber;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static LayoutNumberPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_number_preview, not layout_number, so the views found below come from this
    // preview layout even though their ids match.
    View root = inflater.inflate(R.layout.layout_number_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first id whose lookup returns null is the one reported; deleteNumber is checked first.
    missingId: {
      id = R.id.deleteNumber;
      ImageView deleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (deleteNumber == null) {
        break missingId;
      }

      id = R.id.edNumber;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.editNumber;
      ImageView editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the passed tree is not a LinearLayout.
      return new LayoutNumberPreviewBinding((LinearLayout) rootView, deleteNumber, edNumber,
          editNumber, tvNumber);
    }
    // Reached only after a break; converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
