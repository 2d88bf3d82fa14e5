/*
 * Binds the item_live_link_list_waiting layout, a LinearLayout root with six required children.
 * inflate produces the tree and forwards it to bind. bind looks the children up in a fixed order
 * and either returns a binding holding all of them or throws, naming the first id that was not
 * found. The binding only holds references and adds no behavior of its own.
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

import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.UserGenderAgeView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveLinkListWaitingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserGenderAgeView idGenderAgeView;

  /**
   * This field and idRefuseView are separate ImageViews resolved from distinct ids, checked in
   * that order.
   */
  @NonNull
  public final ImageView idLinkView;

  @NonNull
  public final ImageView idRefuseView;

  @NonNull
  public final LibxFrescoImageView idUserAvatar;

  @NonNull
  public final MicoTextView idUserNameTv;

  @NonNull
  public final LiveLevelImageView userLevel;

  /**
   * Reached only from bind, after all six lookups returned non-null views.
   */
  private ItemLiveLinkListWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull UserGenderAgeView idGenderAgeView, @NonNull ImageView idLinkView,
      @NonNull ImageView idRefuseView, @NonNull LibxFrescoImageView idUserAvatar,
      @NonNull MicoTextView idUserNameTv, @NonNull LiveLevelImageView userLevel) {
    this.rootView = rootView;
    this.idGenderAgeView = idGenderAgeView;
    this.idLinkView = idLinkView;
    this.idRefuseView = idRefuseView;
    this.idUserAvatar = idUserAvatar;
    this.idUserNameTv = idUserNameTv;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes do not yield layout params until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ItemLiveLinkListWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the inflater the parent's layout params; the attach itself happens
   * through addView, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemLiveLinkListWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_live_link_list_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveLinkListWaitingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup exits this block with id holding the id just tried. Example: if
    // id_link_view is present but id_refuse_view is not, id equals IdRes.id_refuse_view and the
    // avatar, name and level lookups are skipped.
    missingId: {
      id = IdRes.id_gender_age_view;
      UserGenderAgeView idGenderAgeView = rootView.findViewById(id);
      if (idGenderAgeView == null) {
        break missingId;
      }

      id = IdRes.id_link_view;
      ImageView idLinkView = rootView.findViewById(id);
      if (idLinkView == null) {
        break missingId;
      }

      id = IdRes.id_refuse_view;
      ImageView idRefuseView = rootView.findViewById(id);
      if (idRefuseView == null) {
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

      id = IdRes.user_level;
      LiveLevelImageView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a non-LinearLayout root throws
      // ClassCastException only when every child exists.
      return new ItemLiveLinkListWaitingBinding((LinearLayout) rootView, idGenderAgeView,
          idLinkView, idRefuseView, idUserAvatar, idUserNameTv, userLevel);
    }
    // The resource name of the failed id is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
