/*
 * Inflates or binds layout_giftpanel_topbar_sendtotarget and exposes a MicoImageView, a TextView
 * and two ImageViews under a LinearLayout root. bind looks the four views up by id in field order
 * and throws a NullPointerException naming the first id it cannot find. Both inflate overloads
 * inflate unattached, add the root to the parent when asked, then go through bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;
import base.image.widget.MicoImageView;

/** Binds layout_giftpanel_topbar_sendtotarget, the gift panel's bar of whom a gift goes to. */
public final class LayoutGiftpanelTopbarSendtotargetBinding implements ViewBinding {
  /**
   * Private and final; getRoot() hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Must be a MicoImageView in the layout, or the assignment from findViewById throws
   * ClassCastException.
   */
  @NonNull
  public final MicoImageView idGiftpanelSend2targetAvatarMiv;
  /**
   * Found second, only after the MicoImageView was found.
   */
  @NonNull
  public final TextView idGiftpanelSend2targetNameTv;
  /**
   * Plain ImageView found by id_giftpanel_send2target_profile_iv.
   */
  @NonNull
  public final ImageView idGiftpanelSend2targetProfileIv;
  /**
   * Last of the four lookups in bind.
   */
  @NonNull
  public final ImageView idGiftpanelSend2targetRankingIv;

  private LayoutGiftpanelTopbarSendtotargetBinding(@NonNull LinearLayout rootView,
      @NonNull MicoImageView idGiftpanelSend2targetAvatarMiv,
      @NonNull TextView idGiftpanelSend2targetNameTv,
      @NonNull ImageView idGiftpanelSend2targetProfileIv,
      @NonNull ImageView idGiftpanelSend2targetRankingIv) {
    this.rootView = rootView;
    this.idGiftpanelSend2targetAvatarMiv = idGiftpanelSend2targetAvatarMiv;
    this.idGiftpanelSend2targetNameTv = idGiftpanelSend2targetNameTv;
    this.idGiftpanelSend2targetProfileIv = idGiftpanelSend2targetProfileIv;
    this.idGiftpanelSend2targetRankingIv = idGiftpanelSend2targetRankingIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftpanelTopbarSendtotargetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftpanelTopbarSendtotargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the addView below fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_giftpanel_topbar_sendtotarget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftpanelTopbarSendtotargetBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // id is reset before every lookup, so after a break it holds the id that came back null.
      id = IdRes.id_giftpanel_send2target_avatar_miv;
      MicoImageView idGiftpanelSend2targetAvatarMiv = rootView.findViewById(id);
      if (idGiftpanelSend2targetAvatarMiv == null) {
        break missingId;
      }

      id = IdRes.id_giftpanel_send2target_name_tv;
      TextView idGiftpanelSend2targetNameTv = rootView.findViewById(id);
      if (idGiftpanelSend2targetNameTv == null) {
        break missingId;
      }

      // Worked case: avatar and name found, profile image absent; the break runs with id set to
      // id_giftpanel_send2target_profile_iv, the message names it, and the ranking image is not
      // searched.
      id = IdRes.id_giftpanel_send2target_profile_iv;
      ImageView idGiftpanelSend2targetProfileIv = rootView.findViewById(id);
      if (idGiftpanelSend2targetProfileIv == null) {
        break missingId;
      }

      id = IdRes.id_giftpanel_send2target_ranking_iv;
      ImageView idGiftpanelSend2targetRankingIv = rootView.findViewById(id);
      if (idGiftpanelSend2targetRankingIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutGiftpanelTopbarSendtotargetBinding((LinearLayout) rootView,
          idGiftpanelSend2targetAvatarMiv, idGiftpanelSend2targetNameTv,
          idGiftpanelSend2targetProfileIv, idGiftpanelSend2targetRankingIv);
    }
    // Resolves the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
