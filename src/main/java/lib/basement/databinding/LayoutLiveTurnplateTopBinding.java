/*
 * Wraps the top turnplate layout in a holder whose public fields point at its eight child views,
 * so callers reach them without searching the tree again. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up each child by resource id
 * in a fixed order and fails on the first one that is absent. Callers may also call bind directly
 * on a tree inflated elsewhere, provided its root is a FrameLayout.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.tabbar.TabBarLinearLayout;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveTurnplateTopBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idTabIvLuxury;

  @NonNull
  public final ImageView idTabIvNormal;

  @NonNull
  public final LinearLayout idTabLuxury;

  @NonNull
  public final LinearLayout idTabNormal;

  @NonNull
  public final MicoTextView idTabTvLuxury;

  @NonNull
  public final MicoTextView idTabTvNormal;

  @NonNull
  public final TabBarLinearLayout idTabbarlinearlayout;

  @NonNull
  public final ImageView ivTopBackground;

  private LayoutLiveTurnplateTopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idTabIvLuxury, @NonNull ImageView idTabIvNormal,
      @NonNull LinearLayout idTabLuxury, @NonNull LinearLayout idTabNormal,
      @NonNull MicoTextView idTabTvLuxury, @NonNull MicoTextView idTabTvNormal,
      @NonNull TabBarLinearLayout idTabbarlinearlayout, @NonNull ImageView ivTopBackground) {
    this.rootView = rootView;
    this.idTabIvLuxury = idTabIvLuxury;
    this.idTabIvNormal = idTabIvNormal;
    this.idTabLuxury = idTabLuxury;
    this.idTabNormal = idTabNormal;
    this.idTabTvLuxury = idTabTvLuxury;
    this.idTabTvNormal = idTabTvNormal;
    this.idTabbarlinearlayout = idTabbarlinearlayout;
    this.ivTopBackground = ivTopBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTurnplateTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTurnplateTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent shape the root's layout params without adding it,
    // and the addView below attaches it only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_turnplate_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTurnplateTopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that returned null.
    int id;
    // Any null lookup breaks out of this block; the return inside it runs only when all eight
    // views are found.
    missingId: {
      id = IdRes.id_tab_iv_luxury;
      ImageView idTabIvLuxury = (ImageView) rootView.findViewById(id);
      if (idTabIvLuxury == null) {
        break missingId;
      }

      id = IdRes.id_tab_iv_normal;
      ImageView idTabIvNormal = (ImageView) rootView.findViewById(id);
      if (idTabIvNormal == null) {
        break missingId;
      }

      id = IdRes.id_tab_luxury;
      LinearLayout idTabLuxury = (LinearLayout) rootView.findViewById(id);
      if (idTabLuxury == null) {
        break missingId;
      }

      id = IdRes.id_tab_normal;
      LinearLayout idTabNormal = (LinearLayout) rootView.findViewById(id);
      if (idTabNormal == null) {
        break missingId;
      }

      id = IdRes.id_tab_tv_luxury;
      MicoTextView idTabTvLuxury = (MicoTextView) rootView.findViewById(id);
      if (idTabTvLuxury == null) {
        break missingId;
      }

      id = IdRes.id_tab_tv_normal;
      MicoTextView idTabTvNormal = (MicoTextView) rootView.findViewById(id);
      if (idTabTvNormal == null) {
        break missingId;
      }

      id = IdRes.id_tabbarlinearlayout;
      TabBarLinearLayout idTabbarlinearlayout = (TabBarLinearLayout) rootView.findViewById(id);
      if (idTabbarlinearlayout == null) {
        break missingId;
      }

      id = IdRes.iv_top_background;
      ImageView ivTopBackground = (ImageView) rootView.findViewById(id);
      if (ivTopBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutLiveTurnplateTopBinding((FrameLayout) rootView, idTabIvLuxury, idTabIvNormal,
          idTabLuxury, idTabNormal, idTabTvLuxury, idTabTvNormal, idTabbarlinearlayout,
          ivTopBackground);
    }
    // Turns the numeric id into its resource name, such as one ending in id/iv_top_background, so
    // the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
