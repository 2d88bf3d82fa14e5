/*
 * Binds layout_equipments_expire_date and keeps only its LinearLayout root. bind rejects null and
 * casts the root; both inflate overloads inflate without attaching, add the root to the parent
 * when asked, then call bind. Any child views are reached only through getRoot().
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

/** Binds layout_equipments_expire_date, the expiry date row of an equipment item, included by other layouts; it names no view but its root. */
public final class LayoutEquipmentsExpireDateBinding implements ViewBinding {
  /**
   * Held privately; getRoot() is the only way out, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  private LayoutEquipmentsExpireDateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEquipmentsExpireDateBinding bind(@NonNull View rootView) {
    // Throws with the parameter name when null is passed, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout makes this throw ClassCastException.
    return new LayoutEquipmentsExpireDateBinding((LinearLayout) rootView);
  }

  @NonNull
  public static LayoutEquipmentsExpireDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEquipmentsExpireDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_equipments_expire_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
