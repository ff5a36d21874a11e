/*
 * Gives typed access to the required views of the activity_preview_template layout, whose root is
 * a ScrollView. Either inflate overload builds R.layout.activity_preview_template and then calls
 * bind, or bind is used directly on an existing tree. bind checks each id in field order and only
 * constructs the binding once all of them are found, otherwise it throws naming the first missing
 * one. The private root is returned by getRoot with its ScrollView type.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityPreviewTemplateBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ScrollView in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnCreateTemplate;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout dropdownLayout;

  /**
   * The only editable field in this binding; reading its text is up to the caller, since no
   * listener is set here.
   */
  @NonNull
  public final EditText edTemplateName;

  @NonNull
  public final LinearLayout eventMandatoryFieldsLayout;

  @NonNull
  public final LinearLayout purchasePriceLayout;

  @NonNull
  public final LinearLayout stringLayout;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after confirming every view exists, so no argument reaches it as null.
   */
  private ActivityPreviewTemplateBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout attachmentLayout, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnCreateTemplate, @NonNull ImageView btnGoBack,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout dropdownLayout,
      @NonNull EditText edTemplateName, @NonNull LinearLayout eventMandatoryFieldsLayout,
      @NonNull LinearLayout purchasePriceLayout, @NonNull LinearLayout stringLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.btnClose = btnClose;
    this.btnCreateTemplate = btnCreateTemplate;
    this.btnGoBack = btnGoBack;
    this.dateLayout = dateLayout;
    this.dropdownLayout = dropdownLayout;
    this.edTemplateName = edTemplateName;
    this.eventMandatoryFieldsLayout = eventMandatoryFieldsLayout;
    this.purchasePriceLayout = purchasePriceLayout;
    this.stringLayout = stringLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself; a given parent is used only to build
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_preview_template, parent, false);
    // attachToParent true requires a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to that view's id, skipping every later
    // lookup and the constructor.
    missingId: {
      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCreateTemplate;
      LinearLayout btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTemplate == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dropdownLayout;
      LinearLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      id = R.id.edTemplateName;
      EditText edTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (edTemplateName == null) {
        break missingId;
      }

      id = R.id.eventMandatoryFieldsLayout;
      LinearLayout eventMandatoryFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventMandatoryFieldsLayout == null) {
        break missingId;
      }

      id = R.id.purchasePriceLayout;
      LinearLayout purchasePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasePriceLayout == null) {
        break missingId;
      }

      id = R.id.stringLayout;
      LinearLayout stringLayout = ViewBindings.findChildViewById(rootView, id);
      if (stringLayout == null) {
        break missingId;
      }

      // Checked last and typed as plain View, so it accepts any widget class carrying R.id.view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new ActivityPreviewTemplateBinding((ScrollView) rootView, attachmentLayout, btnClose,
          btnCreateTemplate, btnGoBack, dateLayout, dropdownLayout, edTemplateName,
          eventMandatoryFieldsLayout, purchasePriceLayout, stringLayout, view);
    }
    // getResourceName turns the id of the first missing view into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
