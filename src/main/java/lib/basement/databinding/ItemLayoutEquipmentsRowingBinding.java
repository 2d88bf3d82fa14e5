/*
 * Binds a rowing item layout whose root is an EqmsRowingDecorView and whose binding holds that
 * root alone, with no child views resolved.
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

public final class ItemLayoutEquipmentsRowingBinding implements ViewBinding {

  @NonNull
  private final EqmsRowingDecorView rootView;

  private ItemLayoutEquipmentsRowingBinding(@NonNull EqmsRowingDecorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EqmsRowingDecorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutEquipmentsRowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutEquipmentsRowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the layout root; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_layout_equipments_rowing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutEquipmentsRowingBinding bind(@NonNull View rootView) {
    // Needed since nothing below touches rootView before the cast, and casting null would
    // otherwise succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new ItemLayoutEquipmentsRowingBinding((EqmsRowingDecorView) rootView);
  }
}
