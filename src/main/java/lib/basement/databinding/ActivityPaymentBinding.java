/*
 * Binds the activity_payment layout to typed final fields. inflate builds the tree, optionally
 * adds it to a parent, and passes the root to bind. bind resolves eight required children by id,
 * stores them with the root, and reuses the root itself as llPayRoot instead of searching for it.
 * The root must be a LinearLayout, and any missing id makes bind throw instead of returning a
 * partial binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.toolbar.LibxToolbar;
import libx.android.design.viewpager.LoopViewPager;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.textview.MicoTextView;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolbarMenu;

  @NonNull
  public final LibxFrameLayout idBannerContainer;

  @NonNull
  public final FrameLayout idBannerContainerFl;

  @NonNull
  public final LibxPagerIndicator idBannerSliderSpi;

  @NonNull
  public final LoopViewPager idBannerViewPager;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxTabLayout idTabLayout;

  /**
   * Holds the same LinearLayout as rootView: bind assigns the cast root here rather than finding a
   * separate child.
   */
  @NonNull
  public final LinearLayout llPayRoot;

  @NonNull
  public final MicoTextView tvToolbarMenu;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flToolbarMenu,
      @NonNull LibxFrameLayout idBannerContainer, @NonNull FrameLayout idBannerContainerFl,
      @NonNull LibxPagerIndicator idBannerSliderSpi, @NonNull LoopViewPager idBannerViewPager,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxTabLayout idTabLayout,
      @NonNull LinearLayout llPayRoot, @NonNull MicoTextView tvToolbarMenu) {
    this.rootView = rootView;
    this.flToolbarMenu = flToolbarMenu;
    this.idBannerContainer = idBannerContainer;
    this.idBannerContainerFl = idBannerContainerFl;
    this.idBannerSliderSpi = idBannerSliderSpi;
    this.idBannerViewPager = idBannerViewPager;
    this.idFixedToolbar = idFixedToolbar;
    this.idTabLayout = idTabLayout;
    this.llPayRoot = llPayRoot;
    this.tvToolbarMenu = tvToolbarMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if id_banner_slider_spi
    // is absent, the first three lookups succeed, id is reassigned to IdRes.id_banner_slider_spi,
    // and the break carries that value to the exception below.
    missingId: {
      id = IdRes.fl_toolbar_menu;
      FrameLayout flToolbarMenu = rootView.findViewById(id);
      if (flToolbarMenu == null) {
        break missingId;
      }

      id = IdRes.id_banner_container;
      LibxFrameLayout idBannerContainer = rootView.findViewById(id);
      if (idBannerContainer == null) {
        break missingId;
      }

      id = IdRes.id_banner_container_fl;
      FrameLayout idBannerContainerFl = rootView.findViewById(id);
      if (idBannerContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_banner_slider_spi;
      LibxPagerIndicator idBannerSliderSpi = rootView.findViewById(id);
      if (idBannerSliderSpi == null) {
        break missingId;
      }

      id = IdRes.id_banner_view_pager;
      LoopViewPager idBannerViewPager = rootView.findViewById(id);
      if (idBannerViewPager == null) {
        break missingId;
      }

      id = IdRes.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes.id_tab_layout;
      LibxTabLayout idTabLayout = rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException at this point, before tv_toolbar_menu is checked.
      LinearLayout llPayRoot = (LinearLayout) rootView;

      id = IdRes.tv_toolbar_menu;
      MicoTextView tvToolbarMenu = rootView.findViewById(id);
      if (tvToolbarMenu == null) {
        break missingId;
      }

      // The root goes in twice, once as the private root returned by getRoot and once as
      // llPayRoot.
      return new ActivityPaymentBinding((LinearLayout) rootView, flToolbarMenu, idBannerContainer,
          idBannerContainerFl, idBannerSliderSpi, idBannerViewPager, idFixedToolbar, idTabLayout,
          llPayRoot, tvToolbarMenu);
    }
    // Reached only through a break, with id naming the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply only layout params; the view is added
    // separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
