/*
 * Gives typed access to the refresh icon inside the layout_live_level_empty tree, whose root must
 * be a LinearLayout. Both inflate methods end in bind, which can also be called on a view inflated
 * elsewhere and throws if the icon is absent.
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

public final class LayoutLiveLevelEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idInternalRefreshIcon;

  private LayoutLiveLevelEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idInternalRefreshIcon) {
    this.rootView = rootView;
    this.idInternalRefreshIcon = idInternalRefreshIcon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLevelEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLevelEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still letting a
    // non-null parent shape its layout params. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_level_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLevelEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = IdRes.id_internal_refresh_icon;
      ImageView idInternalRefreshIcon = rootView.findViewById(id);
      if (idInternalRefreshIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutLiveLevelEmptyBinding((LinearLayout) rootView, idInternalRefreshIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
