/*
 * Binds the seven child views of the item_audience_list layout to typed public fields under a
 * RelativeLayout root. Both inflate overloads inflate the layout without attaching it through the
 * inflater, optionally add the root to the parent themselves, and then call bind. Bind looks up
 * the children in field order. It returns a binding only when all seven resolve, so a binding
 * never holds a null child. A missing id becomes a NullPointerException carrying that id's
 * resource name, so layout and binding mismatches surface at bind time rather than on first use of
 * a field.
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

import com.live.level.widget.LiveLevelImageView;
import com.live.common.old.main.widget.LiveFollowButton;
import com.live.common.widget.UserGenderAgeView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemAudienceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecorateAvatarImageView avatar;

  @NonNull
  public final LiveFollowButton idFollowBtn;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under id_user_admin_lv satisfies
   * bind.
   */
  @NonNull
  public final ImageView idUserAdminLv;

  @NonNull
  public final UserGenderAgeView idUserGendarAgeLv;

  @NonNull
  public final LibxFrescoImageView idUserMedalIv;

  @NonNull
  public final LiveLevelImageView userLevel;

  @NonNull
  public final MicoTextView username;

  /**
   * Private: instances come only from bind, which has checked all seven arguments.
   */
  private ItemAudienceListBinding(@NonNull RelativeLayout rootView,
      @NonNull DecorateAvatarImageView avatar, @NonNull LiveFollowButton idFollowBtn,
      @NonNull ImageView idUserAdminLv, @NonNull UserGenderAgeView idUserGendarAgeLv,
      @NonNull LibxFrescoImageView idUserMedalIv, @NonNull LiveLevelImageView userLevel,
      @NonNull MicoTextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.idFollowBtn = idFollowBtn;
    this.idUserAdminLv = idUserAdminLv;
    this.idUserGendarAgeLv = idUserGendarAgeLv;
    this.idUserMedalIv = idUserMedalIv;
    this.userLevel = userLevel;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root keeps
    // whatever layout params the inflater assigns without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching is false lets the inflater size the root for that parent.
    // addView below then does the attaching, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(LayoutIdRes.item_audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudienceListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    // Because the checks run top to bottom, if both the avatar and username ids were absent, id
    // would still hold IdRes.avatar when the block is left, and the message names avatar.
    missingId: {
      id = IdRes.avatar;
      DecorateAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = IdRes.id_follow_btn;
      LiveFollowButton idFollowBtn = rootView.findViewById(id);
      if (idFollowBtn == null) {
        break missingId;
      }

      id = IdRes.id_user_admin_lv;
      ImageView idUserAdminLv = rootView.findViewById(id);
      if (idUserAdminLv == null) {
        break missingId;
      }

      id = IdRes.id_user_gendar_age_lv;
      UserGenderAgeView idUserGendarAgeLv = rootView.findViewById(id);
      if (idUserGendarAgeLv == null) {
        break missingId;
      }

      id = IdRes.id_user_medal_iv;
      LibxFrescoImageView idUserMedalIv = rootView.findViewById(id);
      if (idUserMedalIv == null) {
        break missingId;
      }

      id = IdRes.user_level;
      LiveLevelImageView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = IdRes.username;
      MicoTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast fails if bind is handed a view that is not a RelativeLayout, such as a child of
      // this layout instead of its root.
      return new ItemAudienceListBinding((RelativeLayout) rootView, avatar, idFollowBtn,
          idUserAdminLv, idUserGendarAgeLv, idUserMedalIv, userLevel, username);
    }
    // Turns the numeric id into its full resource name, so the message shows the entry name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
