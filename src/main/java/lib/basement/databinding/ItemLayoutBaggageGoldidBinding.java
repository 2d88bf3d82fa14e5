/*
 * Gives typed access to the item_layout_baggage_goldid layout: an OrderMeasureFrameLayout root
 * with a background MicoImageView and a MicoTextView. It follows the same path of inflate then
 * bind, and bind rejects any tree that lacks either child.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.nice.common.OrderMeasureFrameLayout;
import widget.ui.textview.MicoTextView;

public final class ItemLayoutBaggageGoldidBinding implements ViewBinding {
  @NonNull
  private final OrderMeasureFrameLayout rootView;

  @NonNull
  public final MicoImageView idBackgroundImgMiv;

  @NonNull
  public final MicoTextView idGoldIdTv;

  private ItemLayoutBaggageGoldidBinding(@NonNull OrderMeasureFrameLayout rootView,
      @NonNull MicoImageView idBackgroundImgMiv, @NonNull MicoTextView idGoldIdTv) {
    this.rootView = rootView;
    this.idBackgroundImgMiv = idBackgroundImgMiv;
    this.idGoldIdTv = idGoldIdTv;
  }

  @Override
  @NonNull
  public OrderMeasureFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBaggageGoldidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBaggageGoldidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.item_layout_baggage_goldid, parent, false);
    // With attachToParent true, the root is added at the end of parent's children; a null parent
    // then fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBaggageGoldidBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null. id still holds the id of that
    // lookup, either the background image or the text view.
    missingId: {
      id = IdRes2.id_background_img_miv;
      MicoImageView idBackgroundImgMiv = rootView.findViewById(id);
      if (idBackgroundImgMiv == null) {
        break missingId;
      }

      id = IdRes2.id_gold_id_tv;
      MicoTextView idGoldIdTv = rootView.findViewById(id);
      if (idGoldIdTv == null) {
        break missingId;
      }

      // bind casts its argument, so it must be given the root OrderMeasureFrameLayout itself, not
      // a child of it.
      return new ItemLayoutBaggageGoldidBinding((OrderMeasureFrameLayout) rootView,
          idBackgroundImgMiv, idGoldIdTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
