/*
 * Binds the views of the dialog_filter_by_template layout, a templates list plus its buttons,
 * labels and cards, to typed final fields. Each inflate overload inflates the layout, attaches it
 * only if asked, and passes the root to bind. bind looks up the eleven required children in a
 * fixed order and gives them to the private constructor. Any missing child ends in an exception
 * that carries its resource name. Because every field is final and is only set after all lookups
 * succeed, a returned binding never holds a null view.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class DialogFilterByTemplateBinding implements ViewBinding {
  /**
   * Private root; callers get it through getRoot, for example to pass it as a dialog's content
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final RelativeLayout btnPerson;

  @NonNull
  public final RelativeLayout btnTags;

  @NonNull
  public final RelativeLayout btnTemplate;

  /**
   * Filled from the templatesRecycler id; this class exposes the list view but does not set an
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView templatesRecycler;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final CardView viewCancel;

  @NonNull
  public final CardView viewDelete;

  @NonNull
  public final CardView viewMessage;

  /**
   * Reachable only from bind, which calls it after each of the eleven lookups has returned a view.
   */
  private DialogFilterByTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnFilter,
      @NonNull RelativeLayout btnPerson, @NonNull RelativeLayout btnTags,
      @NonNull RelativeLayout btnTemplate, @NonNull RecyclerView templatesRecycler,
      @NonNull TextView tvButtonText, @NonNull TextView tvEventType, @NonNull CardView viewCancel,
      @NonNull CardView viewDelete, @NonNull CardView viewMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFilter = btnFilter;
    this.btnPerson = btnPerson;
    this.btnTags = btnTags;
    this.btnTemplate = btnTemplate;
    this.templatesRecycler = templatesRecycler;
    this.tvButtonText = tvButtonText;
    this.tvEventType = tvEventType;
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
  public static DialogFilterByTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterByTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.dialog_filter_by_template, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterByTemplateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the throw; id
    // always holds the id of the lookup that failed.
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnPerson;
      RelativeLayout btnPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = R.id.btnTags;
      RelativeLayout btnTags = ViewBindings.findChildViewById(rootView, id);
      if (btnTags == null) {
        break missingId;
      }

      id = R.id.btnTemplate;
      RelativeLayout btnTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplate == null) {
        break missingId;
      }

      // A failure at this lookup, for example, leaves id equal to R.id.templatesRecycler, and the
      // message ends in that view's resource name.
      id = R.id.templatesRecycler;
      RecyclerView templatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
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

      // rootView must be a RelativeLayout, because the cast here throws ClassCastException
      // otherwise.
      return new DialogFilterByTemplateBinding((RelativeLayout) rootView, btnCancel, btnFilter,
          btnPerson, btnTags, btnTemplate, templatesRecycler, tvButtonText, tvEventType, viewCancel,
          viewDelete, viewMessage);
    }
    // Only reached after a break, so id is the first required view in lookup order that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
