/*
 * Gives typed access to the root scroll view of the fragment_template layout and to fifteen
 * required children. These are four RecyclerViews, four TextViews named tvNo…Found, four
 * LinearLayout "see all" rows, a RelativeLayout, an ImageView and a plain View. Both inflate
 * overloads go through bind, which resolves the children in a fixed order and builds an instance
 * only after all fifteen are found. A missing ID makes bind throw an exception naming the first ID
 * it could not find, so partly bound objects never reach callers. Each field is final and set once
 * in the private constructor.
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

public final class FragmentTemplateBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind fills it by casting, so the
   * layout's top element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four recyclers are only view references here: adapters and layout managers must be
   * attached by the caller before any rows appear.
   */
  @NonNull
  public final RecyclerView availableTemplateRecycler;

  @NonNull
  public final RelativeLayout btnCreateTemplate;

  @NonNull
  public final LinearLayout btnSeeAllAvailable;

  @NonNull
  public final LinearLayout btnSeeAllMy;

  @NonNull
  public final LinearLayout btnSeeAllPaid;

  @NonNull
  public final LinearLayout btnSeeAllPremium;

  @NonNull
  public final ImageView ivCreateNotebook;

  @NonNull
  public final RecyclerView myTemplateRecycler;

  @NonNull
  public final RecyclerView paidTemplateRecycler;

  @NonNull
  public final RecyclerView premiumTemplateRecycler;

  /**
   * Each tvNo…Found view is bound next to the recycler of the same name; this class does not
   * switch their visibility.
   */
  @NonNull
  public final TextView tvNoAvailableTemplateFound;

  @NonNull
  public final TextView tvNoMyTemplateFound;

  @NonNull
  public final TextView tvNoPaidTemplateFound;

  @NonNull
  public final TextView tvNoPremiumTemplateFound;

  /**
   * Bound through R.id.view, the same ID name used in FragmentMoreBinding. IDs are looked up only
   * under each binding's own root, so the two do not interfere.
   */
  @NonNull
  public final View view;

  private FragmentTemplateBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView availableTemplateRecycler, @NonNull RelativeLayout btnCreateTemplate,
      @NonNull LinearLayout btnSeeAllAvailable, @NonNull LinearLayout btnSeeAllMy,
      @NonNull LinearLayout btnSeeAllPaid, @NonNull LinearLayout btnSeeAllPremium,
      @NonNull ImageView ivCreateNotebook, @NonNull RecyclerView myTemplateRecycler,
      @NonNull RecyclerView paidTemplateRecycler, @NonNull RecyclerView premiumTemplateRecycler,
      @NonNull TextView tvNoAvailableTemplateFound, @NonNull TextView tvNoMyTemplateFound,
      @NonNull TextView tvNoPaidTemplateFound, @NonNull TextView tvNoPremiumTemplateFound,
      @NonNull View view) {
    this.rootView = rootView;
    this.availableTemplateRecycler = availableTemplateRecycler;
    this.btnCreateTemplate = btnCreateTemplate;
    this.btnSeeAllAvailable = btnSeeAllAvailable;
    this.btnSeeAllMy = btnSeeAllMy;
    this.btnSeeAllPaid = btnSeeAllPaid;
    this.btnSeeAllPremium = btnSeeAllPremium;
    this.ivCreateNotebook = ivCreateNotebook;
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
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps whatever layout params inflation gives it and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the attach is done by addView below. That call
    // dereferences parent, so attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required ID is missing the root stays in the parent
    // even though the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block writes id before it searches, and a break skips the constructor call. When the
    // break comes, id still holds the ID that failed. For example, if the first six lookups
    // succeed and myTemplateRecycler returns null, the exception names myTemplateRecycler and the
    // remaining eight are not searched.
    missingId: {
      id = R.id.availableTemplateRecycler;
      // The generic lookup takes its type from this variable. A view found under this ID that is
      // not a RecyclerView causes a cast failure, not a null.
      RecyclerView availableTemplateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (availableTemplateRecycler == null) {
        break missingId;
      }

      id = R.id.btnCreateTemplate;
      RelativeLayout btnCreateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTemplate == null) {
        break missingId;
      }

      id = R.id.btnSeeAllAvailable;
      LinearLayout btnSeeAllAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllAvailable == null) {
        break missingId;
      }

      id = R.id.btnSeeAllMy;
      LinearLayout btnSeeAllMy = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllMy == null) {
        break missingId;
      }

      id = R.id.btnSeeAllPaid;
      LinearLayout btnSeeAllPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllPaid == null) {
        break missingId;
      }

      id = R.id.btnSeeAllPremium;
      LinearLayout btnSeeAllPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllPremium == null) {
        break missingId;
      }

      id = R.id.ivCreateNotebook;
      ImageView ivCreateNotebook = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNotebook == null) {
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

      // This line runs only when none of the fifteen lookups returned null. The cast of rootView
      // fails if bind is given a root that is not a NestedScrollView.
      return new FragmentTemplateBinding((NestedScrollView) rootView, availableTemplateRecycler,
          btnCreateTemplate, btnSeeAllAvailable, btnSeeAllMy, btnSeeAllPaid, btnSeeAllPremium,
          ivCreateNotebook, myTemplateRecycler, paidTemplateRecycler, premiumTemplateRecycler,
          tvNoAvailableTemplateFound, tvNoMyTemplateFound, tvNoPaidTemplateFound,
          tvNoPremiumTemplateFound, view);
    }
    // Turns the numeric ID into its package:type/name string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
