/*
 * Holds typed references to the children of the noble purchase page layout, so callers do not have
 * to look each one up themselves. Either inflate overload builds the view tree and hands its root
 * to bind, and bind can also be called directly on an already inflated view. bind resolves nine
 * children by ID in a fixed order and builds the holder only when it finds all of them. Otherwise
 * it throws a NullPointerException naming the first absent ID. The root must be a FrameLayout,
 * because bind casts it to that type.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import res.app.IdRes2;
import res.app.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class FragmentNoblePurchasePageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete FrameLayout type
   * rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPurchaseUnavailable;

  @NonNull
  public final MicoTextView idConfirmTv;

  @NonNull
  public final FrameLayout idLoadingFl;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final MicoTextView idTipsTv;

  @NonNull
  public final MicoTextView idTipsTvTwo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MicoTextView note;

  @NonNull
  public final RelativeLayout noteContainerLl;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentNoblePurchasePageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPurchaseUnavailable, @NonNull MicoTextView idConfirmTv,
      @NonNull FrameLayout idLoadingFl, @NonNull RecyclerView idRecyclerView,
      @NonNull MicoTextView idTipsTv, @NonNull MicoTextView idTipsTvTwo,
      @NonNull LinearLayout llContainer, @NonNull MicoTextView note,
      @NonNull RelativeLayout noteContainerLl) {
    this.rootView = rootView;
    this.flPurchaseUnavailable = flPurchaseUnavailable;
    this.idConfirmTv = idConfirmTv;
    this.idLoadingFl = idLoadingFl;
    this.idRecyclerView = idRecyclerView;
    this.idTipsTv = idTipsTv;
    this.idTipsTvTwo = idTipsTvTwo;
    this.llContainer = llContainer;
    this.note = note;
    this.noteContainerLl = noteContainerLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoblePurchasePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoblePurchasePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below. With true, the inflater would return the
    // parent instead of this layout's root, and bind would then search the wrong tree. Passing
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(LayoutRes2.fragment_noble_purchase_page, parent, false);
    // When attachToParent is true a parent must be supplied, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoblePurchasePageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break out of this labelled block it holds
    // exactly the ID that was not found. For example, if id_loading_fl is absent, the third check
    // breaks and id still equals IdRes2.id_loading_fl.
    missingId: {
      id = IdRes2.fl_purchase_unavailable;
      FrameLayout flPurchaseUnavailable = rootView.findViewById(id);
      if (flPurchaseUnavailable == null) {
        break missingId;
      }

      id = IdRes2.id_confirm_tv;
      MicoTextView idConfirmTv = rootView.findViewById(id);
      if (idConfirmTv == null) {
        break missingId;
      }

      id = IdRes2.id_loading_fl;
      FrameLayout idLoadingFl = rootView.findViewById(id);
      if (idLoadingFl == null) {
        break missingId;
      }

      id = IdRes2.id_recycler_view;
      RecyclerView idRecyclerView = rootView.findViewById(id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = IdRes2.id_tips_tv;
      MicoTextView idTipsTv = rootView.findViewById(id);
      if (idTipsTv == null) {
        break missingId;
      }

      id = IdRes2.id_tips_tv_two;
      MicoTextView idTipsTvTwo = rootView.findViewById(id);
      if (idTipsTvTwo == null) {
        break missingId;
      }

      id = IdRes2.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = IdRes2.note;
      MicoTextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = IdRes2.note_container_ll;
      RelativeLayout noteContainerLl = rootView.findViewById(id);
      if (noteContainerLl == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root that is not a FrameLayout fails here
      // with ClassCastException.
      return new FragmentNoblePurchasePageBinding((FrameLayout) rootView, flPurchaseUnavailable,
          idConfirmTv, idLoadingFl, idRecyclerView, idTipsTv, idTipsTvTwo, llContainer, note,
          noteContainerLl);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
