/*
 * Gives typed access to eight child views of R.layout.activity_search_event, whose root is a
 * LinearLayout, including two RecyclerViews and an EditText. Inflating through either overload
 * ends in bind, and bind can also be used on a root inflated elsewhere. bind checks the ids one
 * after another and throws on the first missing one, so every public field of a returned instance
 * is set.
 */
package app.BrireRix.BrireRix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.BrireRix.BrireRix.R;

public final class ActivitySearchEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final View view;

  @NonNull
  public final CardView viewSearch;

  private ActivitySearchEventBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnGoBack, @NonNull EditText edSearch,
      @NonNull RecyclerView eventsRecycler, @NonNull RecyclerView historyRecycler,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearSearch, @NonNull View view,
      @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.edSearch = edSearch;
    this.eventsRecycler = eventsRecycler;
    this.historyRecycler = historyRecycler;
    this.ivClose = ivClose;
    this.linearSearch = linearSearch;
    this.view = view;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the flag is honoured below instead.
    // With attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchEventBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // Each null result jumps past the return to the throw at the end. If only historyRecycler is
    // absent, the first three lookups succeed and id is R.id.historyRecycler at the throw.
    missingId: {
      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.eventsRecycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      // viewSearch must be a CardView; any other view type under this id throws ClassCastException
      // rather than being reported as missing.
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout.
      return new ActivitySearchEventBinding((LinearLayout) rootView, btnGoBack, edSearch,
          eventsRecycler, historyRecycler, ivClose, linearSearch, view, viewSearch);
    }
    // Converts the failing id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
