/*
 * Inflates the item_vip_list layout and binds its RelativeLayout root together with seven
 * children, from avatar to username. bind finds them by id one after another and throws a
 * NullPointerException with the resource name of the first absent id. Only a full set reaches the
 * constructor. The instance keeps these references final, so callers read the fields directly
 * instead of calling findViewById again.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.live.common.widget.UserGenderAgeView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;
import com.live.level.widget.LiveLevelImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecorateAvatarImageView avatar;

  @NonNull
  public final ImageView idUserAdminLv;

  /**
   * The field name mirrors the id id_user_gendar_age_lv as spelled in IdRes2. The lookup depends
   * on that id, not on the field name.
   */
  @NonNull
  public final UserGenderAgeView idUserGendarAgeLv;

  @NonNull
  public final MicoImageView idUserMedalIv;

  @NonNull
  public final MicoImageView ivVehicle;

  @NonNull
  public final LiveLevelImageView userLevel;

  @NonNull
  public final MicoTextView username;

  private ItemVipListBinding(@NonNull RelativeLayout rootView,
      @NonNull DecorateAvatarImageView avatar, @NonNull ImageView idUserAdminLv,
      @NonNull UserGenderAgeView idUserGendarAgeLv, @NonNull MicoImageView idUserMedalIv,
      @NonNull MicoImageView ivVehicle, @NonNull LiveLevelImageView userLevel,
      @NonNull MicoTextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.idUserAdminLv = idUserAdminLv;
    this.idUserGendarAgeLv = idUserGendarAgeLv;
    this.idUserMedalIv = idUserMedalIv;
    this.ivVehicle = ivVehicle;
    this.userLevel = userLevel;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned root is the inflated RelativeLayout. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.item_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If the layout lacks iv_vehicle, the first four lookups pass and id is set to iv_vehicle. The
    // break then skips user_level and username, so the message names iv_vehicle even if those
    // later views are also missing.
    missingId: {
      id = IdRes2.avatar;
      DecorateAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = IdRes2.id_user_admin_lv;
      ImageView idUserAdminLv = rootView.findViewById(id);
      if (idUserAdminLv == null) {
        break missingId;
      }

      id = IdRes2.id_user_gendar_age_lv;
      UserGenderAgeView idUserGendarAgeLv = rootView.findViewById(id);
      if (idUserGendarAgeLv == null) {
        break missingId;
      }

      id = IdRes2.id_user_medal_iv;
      MicoImageView idUserMedalIv = rootView.findViewById(id);
      if (idUserMedalIv == null) {
        break missingId;
      }

      id = IdRes2.iv_vehicle;
      MicoImageView ivVehicle = rootView.findViewById(id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = IdRes2.user_level;
      LiveLevelImageView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = IdRes2.username;
      MicoTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a RelativeLayout.
      return new ItemVipListBinding((RelativeLayout) rootView, avatar, idUserAdminLv,
          idUserGendarAgeLv, idUserMedalIv, ivVehicle, userLevel, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
