/*
 * Wraps an inflated red-packet playing layout in an object with typed, final references to its
 * eight required child views. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or hand an already inflated view straight to bind. bind looks
 * up each child by resource id in a fixed order and builds the binding only once every lookup
 * succeeds, so a returned instance never holds a null field. The root must be a FrameLayout, since
 * bind casts it to one.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.ui.redpacket.view.SnatchBreatheView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import widget.ui.view.ProgressView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class FragmentRedpacketPlayingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idBackgroundImgIv;

  @NonNull
  public final LibxTextView idCoinNumTv;

  @NonNull
  public final ImageView idDialogCloseIv;

  @NonNull
  public final ProgressView idLoadingView;

  @NonNull
  public final SnatchBreatheView idPlayingAnimBtn;

  @NonNull
  public final LibxTextView idPlayingAnimTv;

  @NonNull
  public final LibxFrescoImageView idUserAvatarIv;

  @NonNull
  public final LibxTextView idUserNameTv;

  private FragmentRedpacketPlayingBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idBackgroundImgIv, @NonNull LibxTextView idCoinNumTv,
      @NonNull ImageView idDialogCloseIv, @NonNull ProgressView idLoadingView,
      @NonNull SnatchBreatheView idPlayingAnimBtn, @NonNull LibxTextView idPlayingAnimTv,
      @NonNull LibxFrescoImageView idUserAvatarIv, @NonNull LibxTextView idUserNameTv) {
    this.rootView = rootView;
    this.idBackgroundImgIv = idBackgroundImgIv;
    this.idCoinNumTv = idCoinNumTv;
    this.idDialogCloseIv = idDialogCloseIv;
    this.idLoadingView = idLoadingView;
    this.idPlayingAnimBtn = idPlayingAnimBtn;
    this.idPlayingAnimTv = idPlayingAnimTv;
    this.idUserAvatarIv = idUserAvatarIv;
    this.idUserNameTv = idUserNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedpacketPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no container layout params, and the view is
    // left detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedpacketPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attachment
    // is forced off here and done by hand below, so one code path serves both choices. A caller
    // that sets attachToParent must also pass a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(LayoutIdRes.fragment_redpacket_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedpacketPlayingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      id = IdRes.id_background_img_iv;
      LibxFrescoImageView idBackgroundImgIv = rootView.findViewById(id);
      if (idBackgroundImgIv == null) {
        break missingId;
      }

      id = IdRes.id_coin_num_tv;
      LibxTextView idCoinNumTv = rootView.findViewById(id);
      if (idCoinNumTv == null) {
        break missingId;
      }

      id = IdRes.id_dialog_close_iv;
      ImageView idDialogCloseIv = rootView.findViewById(id);
      if (idDialogCloseIv == null) {
        break missingId;
      }

      id = IdRes.id_loading_view;
      ProgressView idLoadingView = rootView.findViewById(id);
      if (idLoadingView == null) {
        break missingId;
      }

      id = IdRes.id_playing_anim_btn;
      SnatchBreatheView idPlayingAnimBtn = rootView.findViewById(id);
      if (idPlayingAnimBtn == null) {
        break missingId;
      }

      id = IdRes.id_playing_anim_tv;
      LibxTextView idPlayingAnimTv = rootView.findViewById(id);
      if (idPlayingAnimTv == null) {
        break missingId;
      }

      id = IdRes.id_user_avatar_iv;
      LibxFrescoImageView idUserAvatarIv = rootView.findViewById(id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_user_name_tv;
      LibxTextView idUserNameTv = rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      // At this point all eight lookups returned non-null. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentRedpacketPlayingBinding((FrameLayout) rootView, idBackgroundImgIv,
          idCoinNumTv, idDialogCloseIv, idLoadingView, idPlayingAnimBtn, idPlayingAnimTv,
          idUserAvatarIv, idUserNameTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. Only
    // the first missing view in lookup order is reported: if both the coin text and the avatar are
    // absent, the message names the coin text id, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
