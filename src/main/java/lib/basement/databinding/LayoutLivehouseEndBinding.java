/*
 * Binds the views of the live-house end layout to typed fields, so callers can reach them without
 * doing their own lookups. Both inflate overloads inflate the layout resource and pass its root to
 * bind. bind fetches the nine required children by id, stops at the first one that is absent and
 * throws with that id's resource name. The root must be a LiveHouseEndView, because bind casts it
 * and getRoot returns it as that type. The binding keeps only the root and the found views in
 * final fields.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.house.ui.widget.LiveHouseEndView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutLivehouseEndBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot, which returns
   * its concrete type.
   */
  @NonNull
  private final LiveHouseEndView rootView;

  @NonNull
  public final LibxFrescoImageView idAvatarIv;

  @NonNull
  public final ImageView idCloseIv;

  @NonNull
  public final ImageView idFollowBtn;

  @NonNull
  public final LibxFrameLayout idHomepageBtn;

  @NonNull
  public final TextView idLiveDurationTv;

  @NonNull
  public final LibxFrescoImageView idLiveendBgIv;

  @NonNull
  public final ImageView ivLiveShareFb;

  @NonNull
  public final ImageView ivLiveShareIns;

  @NonNull
  public final ImageView ivLiveShareTwitter;

  private LayoutLivehouseEndBinding(@NonNull LiveHouseEndView rootView,
      @NonNull LibxFrescoImageView idAvatarIv, @NonNull ImageView idCloseIv,
      @NonNull ImageView idFollowBtn, @NonNull LibxFrameLayout idHomepageBtn,
      @NonNull TextView idLiveDurationTv, @NonNull LibxFrescoImageView idLiveendBgIv,
      @NonNull ImageView ivLiveShareFb, @NonNull ImageView ivLiveShareIns,
      @NonNull ImageView ivLiveShareTwitter) {
    this.rootView = rootView;
    this.idAvatarIv = idAvatarIv;
    this.idCloseIv = idCloseIv;
    this.idFollowBtn = idFollowBtn;
    this.idHomepageBtn = idHomepageBtn;
    this.idLiveDurationTv = idLiveDurationTv;
    this.idLiveendBgIv = idLiveendBgIv;
    this.ivLiveShareFb = ivLiveShareFb;
    this.ivLiveShareIns = ivLiveShareIns;
    this.ivLiveShareTwitter = ivLiveShareTwitter;
  }

  @Override
  @NonNull
  public LiveHouseEndView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivehouseEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivehouseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params that suit it. attachToRoot
    // stays false, so the call returns the layout's own root, which is what bind needs, and
    // attaching happens only through addView when asked.
    View root = inflater.inflate(LayoutIdRes.layout_livehouse_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and a child is missing, the root is already inside parent by the
    // time bind throws.
    return bind(root);
  }

  @NonNull
  public static LayoutLivehouseEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.id_avatar_iv;
      // findViewById searches the whole subtree under rootView. The result is assigned to the
      // declared widget type, so a view of another class under this id throws ClassCastException
      // instead of yielding null.
      LibxFrescoImageView idAvatarIv = rootView.findViewById(id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_close_iv;
      ImageView idCloseIv = rootView.findViewById(id);
      if (idCloseIv == null) {
        break missingId;
      }

      id = IdRes.id_follow_btn;
      ImageView idFollowBtn = rootView.findViewById(id);
      if (idFollowBtn == null) {
        break missingId;
      }

      id = IdRes.id_homepage_btn;
      LibxFrameLayout idHomepageBtn = rootView.findViewById(id);
      if (idHomepageBtn == null) {
        break missingId;
      }

      id = IdRes.id_live_duration_tv;
      TextView idLiveDurationTv = rootView.findViewById(id);
      if (idLiveDurationTv == null) {
        break missingId;
      }

      id = IdRes.id_liveend_bg_iv;
      LibxFrescoImageView idLiveendBgIv = rootView.findViewById(id);
      if (idLiveendBgIv == null) {
        break missingId;
      }

      id = IdRes.iv_live_share_fb;
      ImageView ivLiveShareFb = rootView.findViewById(id);
      if (ivLiveShareFb == null) {
        break missingId;
      }

      id = IdRes.iv_live_share_ins;
      ImageView ivLiveShareIns = rootView.findViewById(id);
      if (ivLiveShareIns == null) {
        break missingId;
      }

      id = IdRes.iv_live_share_twitter;
      ImageView ivLiveShareTwitter = rootView.findViewById(id);
      if (ivLiveShareTwitter == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a LiveHouseEndView.
      return new LayoutLivehouseEndBinding((LiveHouseEndView) rootView, idAvatarIv, idCloseIv,
          idFollowBtn, idHomepageBtn, idLiveDurationTv, idLiveendBgIv, ivLiveShareFb,
          ivLiveShareIns, ivLiveShareTwitter);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if the avatar
    // is found but the close button is absent, id is IdRes.id_close_iv, the message ends with its
    // name in package:type/entry form, and the remaining seven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
