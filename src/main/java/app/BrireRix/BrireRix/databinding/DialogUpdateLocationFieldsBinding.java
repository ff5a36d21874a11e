/*
 * Binds the twelve child views of the dialog_update_location_fields layout to typed final fields,
 * among them four text inputs for label name, city, county and state. inflate builds the view tree
 * from the layout and passes its root to bind, which can also be given a root inflated elsewhere.
 * bind looks up the ids one after another in field order and constructs the binding only when
 * every lookup found a view, so a finished binding never holds a null field. If an id is absent,
 * it stops at the first one and throws with that id's resource name.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class DialogUpdateLocationFieldsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final EditText edCity;

  @NonNull
  public final EditText edCounty;

  @NonNull
  public final EditText edLabelName;

  @NonNull
  public final EditText edState;

  @NonNull
  public final ImageView ivFieldLogo;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Private, so the only way in is bind, which has already rejected any null view.
   */
  private DialogUpdateLocationFieldsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnSave, @NonNull EditText edCity,
      @NonNull EditText edCounty, @NonNull EditText edLabelName, @NonNull EditText edState,
      @NonNull ImageView ivFieldLogo, @NonNull TextView tvFieldName, @NonNull TextView tvLable,
      @NonNull CardView viewCancel, @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edCity = edCity;
    this.edCounty = edCounty;
    this.edLabelName = edLabelName;
    this.edState = edState;
    this.ivFieldLogo = ivFieldLogo;
    this.tvFieldName = tvFieldName;
    this.tvLable = tvLable;
    this.viewCancel = viewCancel;
    this.viewDelete = viewDelete;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLocationFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from XML produce no layout params until the
    // caller attaches it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLocationFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but not attaching lets the inflater derive the root's layout params from its
    // XML while still returning the root itself.
    View root = inflater.inflate(R.layout.dialog_update_location_fields, parent, false);
    // Throws a NullPointerException when attachToParent is true but parent is null, since addView
    // is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel through bind, so a layout missing an expected id fails the
    // same way on every path.
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLocationFieldsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: if edCity and edState are both missing, the block exits at edCity, the third
    // lookup, and edState is never searched for.
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edCity;
      EditText edCity = ViewBindings.findChildViewById(rootView, id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.edCounty;
      EditText edCounty = ViewBindings.findChildViewById(rootView, id);
      if (edCounty == null) {
        break missingId;
      }

      id = R.id.edLabelName;
      EditText edLabelName = ViewBindings.findChildViewById(rootView, id);
      if (edLabelName == null) {
        break missingId;
      }

      id = R.id.edState;
      EditText edState = ViewBindings.findChildViewById(rootView, id);
      if (edState == null) {
        break missingId;
      }

      id = R.id.ivFieldLogo;
      ImageView ivFieldLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldLogo == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvLable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      CardView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      CardView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      CardView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // All twelve lookups succeeded; a root of any type other than RelativeLayout still fails at
      // this cast.
      return new DialogUpdateLocationFieldsBinding((RelativeLayout) rootView, btnCancel, btnSave,
          edCity, edCounty, edLabelName, edState, ivFieldLogo, tvFieldName, tvLable, viewCancel,
          viewDelete, viewMessage);
    }
    // Only a break reaches this line, so id is the id whose lookup returned null; the message
    // shows its package:type/entry name, such as app.BrireRix.BrireRix:id/edCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
