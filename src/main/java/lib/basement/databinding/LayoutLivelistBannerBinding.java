/*
 * Binds the live-list banner layout: a rounded clipping frame as root, a pager indicator and a
 * looping view pager. The root also fills idBannerContainerFl, so only two ids are looked up. If
 * either is missing, bind throws with its name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.viewpager.LoopViewPager;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

public final class LayoutLivelistBannerBinding implements ViewBinding {
  @NonNull
  private final RoundedClipFrameLayout rootView;

  /**
   * Same object as rootView. bind sets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RoundedClipFrameLayout idBannerContainerFl;

  @NonNull
  public final LibxPagerIndicator idBannerSliderSpi;

  @NonNull
  public final LoopViewPager idBannerViewPager;

  private LayoutLivelistBannerBinding(@NonNull RoundedClipFrameLayout rootView,
      @NonNull RoundedClipFrameLayout idBannerContainerFl,
      @NonNull LibxPagerIndicator idBannerSliderSpi, @NonNull LoopViewPager idBannerViewPager) {
    this.rootView = rootView;
    this.idBannerContainerFl = idBannerContainerFl;
    this.idBannerSliderSpi = idBannerSliderSpi;
    this.idBannerViewPager = idBannerViewPager;
  }

  @Override
  @NonNull
  public RoundedClipFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivelistBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the banner is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivelistBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the clipping frame root. Attachment happens
    // only through addView.
    View root = inflater.inflate(LayoutIdRes.layout_livelist_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivelistBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root before id is set. This step makes no lookup, so it cannot reach the
      // missing-view path; it throws ClassCastException only when the root is another class.
      RoundedClipFrameLayout idBannerContainerFl = (RoundedClipFrameLayout) rootView;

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

      return new LayoutLivelistBannerBinding((RoundedClipFrameLayout) rootView,
          idBannerContainerFl, idBannerSliderSpi, idBannerViewPager);
    }
    // id is always assigned here, because every break follows one of the two lookups. For example,
    // if the indicator is present but the pager is absent, the message names
    // IdRes.id_banner_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
