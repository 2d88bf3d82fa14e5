/*
 * Binds a variant of the equipment row that adds a goldid text inside a LinearLayout and a "none"
 * ImageView alongside the name, title, selection view and included expire-date subtree. Every view
 * is required. The two inflate overloads inflate the layout detached and optionally attach it,
 * then hand the root to bind. bind resolves the seven ids in a fixed sequence, and the first id
 * that findViewById cannot find aborts the whole binding with a NullPointerException. The included
 * subtree is exposed as a nested binding object built from the included view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;
import libx.android.design.core.shadowable.ShadowedFrameLayout;

public final class ItemLayoutEquipmentsActiveGoldidBinding implements ViewBinding {

  @NonNull
  private final ShadowedFrameLayout rootView;

  @NonNull
  public final LinearLayout idGoldidContentLl;

  @NonNull
  public final LibxTextView idGoldidTv;

  @NonNull
  public final LibxTextView idItemNameTv;

  @NonNull
  public final ImageView idItemNoneIv;

  @NonNull
  public final LibxView idItemSelectedView;

  @NonNull
  public final LibxTextView idItemTitleTv;

  /**
   * Holds the nested binding for the expire-date include, so its children are reached as
   * includeExpireDate's fields.
   */
  @NonNull
  public final LayoutEquipmentsExpireDateBinding includeExpireDate;

  private ItemLayoutEquipmentsActiveGoldidBinding(@NonNull ShadowedFrameLayout rootView,
      @NonNull LinearLayout idGoldidContentLl, @NonNull LibxTextView idGoldidTv,
      @NonNull LibxTextView idItemNameTv, @NonNull ImageView idItemNoneIv,
      @NonNull LibxView idItemSelectedView, @NonNull LibxTextView idItemTitleTv,
      @NonNull LayoutEquipmentsExpireDateBinding includeExpireDate) {
    this.rootView = rootView;
    this.idGoldidContentLl = idGoldidContentLl;
    this.idGoldidTv = idGoldidTv;
    this.idItemNameTv = idItemNameTv;
    this.idItemNoneIv = idItemNoneIv;
    this.idItemSelectedView = idItemSelectedView;
    this.idItemTitleTv = idItemTitleTv;
    this.includeExpireDate = includeExpireDate;
  }

  @Override
  @NonNull
  public ShadowedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutEquipmentsActiveGoldidBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a row that is neither given a parent's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutEquipmentsActiveGoldidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout's own root, which
    // bind then casts. If the parent were attached inside inflate, the returned View would be the
    // parent instead.
    View root = inflater.inflate(LayoutIdRes.item_layout_equipments_active_goldid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutEquipmentsActiveGoldidBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path below can report which id was not found.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing one is reported. For example, if
      // both id_goldid_tv and id_item_title_tv are absent, the message names id_goldid_tv only.
      id = IdRes.id_goldid_content_ll;
      LinearLayout idGoldidContentLl = rootView.findViewById(id);
      if (idGoldidContentLl == null) {
        break missingId;
      }

      id = IdRes.id_goldid_tv;
      LibxTextView idGoldidTv = rootView.findViewById(id);
      if (idGoldidTv == null) {
        break missingId;
      }

      id = IdRes.id_item_name_tv;
      LibxTextView idItemNameTv = rootView.findViewById(id);
      if (idItemNameTv == null) {
        break missingId;
      }

      id = IdRes.id_item_none_iv;
      ImageView idItemNoneIv = rootView.findViewById(id);
      if (idItemNoneIv == null) {
        break missingId;
      }

      id = IdRes.id_item_selected_view;
      LibxView idItemSelectedView = rootView.findViewById(id);
      if (idItemSelectedView == null) {
        break missingId;
      }

      id = IdRes.id_item_title_tv;
      LibxTextView idItemTitleTv = rootView.findViewById(id);
      if (idItemTitleTv == null) {
        break missingId;
      }

      id = IdRes.include_expire_date;
      View includeExpireDate = rootView.findViewById(id);
      if (includeExpireDate == null) {
        break missingId;
      }
      // Converts the included view into its typed binding before construction.
      LayoutEquipmentsExpireDateBinding binding_includeExpireDate = LayoutEquipmentsExpireDateBinding.bind(includeExpireDate);

      // The root must be a ShadowedFrameLayout, otherwise this cast throws ClassCastException.
      return new ItemLayoutEquipmentsActiveGoldidBinding((ShadowedFrameLayout) rootView,
          idGoldidContentLl, idGoldidTv, idItemNameTv, idItemNoneIv, idItemSelectedView,
          idItemTitleTv, binding_includeExpireDate);
    }
    // Builds the message from the resource name of the missing id, and throws NullPointerException
    // rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
