/*
 * Binds a price row whose root is an EquipmentsPurchasePriceLayout, exposing discount price text,
 * discount number, duration unit, a "hot" image, item name and price number views. inflate loads
 * the layout without attaching it, optionally adds it to the parent, and then calls bind. bind
 * finds the six children in a fixed order, and the first id not found ends the lookup and is
 * reported in a NullPointerException. Unlike the row bindings above, this one has no included
 * subtree, so every exposed view is found directly under the root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.equipments.widget.EquipmentsPurchasePriceLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;

public final class ItemLayoutEquipmentsPriceBinding implements ViewBinding {

  /**
   * Typed as the custom price layout, so callers get that class's own methods from getRoot without
   * casting.
   */
  @NonNull
  private final EquipmentsPurchasePriceLayout rootView;

  @NonNull
  public final LibxTextView idDiscountPriceTv;

  @NonNull
  public final LibxTextView idDiscountPricenumTv;

  @NonNull
  public final LibxTextView idDurationUnitTv;

  @NonNull
  public final ImageView idHotIv;

  @NonNull
  public final LibxTextView idItemNameTv;

  @NonNull
  public final LibxTextView idPriceNumTv;

  private ItemLayoutEquipmentsPriceBinding(@NonNull EquipmentsPurchasePriceLayout rootView,
      @NonNull LibxTextView idDiscountPriceTv, @NonNull LibxTextView idDiscountPricenumTv,
      @NonNull LibxTextView idDurationUnitTv, @NonNull ImageView idHotIv,
      @NonNull LibxTextView idItemNameTv, @NonNull LibxTextView idPriceNumTv) {
    this.rootView = rootView;
    this.idDiscountPriceTv = idDiscountPriceTv;
    this.idDiscountPricenumTv = idDiscountPricenumTv;
    this.idDurationUnitTv = idDurationUnitTv;
    this.idHotIv = idHotIv;
    this.idItemNameTv = idItemNameTv;
    this.idPriceNumTv = idPriceNumTv;
  }

  @Override
  @NonNull
  public EquipmentsPurchasePriceLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutEquipmentsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutEquipmentsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the View is never attached during
    // inflation. attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(LayoutIdRes.item_layout_equipments_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutEquipmentsPriceBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id and survives the labeled block, so the error path can name
    // the missing view.
    int id;
    missingId: {
      // Each findViewById searches the whole subtree below rootView, so the views need not be
      // direct children of the root.
      id = IdRes.id_discount_price_tv;
      LibxTextView idDiscountPriceTv = rootView.findViewById(id);
      if (idDiscountPriceTv == null) {
        break missingId;
      }

      id = IdRes.id_discount_pricenum_tv;
      LibxTextView idDiscountPricenumTv = rootView.findViewById(id);
      if (idDiscountPricenumTv == null) {
        break missingId;
      }

      id = IdRes.id_duration_unit_tv;
      LibxTextView idDurationUnitTv = rootView.findViewById(id);
      if (idDurationUnitTv == null) {
        break missingId;
      }

      id = IdRes.id_hot_iv;
      ImageView idHotIv = rootView.findViewById(id);
      if (idHotIv == null) {
        break missingId;
      }

      id = IdRes.id_item_name_tv;
      LibxTextView idItemNameTv = rootView.findViewById(id);
      if (idItemNameTv == null) {
        break missingId;
      }

      id = IdRes.id_price_num_tv;
      LibxTextView idPriceNumTv = rootView.findViewById(id);
      if (idPriceNumTv == null) {
        break missingId;
      }

      // A root of any other type than EquipmentsPurchasePriceLayout fails this cast with
      // ClassCastException.
      return new ItemLayoutEquipmentsPriceBinding((EquipmentsPurchasePriceLayout) rootView,
          idDiscountPriceTv, idDiscountPricenumTv, idDurationUnitTv, idHotIv, idItemNameTv,
          idPriceNumTv);
    }
    // Only reached after a break, with id set to the first missing view, for example id_hot_iv if
    // the image is absent but the text views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
