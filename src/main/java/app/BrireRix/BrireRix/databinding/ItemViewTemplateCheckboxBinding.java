/*
 * Binds the item_view_template_checkbox layout, holding its root LinearLayout and one required
 * CheckBox. inflate creates the view and hands its root to bind, which finds the CheckBox by id or
 * throws a NullPointerException naming it.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ItemViewTemplateCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOption;

  /**
   * Used only by bind after the CheckBox was found, so cbOption is never null.
   */
  private ItemViewTemplateCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOption) {
    this.rootView = rootView;
    this.cbOption = cbOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTemplateCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTemplateCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root comes back rather than parent because attaching is false here; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.item_view_template_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup means one failure case: a missing cbOption leaves id at R.id.cbOption for the
   * message.
   */
  @NonNull
  public static ItemViewTemplateCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cbOption;
      CheckBox cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemViewTemplateCheckboxBinding((LinearLayout) rootView, cbOption);
    }
    // Reached only when the CheckBox lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
