/*
 * Binds the trailing section of a baggage item row under a LinearLayout root. It holds status
 * texts, a date text, equip, purchase, renew and stop buttons, and an active-info container.
 * inflate creates the tree and passes it to bind. bind looks up eight children by ID and takes the
 * ninth field, the status container, to be the root itself. The holder is built only if every
 * lookup succeeds; otherwise a NullPointerException names the first missing ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.app.IdRes2;
import res.app.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class IncludeLayoutBaggageItemEndBinding implements ViewBinding {
  /**
   * Same object as idItemStatusContainerLl; both fields refer to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idActiveInfoContainerLl;

  @NonNull
  public final MicoTextView idItemActiveStatusTv;

  @NonNull
  public final MicoTextView idItemDateTv;

  @NonNull
  public final MicoTextView idItemEquipBtn;

  @NonNull
  public final MicoTextView idItemInactiveStatusTv;

  @NonNull
  public final MicoTextView idItemPurchaseBtn;

  @NonNull
  public final MicoTextView idItemRenewBtn;

  /**
   * Not found by ID; it aliases the root, so setting its visibility or padding affects this
   * binding's whole tree.
   */
  @NonNull
  public final LinearLayout idItemStatusContainerLl;

  @NonNull
  public final MicoTextView idItemStopBtn;

  /**
   * Only bind calls this, so all ten arguments are non-null and the first and eighth are the same
   * view.
   */
  private IncludeLayoutBaggageItemEndBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idActiveInfoContainerLl, @NonNull MicoTextView idItemActiveStatusTv,
      @NonNull MicoTextView idItemDateTv, @NonNull MicoTextView idItemEquipBtn,
      @NonNull MicoTextView idItemInactiveStatusTv, @NonNull MicoTextView idItemPurchaseBtn,
      @NonNull MicoTextView idItemRenewBtn, @NonNull LinearLayout idItemStatusContainerLl,
      @NonNull MicoTextView idItemStopBtn) {
    this.rootView = rootView;
    this.idActiveInfoContainerLl = idActiveInfoContainerLl;
    this.idItemActiveStatusTv = idItemActiveStatusTv;
    this.idItemDateTv = idItemDateTv;
    this.idItemEquipBtn = idItemEquipBtn;
    this.idItemInactiveStatusTv = idItemInactiveStatusTv;
    this.idItemPurchaseBtn = idItemPurchaseBtn;
    this.idItemRenewBtn = idItemRenewBtn;
    this.idItemStatusContainerLl = idItemStatusContainerLl;
    this.idItemStopBtn = idItemStopBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutBaggageItemEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutBaggageItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the layout's root comes back for bind; attaching is done by
    // hand below.
    View root = inflater.inflate(LayoutRes2.include_layout_baggage_item_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutBaggageItemEndBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in field order, skipping the status container. For example, if the date text is
    // missing, id is IdRes2.id_item_date_tv at the break, and that name is reported.
    missingId: {
      id = IdRes2.id_active_info_container_ll;
      LinearLayout idActiveInfoContainerLl = rootView.findViewById(id);
      if (idActiveInfoContainerLl == null) {
        break missingId;
      }

      id = IdRes2.id_item_active_status_tv;
      MicoTextView idItemActiveStatusTv = rootView.findViewById(id);
      if (idItemActiveStatusTv == null) {
        break missingId;
      }

      id = IdRes2.id_item_date_tv;
      MicoTextView idItemDateTv = rootView.findViewById(id);
      if (idItemDateTv == null) {
        break missingId;
      }

      id = IdRes2.id_item_equip_btn;
      MicoTextView idItemEquipBtn = rootView.findViewById(id);
      if (idItemEquipBtn == null) {
        break missingId;
      }

      id = IdRes2.id_item_inactive_status_tv;
      MicoTextView idItemInactiveStatusTv = rootView.findViewById(id);
      if (idItemInactiveStatusTv == null) {
        break missingId;
      }

      id = IdRes2.id_item_purchase_btn;
      MicoTextView idItemPurchaseBtn = rootView.findViewById(id);
      if (idItemPurchaseBtn == null) {
        break missingId;
      }

      id = IdRes2.id_item_renew_btn;
      MicoTextView idItemRenewBtn = rootView.findViewById(id);
      if (idItemRenewBtn == null) {
        break missingId;
      }

      // The status container is the root view itself.
      LinearLayout idItemStatusContainerLl = (LinearLayout) rootView;

      // id still holds id_item_renew_btn until this reassignment. That does no harm, because the
      // status container step has no null check and cannot break.
      id = IdRes2.id_item_stop_btn;
      MicoTextView idItemStopBtn = rootView.findViewById(id);
      if (idItemStopBtn == null) {
        break missingId;
      }

      // The first and eighth arguments are the same cast root, so getRoot() and
      // idItemStatusContainerLl return one view. The cast fails if the root is not a LinearLayout.
      return new IncludeLayoutBaggageItemEndBinding((LinearLayout) rootView, idActiveInfoContainerLl,
          idItemActiveStatusTv, idItemDateTv, idItemEquipBtn, idItemInactiveStatusTv, idItemPurchaseBtn,
          idItemRenewBtn, idItemStatusContainerLl, idItemStopBtn);
    }
    // Reached only through a break, so the reported ID always belongs to one of the eight
    // looked-up children, never the status container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
