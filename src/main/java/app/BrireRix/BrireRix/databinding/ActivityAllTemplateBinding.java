/*
 * Holds typed references to the thirteen child views of the activity_all_template layout, whose
 * root here is a NestedScrollView rather than a LinearLayout. inflate creates the view tree and
 * passes its root to bind. bind looks up each child by id in alphabetical order, then either
 * builds the binding or throws a NullPointerException naming the first id it could not find. The
 * four RecyclerViews and four TextViews are independent fields, and nothing in the class links
 * them.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityAllTemplateBinding implements ViewBinding {
  /**
   * getRoot returns this scroll container itself; every other field is a view somewhere inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView availableTemplateRecycler;

  /**
   * Although the name suggests a button, the field is typed LinearLayout, and bind requires the
   * view under this id to be one. A plain Button there would fail the cast.
   */
  @NonNull
  public final LinearLayout btnCreateTemplate;

  /**
   * Likewise typed RelativeLayout, so the view under btnFilter in the layout must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout btnFilter;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView myTemplateRecycler;

  @NonNull
  public final RecyclerView paidTemplateRecycler;

  @NonNull
  public final RecyclerView premiumTemplateRecycler;

  @NonNull
  public final TextView tvNoAvailableTemplateFound;

  @NonNull
  public final TextView tvNoMyTemplateFound;

  @NonNull
  public final TextView tvNoPaidTemplateFound;

  @NonNull
  public final TextView tvNoPremiumTemplateFound;

  @NonNull
  public final View view;

  private ActivityAllTemplateBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView availableTemplateRecycler, @NonNull LinearLayout btnCreateTemplate,
      @NonNull RelativeLayout btnFilter, @NonNull ImageView btnGoBack, @NonNull ImageView ivArrow,
      @NonNull RecyclerView myTemplateRecycler, @NonNull RecyclerView paidTemplateRecycler,
      @NonNull RecyclerView premiumTemplateRecycler, @NonNull TextView tvNoAvailableTemplateFound,
      @NonNull TextView tvNoMyTemplateFound, @NonNull TextView tvNoPaidTemplateFound,
      @NonNull TextView tvNoPremiumTemplateFound, @NonNull View view) {
    // Only bind calls this, after it has found every argument, which keeps the NonNull annotations
    // true.
    this.rootView = rootView;
    this.availableTemplateRecycler = availableTemplateRecycler;
    this.btnCreateTemplate = btnCreateTemplate;
    this.btnFilter = btnFilter;
    this.btnGoBack = btnGoBack;
    this.ivArrow = ivArrow;
    this.myTemplateRecycler = myTemplateRecycler;
    this.paidTemplateRecycler = paidTemplateRecycler;
    this.premiumTemplateRecycler = premiumTemplateRecycler;
    this.tvNoAvailableTemplateFound = tvNoAvailableTemplateFound;
    this.tvNoMyTemplateFound = tvNoMyTemplateFound;
    this.tvNoPaidTemplateFound = tvNoPaidTemplateFound;
    this.tvNoPremiumTemplateFound = tvNoPremiumTemplateFound;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false). The returned root is detached, and with no
    // parent its own layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below only when
    // requested, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllTemplateBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves this block with id naming the view just searched for, which skips the
    // constructor call.
    missingId: {
      id = R.id.availableTemplateRecycler;
      RecyclerView availableTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (availableTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.btnCreateTemplate;
      LinearLayout btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTemplate == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      RelativeLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.myTemplateRecycler;
      RecyclerView myTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.paidTemplateRecycler;
      RecyclerView paidTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paidTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.premiumTemplateRecycler;
      RecyclerView premiumTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.tvNoAvailableTemplateFound;
      TextView tvNoAvailableTemplateFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailableTemplateFound == null) {
        break missingId;
      }

      id = R.id.tvNoMyTemplateFound;
      TextView tvNoMyTemplateFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMyTemplateFound == null) {
        break missingId;
      }

      // Example: a layout missing both tvNoPaidTemplateFound and view stops at this step, so only
      // tvNoPaidTemplateFound appears in the message.
      id = R.id.tvNoPaidTemplateFound;
      TextView tvNoPaidTemplateFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPaidTemplateFound == null) {
        break missingId;
      }

      id = R.id.tvNoPremiumTemplateFound;
      TextView tvNoPremiumTemplateFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPremiumTemplateFound == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast needs rootView to be a
      // NestedScrollView; otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityAllTemplateBinding((NestedScrollView) rootView,
          availableTemplateRecycler, btnCreateTemplate, btnFilter, btnGoBack, ivArrow,
          myTemplateRecycler, paidTemplateRecycler, premiumTemplateRecycler,
          tvNoAvailableTemplateFound, tvNoMyTemplateFound, tvNoPaidTemplateFound,
          tvNoPremiumTemplateFound, view);
    }
    // Converts the int id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
