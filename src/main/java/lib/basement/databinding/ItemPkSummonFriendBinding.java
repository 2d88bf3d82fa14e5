/*
 * Gives typed access to the views of the item_pk_summon_friend layout. Its root is a LinearLayout
 * holding a check box, a coin image, a contribution text, a decorated avatar, an
 * AnchorMeasureLayout container, a gender/age view, a name text and a level image. Both inflate
 * methods end in bind, which looks up all eight children by id in a fixed order. It builds the
 * binding only when every lookup succeeds, so a binding object never holds a null field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.UserGenderAgeView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.md.view.layout.AnchorMeasureLayout;
import widget.ui.textview.MicoTextView;

public final class ItemPkSummonFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPkSummonFriend;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final MicoTextView contribution;

  @NonNull
  public final DecorateAvatarImageView dePrivilegeAvatar;

  @NonNull
  public final AnchorMeasureLayout idRankOptionContainerLl;

  @NonNull
  public final UserGenderAgeView idUserGenderageView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LiveLevelImageView userLevel;

  /**
   * Private, so instances come only from bind, and only after every child lookup has succeeded.
   */
  private ItemPkSummonFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPkSummonFriend, @NonNull ImageView coin,
      @NonNull MicoTextView contribution, @NonNull DecorateAvatarImageView dePrivilegeAvatar,
      @NonNull AnchorMeasureLayout idRankOptionContainerLl,
      @NonNull UserGenderAgeView idUserGenderageView, @NonNull TextView tvName,
      @NonNull LiveLevelImageView userLevel) {
    this.rootView = rootView;
    this.cbPkSummonFriend = cbPkSummonFriend;
    this.coin = coin;
    this.contribution = contribution;
    this.dePrivilegeAvatar = dePrivilegeAvatar;
    this.idRankOptionContainerLl = idRankOptionContainerLl;
    this.idUserGenderageView = idUserGenderageView;
    this.tvName = tvName;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSummonFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSummonFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // explicit addView below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIdRes.item_pk_summon_friend, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSummonFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before calling findViewById, so a failed check leaves id naming the
      // view that was not found. When several views are missing, only the first in this order is
      // reported.
      id = IdRes.cb_pk_summon_friend;
      CheckBox cbPkSummonFriend = (CheckBox) rootView.findViewById(id);
      if (cbPkSummonFriend == null) {
        break missingId;
      }

      id = IdRes.coin;
      ImageView coin = (ImageView) rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = IdRes.contribution;
      MicoTextView contribution = (MicoTextView) rootView.findViewById(id);
      if (contribution == null) {
        break missingId;
      }

      id = IdRes.de_privilege_avatar;
      DecorateAvatarImageView dePrivilegeAvatar = (DecorateAvatarImageView) rootView.findViewById(id);
      if (dePrivilegeAvatar == null) {
        break missingId;
      }

      id = IdRes.id_rank_option_container_ll;
      AnchorMeasureLayout idRankOptionContainerLl = (AnchorMeasureLayout) rootView.findViewById(id);
      if (idRankOptionContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_user_genderage_view;
      UserGenderAgeView idUserGenderageView = (UserGenderAgeView) rootView.findViewById(id);
      if (idUserGenderageView == null) {
        break missingId;
      }

      id = IdRes.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes.user_level;
      LiveLevelImageView userLevel = (LiveLevelImageView) rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout or a subclass; any other root throws ClassCastException
      // here, even though every child was found.
      return new ItemPkSummonFriendBinding((LinearLayout) rootView, cbPkSummonFriend, coin,
          contribution, dePrivilegeAvatar, idRankOptionContainerLl, idUserGenderageView, tvName,
          userLevel);
    }
    // Reached only through a break. The name comes back as package:type/entry, so a missing name
    // view is reported as an id entry named tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
