/*
 * Binds the dialog_shopmall_purchase layout, with a FrameLayout root, to six child views found by
 * id: a blank click area, a close icon, a status layout, a name text, a FrameLayout container and
 * a Fresco image. Both inflate overloads inflate the layout detached and then call bind, which
 * checks the ids in a fixed order. Either the whole set is found and stored in final fields, or
 * construction throws for the first id that is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusLayout;

public final class DialogShopmallPurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View idBlankClickView;

  @NonNull
  public final ImageView idCloseIv;

  @NonNull
  public final MultiStatusLayout idMultiStatusLayout;

  @NonNull
  public final MicoTextView idNameTv;

  /**
   * A FrameLayout child, separate from the root, located by its own id.
   */
  @NonNull
  public final FrameLayout idPurchaseFragmentContainer;

  @NonNull
  public final LibxFrescoImageView idSummaryImgMiv;

  /**
   * Private; bind calls it only once all six views are non-null.
   */
  private DialogShopmallPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull View idBlankClickView, @NonNull ImageView idCloseIv,
      @NonNull MultiStatusLayout idMultiStatusLayout, @NonNull MicoTextView idNameTv,
      @NonNull FrameLayout idPurchaseFragmentContainer,
      @NonNull LibxFrescoImageView idSummaryImgMiv) {
    this.rootView = rootView;
    this.idBlankClickView = idBlankClickView;
    this.idCloseIv = idCloseIv;
    this.idMultiStatusLayout = idMultiStatusLayout;
    this.idNameTv = idNameTv;
    this.idPurchaseFragmentContainer = idPurchaseFragmentContainer;
    this.idSummaryImgMiv = idSummaryImgMiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopmallPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopmallPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is the layout root and
    // not the parent; parent must be non-null when attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(LayoutIdRes.dialog_shopmall_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopmallPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // A break leaves the block with id set to the lookup that failed. For example, if
    // id_multi_status_layout is missing, the first two lookups succeeded, id holds
    // IdRes.id_multi_status_layout, and the message below names it.
    missingId: {
      id = IdRes.id_blank_click_view;
      View idBlankClickView = rootView.findViewById(id);
      if (idBlankClickView == null) {
        break missingId;
      }

      id = IdRes.id_close_iv;
      ImageView idCloseIv = rootView.findViewById(id);
      if (idCloseIv == null) {
        break missingId;
      }

      id = IdRes.id_multi_status_layout;
      MultiStatusLayout idMultiStatusLayout = rootView.findViewById(id);
      if (idMultiStatusLayout == null) {
        break missingId;
      }

      id = IdRes.id_name_tv;
      // The generic findViewById result is cast at this assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      MicoTextView idNameTv = rootView.findViewById(id);
      if (idNameTv == null) {
        break missingId;
      }

      id = IdRes.id_purchase_fragment_container;
      FrameLayout idPurchaseFragmentContainer = rootView.findViewById(id);
      if (idPurchaseFragmentContainer == null) {
        break missingId;
      }

      id = IdRes.id_summary_img_miv;
      LibxFrescoImageView idSummaryImgMiv = rootView.findViewById(id);
      if (idSummaryImgMiv == null) {
        break missingId;
      }

      // Runs only when every lookup succeeds; a root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogShopmallPurchaseBinding((FrameLayout) rootView, idBlankClickView, idCloseIv,
          idMultiStatusLayout, idNameTv, idPurchaseFragmentContainer, idSummaryImgMiv);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
