/*
 * Wraps an inflated rowing baggage item whose root is an EqmsRowingDecorView and has no child
 * views looked up, so the binding only carries the root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.equipments.widget.rowing.EqmsRowingDecorView;

import app.resources.LayoutIdRes;

public final class ItemLayoutEquipmentsRowingBaggageBinding implements ViewBinding {

  @NonNull
  private final EqmsRowingDecorView rootView;

  private ItemLayoutEquipmentsRowingBaggageBinding(@NonNull EqmsRowingDecorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EqmsRowingDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutEquipmentsRowingBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutEquipmentsRowingBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches on request, which needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_layout_equipments_rowing_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutEquipmentsRowingBaggageBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup dereferences rootView. Without it, a null root would
    // pass the cast, since casting null succeeds, and would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an EqmsRowingDecorView.
    return new ItemLayoutEquipmentsRowingBaggageBinding((EqmsRowingDecorView) rootView);
  }
}
