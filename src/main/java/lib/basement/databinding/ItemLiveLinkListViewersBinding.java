/*
 * Binds the item_live_link_list_viewers layout, whose RelativeLayout root holds five required
 * children found by id. inflate creates the tree and passes it to bind in every case. bind checks
 * the children in a fixed order and builds the object only when all of them are present; otherwise
 * it throws, naming the first missing one.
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
import com.live.common.widget.UserGenderAgeView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveLinkListViewersBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserGenderAgeView idGenderAgeView;

  @NonNull
  public final ImageView idLinkIv;

  @NonNull
  public final LibxFrescoImageView idUserAvatar;

  @NonNull
  public final MicoTextView idUserNameTv;

  @NonNull
  public final LiveLevelImageView userLevel;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private ItemLiveLinkListViewersBinding(@NonNull RelativeLayout rootView,
      @NonNull UserGenderAgeView idGenderAgeView, @NonNull ImageView idLinkIv,
      @NonNull LibxFrescoImageView idUserAvatar, @NonNull MicoTextView idUserNameTv,
      @NonNull LiveLevelImageView userLevel) {
    this.rootView = rootView;
    this.idGenderAgeView = idGenderAgeView;
    this.idLinkIv = idLinkIv;
    this.idUserAvatar = idUserAvatar;
    this.idUserNameTv = idUserNameTv;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLinkListViewersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params even when not attaching. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ItemLiveLinkListViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_live_link_list_viewers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveLinkListViewersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if id_user_avatar is missing, the gender-age and link views have already been
    // found, id holds IdRes.id_user_avatar, the error names it, and id_user_name_tv and user_level
    // are never searched.
    missingId: {
      id = IdRes.id_gender_age_view;
      UserGenderAgeView idGenderAgeView = rootView.findViewById(id);
      if (idGenderAgeView == null) {
        break missingId;
      }

      id = IdRes.id_link_iv;
      ImageView idLinkIv = rootView.findViewById(id);
      if (idLinkIv == null) {
        break missingId;
      }

      id = IdRes.id_user_avatar;
      LibxFrescoImageView idUserAvatar = rootView.findViewById(id);
      if (idUserAvatar == null) {
        break missingId;
      }

      id = IdRes.id_user_name_tv;
      MicoTextView idUserNameTv = rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so a user_level id shared with other
      // layouts still resolves to this item's own view.
      id = IdRes.user_level;
      LiveLevelImageView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      return new ItemLiveLinkListViewersBinding((RelativeLayout) rootView, idGenderAgeView, idLinkIv,
          idUserAvatar, idUserNameTv, userLevel);
    }
    // Runs only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
