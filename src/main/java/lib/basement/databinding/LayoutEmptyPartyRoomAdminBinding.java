/*
 * Binds the layout_empty_party_room_admin resource: a LinearLayout root with one required
 * ImageView. That ImageView is found under the ID live_room_admin_empty_iv, which is the same
 * child ID used by the live-room admin binding, but here it is resolved inside this layout's own
 * tree. inflate loads the layout and bind resolves the image or throws.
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

public final class LayoutEmptyPartyRoomAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveRoomAdminEmptyIv;

  private LayoutEmptyPartyRoomAdminBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveRoomAdminEmptyIv) {
    this.rootView = rootView;
    this.liveRoomAdminEmptyIv = liveRoomAdminEmptyIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPartyRoomAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPartyRoomAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it; attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(LayoutIdRes.layout_empty_party_room_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPartyRoomAdminBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its resource ID.
    int id;
    missingId: {
      id = IdRes.live_room_admin_empty_iv;
      // The lookup searches only this root's subtree, so the shared ID cannot match a view that
      // belongs to another inflated layout.
      ImageView liveRoomAdminEmptyIv = rootView.findViewById(id);
      if (liveRoomAdminEmptyIv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new LayoutEmptyPartyRoomAdminBinding((LinearLayout) rootView, liveRoomAdminEmptyIv);
    }
    // Only one ID is checked, so the message always names live_room_admin_empty_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
