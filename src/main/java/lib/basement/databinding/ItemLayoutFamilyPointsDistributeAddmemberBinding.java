/*
 * Wraps an add-member row of the family points distribution list. Its root is a LinearLayout and
 * no child views are looked up, so the binding exposes only the root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class ItemLayoutFamilyPointsDistributeAddmemberBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ItemLayoutFamilyPointsDistributeAddmemberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFamilyPointsDistributeAddmemberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFamilyPointsDistributeAddmemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked; a true attachToParent with a null parent is
    // not allowed.
    View root = inflater.inflate(LayoutIdRes.item_layout_family_points_distribute_addmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFamilyPointsDistributeAddmemberBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below accepts null and no lookup would otherwise
    // dereference rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new ItemLayoutFamilyPointsDistributeAddmemberBinding((LinearLayout) rootView);
  }
}
