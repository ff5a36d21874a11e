/*
 * Wraps the activity_share_event layout in one object that holds its three RecyclerViews, an
 * EditText, and the layouts, image, card and text views around them as typed fields. inflate
 * builds the tree and passes the root to bind. bind resolves fourteen ids in a fixed order and
 * builds the instance only when every one is found. The root must be a RelativeLayout and is
 * exposed through getRoot. The other fields are public and final, so callers read them directly
 * once binding succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivityShareEventBinding implements ViewBinding {
  @NonNull
  public final RecyclerView addPersonRecycler;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final RecyclerView sharedPersonsRecycler;

  @NonNull
  public final TextView tvClearList;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEventShareWith;

  @NonNull
  public final TextView tvShareWith;

  @NonNull
  public final CardView viewDone;

  @NonNull
  public final LinearLayout viewSearch;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Private and reached only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only bind calls this, after each argument has been checked for null, which is what keeps the
   * NonNull annotations on the fields true.
   */
  private ActivityShareEventBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addPersonRecycler, @NonNull LinearLayout btnDone,
      @NonNull ImageView btnGoBack, @NonNull LinearLayout btnSearch, @NonNull EditText edSearch,
      @NonNull RecyclerView searchRecycler, @NonNull RecyclerView sharedPersonsRecycler,
      @NonNull TextView tvClearList, @NonNull TextView tvContactUs,
      @NonNull TextView tvEventShareWith, @NonNull TextView tvShareWith, @NonNull CardView viewDone,
      @NonNull LinearLayout viewSearch, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.addPersonRecycler = addPersonRecycler;
    this.btnDone = btnDone;
    this.btnGoBack = btnGoBack;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.searchRecycler = searchRecycler;
    this.sharedPersonsRecycler = sharedPersonsRecycler;
    this.tvClearList = tvClearList;
    this.tvContactUs = tvContactUs;
    this.tvEventShareWith = tvEventShareWith;
    this.tvShareWith = tvShareWith;
    this.viewDone = viewDone;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates with a null parent and no attach, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself and bind
    // can work on it. When attachToParent is true, the root is added to parent by hand, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_share_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareEventBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for any lookup that fails: break leaves id set to
    // the view just searched for. For example, if edSearch is absent, the four earlier lookups
    // succeed, the fifth returns null, and control jumps past the return with id equal to
    // R.id.edSearch. Lookups after the first failure are not attempted, so only one missing view
    // is reported per call.
    missingId: {
      id = R.id.addPersonRecycler;
      RecyclerView addPersonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addPersonRecycler == null) {
        break missingId;
      }

      id = R.id.btnDone;
      LinearLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.sharedPersonsRecycler;
      RecyclerView sharedPersonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sharedPersonsRecycler == null) {
        break missingId;
      }

      id = R.id.tvClearList;
      TextView tvClearList = ViewBindings.findChildViewById(rootView, id);
      if (tvClearList == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvEventShareWith;
      TextView tvEventShareWith = ViewBindings.findChildViewById(rootView, id);
      if (tvEventShareWith == null) {
        break missingId;
      }

      id = R.id.tvShareWith;
      TextView tvShareWith = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWith == null) {
        break missingId;
      }

      id = R.id.viewDone;
      CardView viewDone = ViewBindings.findChildViewById(rootView, id);
      if (viewDone == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All fourteen views were found to reach this point. The cast requires the layout root to be
      // a RelativeLayout; otherwise it throws ClassCastException instead of the missing-view
      // error.
      return new ActivityShareEventBinding((RelativeLayout) rootView, addPersonRecycler, btnDone,
          btnGoBack, btnSearch, edSearch, searchRecycler, sharedPersonsRecycler, tvClearList,
          tvContactUs, tvEventShareWith, tvShareWith, viewDone, viewSearch, viewTop);
    }
    // The numeric id is converted to its package:type/entry resource name, so the message reads
    // like "Missing required view with ID: …:id/edSearch" and points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
