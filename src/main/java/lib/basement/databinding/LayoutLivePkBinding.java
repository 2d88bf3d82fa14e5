/*
 * Wraps the PK layout so callers reach its child views through fields instead of id lookups. A
 * caller either gets an instance from inflate, which inflates the layout resource and hands the
 * root to bind, or calls bind directly on a root already in a hierarchy. bind looks up each
 * required view under the root in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that view's resource. One child, the video container, is
 * wrapped in its own binding, so its views are reached through a second object. All fields are
 * final and set once in the private constructor.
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

import com.live.pk.view.PkFirstGiftView;
import com.live.pk.view.PkMvpView;
import com.live.pk.view.PkProgressContainer;
import com.live.pk.ui.view.PkRankLevelView;
import com.live.pk.view.PkScoreContainer;
import com.live.pk.ui.view.PkTimerView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLivePkBinding implements ViewBinding {
  /**
   * The layout's own top view, kept private and exposed through getRoot; bind casts the root it
   * receives to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxImageView bgPkRoot;

  @NonNull
  public final ImageView btPkGameFingerGuessing;

  @NonNull
  public final FrameLayout flForeverExit;

  @NonNull
  public final LinearLayout llCountdownContanier;

  @NonNull
  public final LinearLayout llPkPredictEnter;

  @NonNull
  public final PkFirstGiftView pkFirstGiftView;

  @NonNull
  public final PkMvpView pkMvpView;

  @NonNull
  public final PkProgressContainer pkProgressContainer;

  @NonNull
  public final LinearLayout pkRankLevelContainer;

  @NonNull
  public final PkRankLevelView pkRankLevelLeft;

  @NonNull
  public final PkRankLevelView pkRankLevelRight;

  @NonNull
  public final PkScoreContainer pkScoreContainer;

  @NonNull
  public final PkTimerView pkTimerView;

  /**
   * Not a view but the binding of an included layout, built by LayoutPkVideoBinding.bind from the
   * view found under pk_video_container; its child views are reached through this object.
   */
  @NonNull
  public final LayoutPkVideoBinding pkVideoContainer;

  @NonNull
  public final FrameLayout pkViewContainer;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ImageView rootResult;

  @NonNull
  public final MicoTextView tvCountdownTitle;

  @NonNull
  public final MicoTextView tvPredictCountdown;

  @NonNull
  public final MicoTextView tvPredictTitle;

  /**
   * Private so that bind is the only way to create an instance, which means every instance holds a
   * reference for each field only after all lookups have passed.
   */
  private LayoutLivePkBinding(@NonNull FrameLayout rootView, @NonNull LibxImageView bgPkRoot,
      @NonNull ImageView btPkGameFingerGuessing, @NonNull FrameLayout flForeverExit,
      @NonNull LinearLayout llCountdownContanier, @NonNull LinearLayout llPkPredictEnter,
      @NonNull PkFirstGiftView pkFirstGiftView, @NonNull PkMvpView pkMvpView,
      @NonNull PkProgressContainer pkProgressContainer,
      @NonNull LinearLayout pkRankLevelContainer, @NonNull PkRankLevelView pkRankLevelLeft,
      @NonNull PkRankLevelView pkRankLevelRight, @NonNull PkScoreContainer pkScoreContainer,
      @NonNull PkTimerView pkTimerView, @NonNull LayoutPkVideoBinding pkVideoContainer,
      @NonNull FrameLayout pkViewContainer, @NonNull RelativeLayout rootContent,
      @NonNull ImageView rootResult, @NonNull MicoTextView tvCountdownTitle,
      @NonNull MicoTextView tvPredictCountdown, @NonNull MicoTextView tvPredictTitle) {
    this.rootView = rootView;
    this.bgPkRoot = bgPkRoot;
    this.btPkGameFingerGuessing = btPkGameFingerGuessing;
    this.flForeverExit = flForeverExit;
    this.llCountdownContanier = llCountdownContanier;
    this.llPkPredictEnter = llPkPredictEnter;
    this.pkFirstGiftView = pkFirstGiftView;
    this.pkMvpView = pkMvpView;
    this.pkProgressContainer = pkProgressContainer;
    this.pkRankLevelContainer = pkRankLevelContainer;
    this.pkRankLevelLeft = pkRankLevelLeft;
    this.pkRankLevelRight = pkRankLevelRight;
    this.pkScoreContainer = pkScoreContainer;
    this.pkTimerView = pkTimerView;
    this.pkVideoContainer = pkVideoContainer;
    this.pkViewContainer = pkViewContainer;
    this.rootContent = rootContent;
    this.rootResult = rootResult;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvPredictCountdown = tvPredictCountdown;
    this.tvPredictTitle = tvPredictTitle;
  }

  /**
   * Returns the same FrameLayout that bind received; this is the view a caller adds to or removes
   * from a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutLivePkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent rather
    // than the layout root when asked to attach, and bind must receive the layout root to find its
    // children. A given parent still supplies the layout params.
    View root = inflater.inflate(LayoutIdRes.layout_live_pk, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call; id still
    // holds the id of the view that was not found, and the code after the block turns it into the
    // error message.
    missingId: {
      // Lookups run in this order and the first absent view wins: if both pk_mvp_view and
      // root_result were missing, id would be left at pk_mvp_view, so only that one is reported.
      id = IdRes.bg_pk_root;
      LibxImageView bgPkRoot = rootView.findViewById(id);
      if (bgPkRoot == null) {
        break missingId;
      }

      id = IdRes.bt_pk_game_finger_guessing;
      ImageView btPkGameFingerGuessing = rootView.findViewById(id);
      if (btPkGameFingerGuessing == null) {
        break missingId;
      }

      id = IdRes.fl_forever_exit;
      FrameLayout flForeverExit = rootView.findViewById(id);
      if (flForeverExit == null) {
        break missingId;
      }

      id = IdRes.ll_countdown_contanier;
      LinearLayout llCountdownContanier = rootView.findViewById(id);
      if (llCountdownContanier == null) {
        break missingId;
      }

      id = IdRes.ll_pk_predict_enter;
      LinearLayout llPkPredictEnter = rootView.findViewById(id);
      if (llPkPredictEnter == null) {
        break missingId;
      }

      id = IdRes.pk_first_gift_view;
      PkFirstGiftView pkFirstGiftView = rootView.findViewById(id);
      if (pkFirstGiftView == null) {
        break missingId;
      }

      id = IdRes.pk_mvp_view;
      PkMvpView pkMvpView = rootView.findViewById(id);
      if (pkMvpView == null) {
        break missingId;
      }

      id = IdRes.pk_progress_container;
      PkProgressContainer pkProgressContainer = rootView.findViewById(id);
      if (pkProgressContainer == null) {
        break missingId;
      }

      id = IdRes.pk_rank_level_container;
      LinearLayout pkRankLevelContainer = rootView.findViewById(id);
      if (pkRankLevelContainer == null) {
        break missingId;
      }

      id = IdRes.pk_rank_level_left;
      PkRankLevelView pkRankLevelLeft = rootView.findViewById(id);
      if (pkRankLevelLeft == null) {
        break missingId;
      }

      id = IdRes.pk_rank_level_right;
      PkRankLevelView pkRankLevelRight = rootView.findViewById(id);
      if (pkRankLevelRight == null) {
        break missingId;
      }

      id = IdRes.pk_score_container;
      PkScoreContainer pkScoreContainer = rootView.findViewById(id);
      if (pkScoreContainer == null) {
        break missingId;
      }

      id = IdRes.pk_timer_view;
      PkTimerView pkTimerView = rootView.findViewById(id);
      if (pkTimerView == null) {
        break missingId;
      }

      id = IdRes.pk_video_container;
      // Found as a plain View because only its binding is kept; the nested bind below runs only
      // after this null check passes.
      View pkVideoContainer = rootView.findViewById(id);
      if (pkVideoContainer == null) {
        break missingId;
      }
      // This nested bind runs before pk_view_container and the later views are checked.
      LayoutPkVideoBinding binding_pkVideoContainer = LayoutPkVideoBinding.bind(pkVideoContainer);

      id = IdRes.pk_view_container;
      FrameLayout pkViewContainer = rootView.findViewById(id);
      if (pkViewContainer == null) {
        break missingId;
      }

      id = IdRes.root_content;
      RelativeLayout rootContent = rootView.findViewById(id);
      if (rootContent == null) {
        break missingId;
      }

      id = IdRes.root_result;
      ImageView rootResult = rootView.findViewById(id);
      if (rootResult == null) {
        break missingId;
      }

      id = IdRes.tv_countdown_title;
      MicoTextView tvCountdownTitle = rootView.findViewById(id);
      if (tvCountdownTitle == null) {
        break missingId;
      }

      id = IdRes.tv_predict_countdown;
      MicoTextView tvPredictCountdown = rootView.findViewById(id);
      if (tvPredictCountdown == null) {
        break missingId;
      }

      id = IdRes.tv_predict_title;
      MicoTextView tvPredictTitle = rootView.findViewById(id);
      if (tvPredictTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type throws
      // ClassCastException here even after all child lookups pass.
      return new LayoutLivePkBinding((FrameLayout) rootView, bgPkRoot, btPkGameFingerGuessing,
          flForeverExit, llCountdownContanier, llPkPredictEnter, pkFirstGiftView, pkMvpView,
          pkProgressContainer, pkRankLevelContainer, pkRankLevelLeft, pkRankLevelRight,
          pkScoreContainer, pkTimerView, binding_pkVideoContainer, pkViewContainer, rootContent,
          rootResult, tvCountdownTitle, tvPredictCountdown, tvPredictTitle);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
