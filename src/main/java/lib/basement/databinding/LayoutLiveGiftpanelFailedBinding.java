/*
 * Binds the gift panel failure layout, a LinearLayout holding a single ImageView exposed as
 * idPanelRefreshIv. Inflation goes through bind, which looks up that one child and throws if it is
 * missing.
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

public final class LayoutLiveGiftpanelFailedBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView idPanelRefreshIv;

  private LayoutLiveGiftpanelFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idPanelRefreshIv) {
    this.rootView = rootView;
    this.idPanelRefreshIv = idPanelRefreshIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGiftpanelFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGiftpanelFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that a null parent is allowed; parent.addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_live_giftpanel_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGiftpanelFailedBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block exits early only when id_panel_refresh_iv is absent, and
    // that ID is then turned into its resource name for the exception text.
    missingId: {
      id = IdRes.id_panel_refresh_iv;
      ImageView idPanelRefreshIv = rootView.findViewById(id);
      if (idPanelRefreshIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new LayoutLiveGiftpanelFailedBinding((LinearLayout) rootView, idPanelRefreshIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
