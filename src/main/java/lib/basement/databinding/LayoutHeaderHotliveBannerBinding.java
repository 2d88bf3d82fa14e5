/*
 * Binds the header banner layout, whose root is a LiveListBannerView, to typed references: a pager
 * indicator, a looping view pager, an included empty-icon layout, an empty-state row and text, a
 * ratio container and a ViewStub. bind checks seven ids in a fixed order and stops at the first
 * absent one, throwing with its resource name. The included layout is wrapped by
 * LayoutTopbannerEmptyIconBinding.bind, so its own children are checked as well. The ViewStub is
 * stored before it is inflated, and once inflated a ViewStub removes itself from the hierarchy.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.LiveListBannerView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import libx.android.design.viewpager.LoopViewPager;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

import widget.ui.ratio.RatioFrameLayout;
import widget.ui.textview.MicoTextView;

public final class LayoutHeaderHotliveBannerBinding implements ViewBinding {
  @NonNull
  private final LiveListBannerView rootView;

  @NonNull
  public final LibxPagerIndicator bannerIndicator;

  @NonNull
  public final LoopViewPager idBannerViewPager;

  /**
   * Nested binding for the included empty-icon layout rather than a raw view; its children are
   * reached through it.
   */
  @NonNull
  public final LayoutTopbannerEmptyIconBinding idEmptyIconIv;

  @NonNull
  public final LinearLayout idHeaderEmptyLl;

  @NonNull
  public final RatioFrameLayout idIdBannerContainerRfl;

  @NonNull
  public final MicoTextView livelistEmptyTv;

  @NonNull
  public final ViewStub vsLiveGameH5Enter;

  private LayoutHeaderHotliveBannerBinding(@NonNull LiveListBannerView rootView,
      @NonNull LibxPagerIndicator bannerIndicator, @NonNull LoopViewPager idBannerViewPager,
      @NonNull LayoutTopbannerEmptyIconBinding idEmptyIconIv,
      @NonNull LinearLayout idHeaderEmptyLl, @NonNull RatioFrameLayout idIdBannerContainerRfl,
      @NonNull MicoTextView livelistEmptyTv, @NonNull ViewStub vsLiveGameH5Enter) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.idBannerViewPager = idBannerViewPager;
    this.idEmptyIconIv = idEmptyIconIv;
    this.idHeaderEmptyLl = idHeaderEmptyLl;
    this.idIdBannerContainerRfl = idIdBannerContainerRfl;
    this.livelistEmptyTv = livelistEmptyTv;
    this.vsLiveGameH5Enter = vsLiveGameH5Enter;
  }

  @Override
  @NonNull
  public LiveListBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderHotliveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderHotliveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutRes2.layout_header_hotlive_banner, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutHeaderHotliveBannerBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, on a break, it names exactly the view that was
    // missing; the check order therefore decides which id is reported when several are absent.
    int id;
    missingId: {
      id = IdRes2.banner_indicator;
      LibxPagerIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = IdRes2.id_banner_view_pager;
      LoopViewPager idBannerViewPager = rootView.findViewById(id);
      if (idBannerViewPager == null) {
        break missingId;
      }

      id = IdRes2.id_empty_icon_iv;
      // Looked up as a plain View because it is an included layout; the nested bind below checks
      // its contents and may throw its own missing-id error before the remaining ids here are
      // checked.
      View idEmptyIconIv = rootView.findViewById(id);
      if (idEmptyIconIv == null) {
        break missingId;
      }
      LayoutTopbannerEmptyIconBinding binding_idEmptyIconIv = LayoutTopbannerEmptyIconBinding.bind(idEmptyIconIv);

      id = IdRes2.id_header_empty_ll;
      LinearLayout idHeaderEmptyLl = rootView.findViewById(id);
      if (idHeaderEmptyLl == null) {
        break missingId;
      }

      id = IdRes2.id_id_banner_container_rfl;
      RatioFrameLayout idIdBannerContainerRfl = rootView.findViewById(id);
      if (idIdBannerContainerRfl == null) {
        break missingId;
      }

      id = IdRes2.livelist_empty_tv;
      MicoTextView livelistEmptyTv = rootView.findViewById(id);
      if (livelistEmptyTv == null) {
        break missingId;
      }

      id = IdRes2.vs_live_game_h5_enter;
      ViewStub vsLiveGameH5Enter = rootView.findViewById(id);
      if (vsLiveGameH5Enter == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to LiveListBannerView, which fails with
      // ClassCastException if the layout root is another type.
      return new LayoutHeaderHotliveBannerBinding((LiveListBannerView) rootView, bannerIndicator,
          idBannerViewPager, binding_idEmptyIconIv, idHeaderEmptyLl, idIdBannerContainerRfl,
          livelistEmptyTv, vsLiveGameH5Enter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
