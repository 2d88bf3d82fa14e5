/*
 * Binds the emptyable banner layout, a LinearLayout root holding one ViewStub, so callers can
 * reach the stub. bind throws with the stub's id name if the stub is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLivelistBannerEmptyableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reference taken at bind time. ViewStub.inflate replaces the stub in its parent, but this final
   * field keeps pointing to the stub object.
   */
  @NonNull
  public final ViewStub idBannerEmptyVs;

  private LayoutLivelistBannerEmptyableBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub idBannerEmptyVs) {
    this.rootView = rootView;
    this.idBannerEmptyVs = idBannerEmptyVs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivelistBannerEmptyableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivelistBannerEmptyableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root is returned for bind. addView attaches it
    // only when asked.
    View root = inflater.inflate(LayoutIdRes.layout_livelist_banner_emptyable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivelistBannerEmptyableBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.id_banner_empty_vs;
      ViewStub idBannerEmptyVs = rootView.findViewById(id);
      if (idBannerEmptyVs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutLivelistBannerEmptyableBinding((LinearLayout) rootView, idBannerEmptyVs);
    }
    // Reached only when the stub lookup returned null, so the message names
    // IdRes.id_banner_empty_vs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
