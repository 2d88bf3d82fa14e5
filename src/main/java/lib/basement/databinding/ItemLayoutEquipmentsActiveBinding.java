/*
 * Wraps one inflated equipment row whose root is a ShadowedFrameLayout, and exposes its image,
 * name, title and selection views, plus the binding of an included expire-date subtree, as final
 * fields. Both inflate overloads end in bind, which looks up each child by id in a fixed order. It
 * either builds the binding from the views it found or throws an exception naming the first id
 * that was absent. The included subtree is passed to LayoutEquipmentsExpireDateBinding.bind, so
 * callers reach those views through that object rather than through this class.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.equipments.widget.EquipmentUsedImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;
import libx.android.design.core.shadowable.ShadowedFrameLayout;

public final class ItemLayoutEquipmentsActiveBinding implements ViewBinding {

  @NonNull
  private final ShadowedFrameLayout rootView;

  @NonNull
  public final EquipmentUsedImageView idItemImgIv;

  @NonNull
  public final LibxTextView idItemNameTv;

  @NonNull
  public final LibxView idItemSelectedView;

  @NonNull
  public final LibxTextView idItemTitleTv;

  /**
   * Holds a binding object for the included subtree, not a View itself.
   */
  @NonNull
  public final LayoutEquipmentsExpireDateBinding includeExpireDate;

  private ItemLayoutEquipmentsActiveBinding(@NonNull ShadowedFrameLayout rootView,
      @NonNull EquipmentUsedImageView idItemImgIv, @NonNull LibxTextView idItemNameTv,
      @NonNull LibxView idItemSelectedView, @NonNull LibxTextView idItemTitleTv,
      @NonNull LayoutEquipmentsExpireDateBinding includeExpireDate) {
    this.rootView = rootView;
    this.idItemImgIv = idItemImgIv;
    this.idItemNameTv = idItemNameTv;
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
  public static ItemLayoutEquipmentsActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutEquipmentsActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so its layout params are applied to the root, and always inflates
    // detached. Attaching happens separately below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIdRes.item_layout_equipments_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutEquipmentsActiveBinding bind(@NonNull View rootView) {
    // Keeps the id looked up last, so after a break it is the id of the view that was missing.
    int id;
    missingId: {
      id = IdRes.id_item_img_iv;
      EquipmentUsedImageView idItemImgIv = rootView.findViewById(id);
      if (idItemImgIv == null) {
        break missingId;
      }

      id = IdRes.id_item_name_tv;
      LibxTextView idItemNameTv = rootView.findViewById(id);
      if (idItemNameTv == null) {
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
      // Wraps the included view in its own binding type before this binding is constructed.
      LayoutEquipmentsExpireDateBinding binding_includeExpireDate = LayoutEquipmentsExpireDateBinding.bind(includeExpireDate);

      // A root that is not a ShadowedFrameLayout throws ClassCastException here, after every child
      // lookup has already succeeded.
      return new ItemLayoutEquipmentsActiveBinding((ShadowedFrameLayout) rootView, idItemImgIv,
          idItemNameTv, idItemSelectedView, idItemTitleTv, binding_includeExpireDate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
