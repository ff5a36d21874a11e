/*
 * Wraps one row whose root is a LinearLayout holding a nested LinearLayout, a CheckBox, a
 * RoundedImageView and five TextViews, and exposes all eight children as final fields. Both
 * inflate overloads end in bind. Bind searches the children one by one in the order of the fields
 * and calls the private constructor only when every search succeeded. A row lacking any one of
 * them yields no binding, only a NullPointerException naming the first absent id.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemViewEventSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final CheckBox cbOption;

  @NonNull
  public final RoundedImageView ivEventPicture;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Takes eight children plus the root. The parameter order must match the call at the end of
   * bind, since five of them share the TextView type and a swap would still compile.
   */
  private ItemViewEventSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDetail, @NonNull CheckBox cbOption,
      @NonNull RoundedImageView ivEventPicture, @NonNull TextView templateName,
      @NonNull TextView tvEndDate, @NonNull TextView tvEventDescription,
      @NonNull TextView tvEventName, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.cbOption = cbOption;
    this.ivEventPicture = ivEventPicture;
    this.templateName = templateName;
    this.tvEndDate = tvEndDate;
    this.tvEventDescription = tvEventDescription;
    this.tvEventName = tvEventName;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEventSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is known yet, so the layout_ attributes of the root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEventSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here regardless of attachToParent so that root is the row; the optional
    // addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_event_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEventSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left by break as soon as a search fails, carrying the last id written; the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.btnDetail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.cbOption;
      CheckBox cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
        break missingId;
      }

      id = R.id.ivEventPicture;
      RoundedImageView ivEventPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPicture == null) {
        break missingId;
      }

      id = R.id.templateName;
      TextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEventDescription;
      TextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only after all eight searches returned views; the root cast requires a
      // LinearLayout root element.
      return new ItemViewEventSelectBinding((LinearLayout) rootView, btnDetail, cbOption,
          ivEventPicture, templateName, tvEndDate, tvEventDescription, tvEventName, tvStartDate);
    }
    // Example: if only tvStartDate is absent, seven searches succeed, id is R.id.tvStartDate at
    // the break, and the message ends in id/tvStartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
