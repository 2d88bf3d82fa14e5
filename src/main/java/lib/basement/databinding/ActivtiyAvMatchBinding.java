/*
 * Binds the activtiy_av_match layout. bind looks up sixteen required children of the FrameLayout
 * root in a fixed order. One of them, the background view, is wrapped in a nested
 * LayoutAvMatchBackgroundBinding instead of being stored as a raw view. The inflate overloads only
 * produce the view tree and hand it to bind. The private constructor stores every result in a
 * public final field, so callers use the fields and never look the views up again. The first id
 * that finds no view ends the search, and the exception names that id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.toolbar.LiveFixedToolbar;

import com.lanvalix.md.main.widget.TitleActionView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class ActivtiyAvMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flCoin;

  /**
   * Holds a nested binding for the included background layout rather than a View; the views inside
   * that layout are reached through its own fields.
   */
  @NonNull
  public final LayoutAvMatchBackgroundBinding idBackgroundAnimView;

  @NonNull
  public final LiveFixedToolbar idFixedToolbar;

  @NonNull
  public final MicoTextView idLiveFollowIv;

  @NonNull
  public final TitleActionView idTbActionHelp;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView ivVoiceCall;

  @NonNull
  public final LinearLayout llChatBtn;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final MicoTextView tvAudioPrice;

  @NonNull
  public final MicoTextView tvCallChatVideo;

  @NonNull
  public final MicoTextView tvCallChatVoice;

  @NonNull
  public final MicoTextView tvCoin;

  @NonNull
  public final MicoTextView tvTip;

  @NonNull
  public final MicoTextView tvVideoPrice;

  /**
   * The parameter order matches the field order and the call at the end of bind. Adding or
   * removing a view means changing the field, this constructor and that call together.
   */
  private ActivtiyAvMatchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flCoin,
      @NonNull LayoutAvMatchBackgroundBinding idBackgroundAnimView, @NonNull LiveFixedToolbar idFixedToolbar,
      @NonNull MicoTextView idLiveFollowIv, @NonNull TitleActionView idTbActionHelp, @NonNull ImageView ivVideoCall,
      @NonNull ImageView ivVoiceCall, @NonNull LinearLayout llChatBtn, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlVideo, @NonNull MicoTextView tvAudioPrice, @NonNull MicoTextView tvCallChatVideo,
      @NonNull MicoTextView tvCallChatVoice, @NonNull MicoTextView tvCoin, @NonNull MicoTextView tvTip,
      @NonNull MicoTextView tvVideoPrice) {
    this.rootView = rootView;
    this.flCoin = flCoin;
    this.idBackgroundAnimView = idBackgroundAnimView;
    this.idFixedToolbar = idFixedToolbar;
    this.idLiveFollowIv = idLiveFollowIv;
    this.idTbActionHelp = idTbActionHelp;
    this.ivVideoCall = ivVideoCall;
    this.ivVoiceCall = ivVoiceCall;
    this.llChatBtn = llChatBtn;
    this.rlAudio = rlAudio;
    this.rlVideo = rlVideo;
    this.tvAudioPrice = tvAudioPrice;
    this.tvCallChatVideo = tvCallChatVideo;
    this.tvCallChatVoice = tvCallChatVoice;
    this.tvCoin = tvCoin;
    this.tvTip = tvTip;
    this.tvVideoPrice = tvVideoPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyAvMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyAvMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching the view, because inflating with true would return
    // the parent rather than this layout's root, and bind must receive the root.
    View root = inflater.inflate(LayoutRes2.activtiy_av_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyAvMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes2.fl_coin;
      LinearLayout flCoin = rootView.findViewById(id);
      if (flCoin == null) {
        break missingId;
      }

      id = IdRes2.id_background_anim_view;
      // Looked up as a plain View because the nested binding does the typed work. The null check
      // here still reports this id if the included layout is absent.
      View idBackgroundAnimView = rootView.findViewById(id);
      if (idBackgroundAnimView == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups run, so any failure inside it
      // surfaces before the toolbar or later ids are checked.
      LayoutAvMatchBackgroundBinding binding_idBackgroundAnimView = LayoutAvMatchBackgroundBinding.bind(idBackgroundAnimView);

      id = IdRes2.id_fixed_toolbar;
      LiveFixedToolbar idFixedToolbar = rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes2.id_live_follow_iv;
      MicoTextView idLiveFollowIv = rootView.findViewById(id);
      if (idLiveFollowIv == null) {
        break missingId;
      }

      id = IdRes2.id_tb_action_help;
      TitleActionView idTbActionHelp = rootView.findViewById(id);
      if (idTbActionHelp == null) {
        break missingId;
      }

      id = IdRes2.iv_video_call;
      ImageView ivVideoCall = rootView.findViewById(id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = IdRes2.iv_voice_call;
      ImageView ivVoiceCall = rootView.findViewById(id);
      if (ivVoiceCall == null) {
        break missingId;
      }

      id = IdRes2.ll_chat_btn;
      LinearLayout llChatBtn = rootView.findViewById(id);
      if (llChatBtn == null) {
        break missingId;
      }

      id = IdRes2.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = IdRes2.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = IdRes2.tv_audio_price;
      MicoTextView tvAudioPrice = rootView.findViewById(id);
      if (tvAudioPrice == null) {
        break missingId;
      }

      id = IdRes2.tv_call_chat_video;
      MicoTextView tvCallChatVideo = rootView.findViewById(id);
      if (tvCallChatVideo == null) {
        break missingId;
      }

      id = IdRes2.tv_call_chat_voice;
      MicoTextView tvCallChatVoice = rootView.findViewById(id);
      if (tvCallChatVoice == null) {
        break missingId;
      }

      id = IdRes2.tv_coin;
      MicoTextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = IdRes2.tv_tip;
      MicoTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = IdRes2.tv_video_price;
      MicoTextView tvVideoPrice = rootView.findViewById(id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded by this point. The root is then cast to FrameLayout, so
      // a layout whose root has another type throws ClassCastException here.
      return new ActivtiyAvMatchBinding((FrameLayout) rootView, flCoin,
          binding_idBackgroundAnimView, idFixedToolbar, idLiveFollowIv, idTbActionHelp, ivVideoCall,
          ivVoiceCall, llChatBtn, rlAudio, rlVideo, tvAudioPrice, tvCallChatVideo, tvCallChatVoice,
          tvCoin, tvTip, tvVideoPrice);
    }
    // getResourceName returns the package:type/entry form. For example, if tvTip is absent, the
    // message is the fixed prefix followed by that full name for tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
