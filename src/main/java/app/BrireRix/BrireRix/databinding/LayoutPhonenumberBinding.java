/*
 * Gives typed access to the views of the layout_phonenumber layout: a country code picker, an
 * editable phone number field, a text view and two image views. Both inflate overloads build the
 * view tree and hand it to bind. bind finds each child by id and either throws for the first one
 * that is absent or returns a holder rooted at the LinearLayout.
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
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class LayoutPhonenumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView deletePhone;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final ImageView editPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  private LayoutPhonenumberBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull ImageView deletePhone, @NonNull EditText edPhoneNumber,
      @NonNull ImageView editPhone, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.deletePhone = deletePhone;
    this.edPhoneNumber = edPhoneNumber;
    this.editPhone = editPhone;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhonenumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it.
    // Attaching happens in the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_phonenumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhonenumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still set
    // to the lookup that failed, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.deletePhone;
      ImageView deletePhone = ViewBindings.findChildViewById(rootView, id);
      if (deletePhone == null) {
        break missingId;
      }

      id = R.id.edPhoneNumber;
      // The result is cast to EditText here, so a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editPhone;
      ImageView editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout or this cast fails.
      return new LayoutPhonenumberBinding((LinearLayout) rootView, ccp, deletePhone, edPhoneNumber,
          editPhone, tvPhoneNumber);
    }
    // getResourceName returns package:type/entry, so a missing delete icon gives a message ending
    // in id/deletePhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
