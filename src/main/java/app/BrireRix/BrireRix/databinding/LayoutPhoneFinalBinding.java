/*
 * Binds the layout_phone_final layout, exposing its LinearLayout root and two EditTexts. The
 * inflate overloads build the tree and pass it to bind, which looks up both children by id and
 * returns the binding only when both exist; otherwise it throws with the missing view's resource
 * name.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class LayoutPhoneFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText tvPhone;

  /**
   * Reached only from bind with both views already non-null.
   */
  private LayoutPhoneFinalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edPhoneNumber, @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.edPhoneNumber = edPhoneNumber;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so nothing is attached.
   */
  @NonNull
  public static LayoutPhoneFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_phone_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneFinalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // edPhoneNumber is checked before tvPhone, so if both are missing the message names
    // edPhoneNumber.
    missingId: {
      id = R.id.edPhoneNumber;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutPhoneFinalBinding((LinearLayout) rootView, edPhoneNumber, tvPhone);
    }
    // Runs only after a break; id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
