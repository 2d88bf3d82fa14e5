/*
 * Binds the activity_platform_ranking_board layout, whose root is a FrameLayout, to six typed
 * final fields. inflate builds the tree, optionally adds it to a parent, and hands the root to
 * bind. bind resolves each child by id, and the first missing one stops the search and makes bind
 * throw. idFragmentContentFl is a separate FrameLayout found by id, not the root itself.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.TipsHelperView;

public final class ActivityPlatformRankingBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idBgEffectIv;

  /**
   * Distinct from rootView even though both are FrameLayouts; it comes from its own findViewById
   * lookup.
   */
  @NonNull
  public final FrameLayout idFragmentContentFl;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final LinearLayout idTbActionLl;

  @NonNull
  public final MicoTextView idTbActionTv;

  @NonNull
  public final TipsHelperView idTipsHelperView;

  private ActivityPlatformRankingBoardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idBgEffectIv, @NonNull FrameLayout idFragmentContentFl,
      @NonNull LottieAnimationView idLottieAnimationView, @NonNull LinearLayout idTbActionLl,
      @NonNull MicoTextView idTbActionTv, @NonNull TipsHelperView idTipsHelperView) {
    this.rootView = rootView;
    this.idBgEffectIv = idBgEffectIv;
    this.idFragmentContentFl = idFragmentContentFl;
    this.idLottieAnimationView = idLottieAnimationView;
    this.idTbActionLl = idTbActionLl;
    this.idTbActionTv = idTbActionTv;
    this.idTipsHelperView = idTipsHelperView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformRankingBoardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The search order matches the field order; for example, if id_tb_action_ll is absent, the
    // first three lookups succeed, id becomes IdRes.id_tb_action_ll, and that id is reported
    // below.
    missingId: {
      id = IdRes.id_bg_effect_iv;
      ImageView idBgEffectIv = rootView.findViewById(id);
      if (idBgEffectIv == null) {
        break missingId;
      }

      id = IdRes.id_fragment_content_fl;
      FrameLayout idFragmentContentFl = rootView.findViewById(id);
      if (idFragmentContentFl == null) {
        break missingId;
      }

      id = IdRes.id_lottie_animation_view;
      LottieAnimationView idLottieAnimationView = rootView.findViewById(id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_ll;
      LinearLayout idTbActionLl = rootView.findViewById(id);
      if (idTbActionLl == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_tv;
      MicoTextView idTbActionTv = rootView.findViewById(id);
      if (idTbActionTv == null) {
        break missingId;
      }

      id = IdRes.id_tips_helper_view;
      TipsHelperView idTipsHelperView = rootView.findViewById(id);
      if (idTipsHelperView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a FrameLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityPlatformRankingBoardBinding((FrameLayout) rootView, idBgEffectIv,
          idFragmentContentFl, idLottieAnimationView, idTbActionLl, idTbActionTv, idTipsHelperView);
    }
    // Reached only through a break; getResourceName converts the failed numeric id into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPlatformRankingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformRankingBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIdRes.activity_platform_ranking_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
