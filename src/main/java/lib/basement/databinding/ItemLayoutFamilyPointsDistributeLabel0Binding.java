/*
 * Binds a label row of the family points distribution list, with a LinearLayout root and one
 * required intro text view that bind must find before the binding is created.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemLayoutFamilyPointsDistributeLabel0Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idLabelIntroTv;

  private ItemLayoutFamilyPointsDistributeLabel0Binding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idLabelIntroTv) {
    this.rootView = rootView;
    this.idLabelIntroTv = idLabelIntroTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFamilyPointsDistributeLabel0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFamilyPointsDistributeLabel0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the root is added to parent, which must then
    // be non-null.
    View root = inflater.inflate(LayoutIdRes.item_layout_family_points_distribute_label0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFamilyPointsDistributeLabel0Binding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the failure path can name it.
    int id;
    missingId: {
      // The sole required child; if findViewById returns null, no binding is built.
      id = IdRes.id_label_intro_tv;
      MicoTextView idLabelIntroTv = rootView.findViewById(id);
      if (idLabelIntroTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLayoutFamilyPointsDistributeLabel0Binding((LinearLayout) rootView,
          idLabelIntroTv);
    }
    // Names the missing intro view in the exception, or throws Resources.NotFoundException if the
    // id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
