/*
 * Gives typed access to the views of the layout_phonenumber_preview layout, using the same five
 * ids as LayoutPhonenumberBinding but reading edPhoneNumber as a plain TextView. inflate builds
 * the tree and defers to bind, which resolves all five children by id in a fixed order and fails
 * on the first one missing.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class LayoutPhonenumberPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView deletePhone;

  /**
   * Declared as TextView, so an EditText under this id also binds, since EditText extends
   * TextView, but only TextView methods are exposed.
   */
  @NonNull
  public final TextView edPhoneNumber;

  @NonNull
  public final ImageView editPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  private LayoutPhonenumberPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull ImageView deletePhone,
      @NonNull TextView edPhoneNumber, @NonNull ImageView editPhone,
      @NonNull TextView tvPhoneNumber) {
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

  /**
   * Inflates with no parent, so the root is created detached and without container-supplied layout
   * params.
   */
  @NonNull
  public static LayoutPhonenumberPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhonenumberPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_phonenumber_preview, parent, false);
    // Attachment is done by hand after inflation; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhonenumberPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every lookup that comes back null jumps out of this block to the throw below; reaching the
    // return means all five views were found.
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
      TextView edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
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

      // Casting the root to LinearLayout means bind accepts only a view tree whose top element is
      // a LinearLayout.
      return new LayoutPhonenumberPreviewBinding((LinearLayout) rootView, ccp, deletePhone,
          edPhoneNumber, editPhone, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
