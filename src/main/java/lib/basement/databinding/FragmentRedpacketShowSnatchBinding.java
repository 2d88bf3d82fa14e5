/*
 * Binds the snatch red-packet layout, giving typed access to eight required children and to the
 * FrameLayout root. The root appears both as the private getRoot value and as the public rootView
 * field. Construction runs from inflate to bind to the private constructor. bind finds each child
 * under the root in a fixed order and stops at the first absent one with a NullPointerException
 * naming that id, so any returned instance has every field set. Because the root is cast without a
 * check, bind must be given a FrameLayout.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;
import widget.ui.view.ProgressView;

public final class FragmentRedpacketShowSnatchBinding implements ViewBinding {
  /**
   * Holds the same object as rootView; getRoot returns this field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LibxFrescoImageView idBackgroundIv;

  @NonNull
  public final SnatchBreatheView idBreatheView;

  @NonNull
  public final ImageView idCloseIv;

  @NonNull
  public final MicoTextView idCoinNumTv;

  @NonNull
  public final ProgressView idLoadingView;

  @NonNull
  public final MicoTextView idShowTxtTv;

  @NonNull
  public final LibxFrescoImageView idUserAvatarIv;

  @NonNull
  public final MicoTextView idUserNameTv;

  @NonNull
  public final FrameLayout rootView;

  private FragmentRedpacketShowSnatchBinding(@NonNull FrameLayout root,
      @NonNull LibxFrescoImageView idBackgroundIv, @NonNull SnatchBreatheView idBreatheView,
      @NonNull ImageView idCloseIv, @NonNull MicoTextView idCoinNumTv,
      @NonNull ProgressView idLoadingView, @NonNull MicoTextView idShowTxtTv,
      @NonNull LibxFrescoImageView idUserAvatarIv, @NonNull MicoTextView idUserNameTv,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.idBackgroundIv = idBackgroundIv;
    this.idBreatheView = idBreatheView;
    this.idCloseIv = idCloseIv;
    this.idCoinNumTv = idCoinNumTv;
    this.idLoadingView = idLoadingView;
    this.idShowTxtTv = idShowTxtTv;
    this.idUserAvatarIv = idUserAvatarIv;
    this.idUserNameTv = idUserNameTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRedpacketShowSnatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedpacketShowSnatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added by hand below, which
    // dereferences parent.
    View root = inflater.inflate(LayoutIdRes.fragment_redpacket_show_snatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedpacketShowSnatchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = IdRes.id_background_iv;
      LibxFrescoImageView idBackgroundIv = rootView.findViewById(id);
      if (idBackgroundIv == null) {
        break missingId;
      }

      // findViewById is assigned to a SnatchBreatheView. If the view with this id has another
      // type, the implicit cast throws ClassCastException instead of taking the missing-id path.
      id = IdRes.id_breathe_view;
      SnatchBreatheView idBreatheView = rootView.findViewById(id);
      if (idBreatheView == null) {
        break missingId;
      }

      id = IdRes.id_close_iv;
      ImageView idCloseIv = rootView.findViewById(id);
      if (idCloseIv == null) {
        break missingId;
      }

      id = IdRes.id_coin_num_tv;
      MicoTextView idCoinNumTv = rootView.findViewById(id);
      if (idCoinNumTv == null) {
        break missingId;
      }

      id = IdRes.id_loading_view;
      ProgressView idLoadingView = rootView.findViewById(id);
      if (idLoadingView == null) {
        break missingId;
      }

      id = IdRes.id_show_txt_tv;
      MicoTextView idShowTxtTv = rootView.findViewById(id);
      if (idShowTxtTv == null) {
        break missingId;
      }

      id = IdRes.id_user_avatar_iv;
      LibxFrescoImageView idUserAvatarIv = rootView.findViewById(id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_user_name_tv;
      MicoTextView idUserNameTv = rootView.findViewById(id);
      if (idUserNameTv == null) {
        break missingId;
      }

      // Cast separately from the constructor argument; both casts yield the same reference.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new FragmentRedpacketShowSnatchBinding((FrameLayout) rootView, idBackgroundIv,
          idBreatheView, idCloseIv, idCoinNumTv, idLoadingView, idShowTxtTv, idUserAvatarIv,
          idUserNameTv, rootView_);
    }
    // Only the first failing lookup is reported. If the loading and avatar views are both absent,
    // the message names the loading view id, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
