/*
 * Holds typed references to the views of the fragment_level_user layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout detached, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each of the nineteen required child
 * views by ID in a fixed order. Only when all are found does it build the holder, with the root
 * cast to LinearLayout; the first lookup that returns null ends the sequence with a
 * NullPointerException naming that resource ID. All fields are final and set once, so a binding
 * describes exactly one inflated tree.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LevelBackgroundArcView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusLayout;

public final class FragmentLevelUserBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAvatarDecoContainerLl;

  @NonNull
  public final ImageView idAvatarDecoIv;

  @NonNull
  public final MultiStatusLayout idAvatarDecoLoadMsl;

  @NonNull
  public final LinearLayout idAvatarDecoMoreLl;

  @NonNull
  public final ImageView idBackgroundEffectIv;

  @NonNull
  public final MicoTextView idCurLevelTv;

  @NonNull
  public final MicoTextView idCurValueTv;

  @NonNull
  public final LinearLayout idJoinEffectContainerLl;

  @NonNull
  public final MultiStatusLayout idJoinEffectLoadMsl;

  @NonNull
  public final LinearLayout idJoinEffectMoreLl;

  @NonNull
  public final MicoTextView idLevelAnimate1;

  @NonNull
  public final MicoTextView idLevelAnimate2;

  @NonNull
  public final ProgressBar idLevelAnimatePb;

  @NonNull
  public final LevelBackgroundArcView idLevelBgArcView;

  @NonNull
  public final NestedScrollView idNestedScrollView;

  @NonNull
  public final MicoTextView idNextNeedValueTv;

  @NonNull
  public final FrameLayout idSummaryContainerFl;

  @NonNull
  public final MicoTextView idUpgradeLevelBtn;

  @NonNull
  public final LibxFrescoImageView idUserAvartarIv;

  /**
   * Private so instances come only from bind, which passes a view here only after finding it
   * non-null.
   */
  private FragmentLevelUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAvatarDecoContainerLl, @NonNull ImageView idAvatarDecoIv,
      @NonNull MultiStatusLayout idAvatarDecoLoadMsl, @NonNull LinearLayout idAvatarDecoMoreLl,
      @NonNull ImageView idBackgroundEffectIv, @NonNull MicoTextView idCurLevelTv,
      @NonNull MicoTextView idCurValueTv, @NonNull LinearLayout idJoinEffectContainerLl,
      @NonNull MultiStatusLayout idJoinEffectLoadMsl, @NonNull LinearLayout idJoinEffectMoreLl,
      @NonNull MicoTextView idLevelAnimate1, @NonNull MicoTextView idLevelAnimate2,
      @NonNull ProgressBar idLevelAnimatePb, @NonNull LevelBackgroundArcView idLevelBgArcView,
      @NonNull NestedScrollView idNestedScrollView, @NonNull MicoTextView idNextNeedValueTv,
      @NonNull FrameLayout idSummaryContainerFl, @NonNull MicoTextView idUpgradeLevelBtn,
      @NonNull LibxFrescoImageView idUserAvartarIv) {
    this.rootView = rootView;
    this.idAvatarDecoContainerLl = idAvatarDecoContainerLl;
    this.idAvatarDecoIv = idAvatarDecoIv;
    this.idAvatarDecoLoadMsl = idAvatarDecoLoadMsl;
    this.idAvatarDecoMoreLl = idAvatarDecoMoreLl;
    this.idBackgroundEffectIv = idBackgroundEffectIv;
    this.idCurLevelTv = idCurLevelTv;
    this.idCurValueTv = idCurValueTv;
    this.idJoinEffectContainerLl = idJoinEffectContainerLl;
    this.idJoinEffectLoadMsl = idJoinEffectLoadMsl;
    this.idJoinEffectMoreLl = idJoinEffectMoreLl;
    this.idLevelAnimate1 = idLevelAnimate1;
    this.idLevelAnimate2 = idLevelAnimate2;
    this.idLevelAnimatePb = idLevelAnimatePb;
    this.idLevelBgArcView = idLevelBgArcView;
    this.idNestedScrollView = idNestedScrollView;
    this.idNextNeedValueTv = idNextNeedValueTv;
    this.idSummaryContainerFl = idSummaryContainerFl;
    this.idUpgradeLevelBtn = idUpgradeLevelBtn;
    this.idUserAvartarIv = idUserAvartarIv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast, and returns the
   * same root instance that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to resolve the root element's
   * layout_* attributes against.
   */
  @NonNull
  public static FragmentLevelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view by hand only when asked, so parent must
   * be non-null whenever attachToParent is true or addView throws a NullPointerException. bind
   * runs in both cases, so a missing view is still reported after the root has already been added
   * to the parent.
   */
  @NonNull
  public static FragmentLevelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind needs
    // that root as its starting point.
    View root = inflater.inflate(LayoutIdRes.fragment_level_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; rootView must be a LinearLayout
   * that contains every required ID.
   */
  @NonNull
  public static FragmentLevelUserBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the ID that was not found. The return at the end of the block is reached only
    // when all nineteen lookups succeed.
    missingId: {
      // id is reassigned before every lookup, so if this view is found but the one under
      // id_avatar_deco_iv is not, the exception names id_avatar_deco_iv.
      id = IdRes.id_avatar_deco_container_ll;
      // findViewById infers its generic return type from the variable, so a view with this ID but
      // a different class fails here with ClassCastException rather than with the missing-view
      // error.
      LinearLayout idAvatarDecoContainerLl = rootView.findViewById(id);
      if (idAvatarDecoContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_avatar_deco_iv;
      ImageView idAvatarDecoIv = rootView.findViewById(id);
      if (idAvatarDecoIv == null) {
        break missingId;
      }

      id = IdRes.id_avatar_deco_load_msl;
      MultiStatusLayout idAvatarDecoLoadMsl = rootView.findViewById(id);
      if (idAvatarDecoLoadMsl == null) {
        break missingId;
      }

      id = IdRes.id_avatar_deco_more_ll;
      LinearLayout idAvatarDecoMoreLl = rootView.findViewById(id);
      if (idAvatarDecoMoreLl == null) {
        break missingId;
      }

      id = IdRes.id_background_effect_iv;
      ImageView idBackgroundEffectIv = rootView.findViewById(id);
      if (idBackgroundEffectIv == null) {
        break missingId;
      }

      id = IdRes.id_cur_level_tv;
      MicoTextView idCurLevelTv = rootView.findViewById(id);
      if (idCurLevelTv == null) {
        break missingId;
      }

      id = IdRes.id_cur_value_tv;
      MicoTextView idCurValueTv = rootView.findViewById(id);
      if (idCurValueTv == null) {
        break missingId;
      }

      id = IdRes.id_join_effect_container_ll;
      LinearLayout idJoinEffectContainerLl = rootView.findViewById(id);
      if (idJoinEffectContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_join_effect_load_msl;
      MultiStatusLayout idJoinEffectLoadMsl = rootView.findViewById(id);
      if (idJoinEffectLoadMsl == null) {
        break missingId;
      }

      id = IdRes.id_join_effect_more_ll;
      LinearLayout idJoinEffectMoreLl = rootView.findViewById(id);
      if (idJoinEffectMoreLl == null) {
        break missingId;
      }

      id = IdRes.id_level_animate1;
      MicoTextView idLevelAnimate1 = rootView.findViewById(id);
      if (idLevelAnimate1 == null) {
        break missingId;
      }

      id = IdRes.id_level_animate2;
      MicoTextView idLevelAnimate2 = rootView.findViewById(id);
      if (idLevelAnimate2 == null) {
        break missingId;
      }

      id = IdRes.id_level_animate_pb;
      ProgressBar idLevelAnimatePb = rootView.findViewById(id);
      if (idLevelAnimatePb == null) {
        break missingId;
      }

      id = IdRes.id_level_bg_arc_view;
      LevelBackgroundArcView idLevelBgArcView = rootView.findViewById(id);
      if (idLevelBgArcView == null) {
        break missingId;
      }

      id = IdRes.id_nested_scroll_view;
      NestedScrollView idNestedScrollView = rootView.findViewById(id);
      if (idNestedScrollView == null) {
        break missingId;
      }

      id = IdRes.id_next_need_value_tv;
      MicoTextView idNextNeedValueTv = rootView.findViewById(id);
      if (idNextNeedValueTv == null) {
        break missingId;
      }

      id = IdRes.id_summary_container_fl;
      FrameLayout idSummaryContainerFl = rootView.findViewById(id);
      if (idSummaryContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_upgrade_level_btn;
      MicoTextView idUpgradeLevelBtn = rootView.findViewById(id);
      if (idUpgradeLevelBtn == null) {
        break missingId;
      }

      id = IdRes.id_user_avartar_iv;
      LibxFrescoImageView idUserAvartarIv = rootView.findViewById(id);
      if (idUserAvartarIv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException even after all children were found.
      return new FragmentLevelUserBinding((LinearLayout) rootView, idAvatarDecoContainerLl,
          idAvatarDecoIv, idAvatarDecoLoadMsl, idAvatarDecoMoreLl, idBackgroundEffectIv,
          idCurLevelTv, idCurValueTv, idJoinEffectContainerLl, idJoinEffectLoadMsl,
          idJoinEffectMoreLl, idLevelAnimate1, idLevelAnimate2, idLevelAnimatePb, idLevelBgArcView,
          idNestedScrollView, idNextNeedValueTv, idSummaryContainerFl, idUpgradeLevelBtn,
          idUserAvartarIv);
    }
    // Turns the numeric ID left by the break into its full resource name for the message; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, the lookup order above decides which ID this message reports.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
