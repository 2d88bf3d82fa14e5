/*
 * Header for a live list that shows an auto-playing operations banner pager, an H5 game entry and
 * an empty spacer view. setupData shows each section only when its list has items, inflating the
 * H5 entry from a ViewStub the first time it is needed. The spacer is left to callers through
 * updateEmptyView and setEmptyViewVisible, except that setupData hides it when both lists are
 * empty. Listeners from setClickListener are read when the adapter or the H5 entry is created, so
 * they must be set before setupData.
 */
package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.game.LiveGameH5Entry;
import base.syncbox.model.live.opt.LiveOpBannerItem;

import com.live.game.ui.widget.LiveGameH5EnterView;

import feature.live.list.banner.ui.adapter.BannerPagerAdapter;

import resources.live.IdRes2;

import java.util.List;

import libx.android.design.viewpager.LoopViewPager;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

import widget.ui.view.utils.ViewVisibleUtils;

public class LiveListBannerView extends LinearLayout {

    //region 实例创建
    public LiveListBannerView(@NonNull Context context) {
        super(context);
    }

    public LiveListBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveListBannerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        bannerPager = (LoopViewPager) findViewById(IdRes2.id_banner_view_pager);
        bannerIndicator = (LibxPagerIndicator) findViewById(IdRes2.banner_indicator);
        bannerContainer = findViewById(IdRes2.id_id_banner_container_rfl);
        h5EnterStub = (ViewStub) findViewById(IdRes2.vs_live_game_h5_enter);
        emptyView = findViewById(IdRes2.id_header_empty_ll);
        // The indicator is bound to the pager once here; later setupData calls only replace the
        // pager adapter.
        bannerIndicator.setupWithViewPager(bannerPager);
    }

    // 更新空视图
    public void updateEmptyView() {
        boolean hasBanner = bannerContainer.getVisibility() == View.VISIBLE;
        boolean hasH5Enter = ObjectUtils.isNotNull(h5EnterView) && h5EnterView.getVisibility() == View.VISIBLE;
        // The empty view is shown when exactly one of the banner and the H5 entry is visible, and
        // hidden when both or neither are.
        if ((hasBanner && !hasH5Enter) || (!hasBanner && hasH5Enter)) {
            ViewVisibleUtils.setVisibleGone(emptyView, true);
        } else {
            ViewVisibleUtils.setVisibleGone(emptyView, false);
        }
    }

    public void setClickListener(OnClickListener listener, LiveGameH5EnterView.ItemClickListener h5Listener) {
        // Read by setupData; the H5 entry's listener is applied only when the stub is inflated, so
        // changing it afterwards does not reach an entry that already exists.
        itemClickListener = listener;
        h5EnterListener = h5Listener;
    }

    public void setEmptyViewVisible(boolean isShow) {
        ViewVisibleUtils.setVisibleGone(emptyView, isShow);
    }

    public void setupData(List<LiveOpBannerItem> bannerItems, List<LiveGameH5Entry> h5Items) {
        boolean isBannerListEmpty = ObjectUtils.isEmpty(bannerItems);
        boolean isH5ItemsEmpty = ObjectUtils.isEmpty(h5Items);

        // Auto-play is stopped before the adapter changes and restarted only when there are
        // banners.
        stopBanner();

        // 【运营banner位】
        ViewVisibleUtils.setVisibleGone(bannerContainer, !isBannerListEmpty);
        if (!isBannerListEmpty) {
            // With a single banner the indicator becomes INVISIBLE rather than GONE, so it keeps
            // its space.
            ViewVisibleUtils.setVisibleInvisible(bannerIndicator, ObjectUtils.sizeOf(bannerItems) > 1);
            bannerPager.setAdapter(new BannerPagerAdapter(bannerItems, itemClickListener));
            startBanner();
        }

        // 【H5游戏入口】
        if (!isH5ItemsEmpty && ObjectUtils.isNotNull(h5EnterStub)) {
            ViewStub stub = h5EnterStub;
            // Nulling the stub first makes this inflation run only once; later calls reuse
            // h5EnterView.
            h5EnterStub = null;
            h5EnterView = (LiveGameH5EnterView) stub.inflate();
            h5EnterView.setLiveGameH5EnterClickListener(h5EnterListener);
        }
        // h5EnterView is still null here until the first non-empty H5 list has inflated it.
        ViewVisibleUtils.setVisibleGone(h5EnterView, !isH5ItemsEmpty);
        if (!isH5ItemsEmpty && ObjectUtils.isNotNull(h5EnterView)) {
            h5EnterView.setLiveGameH5EnterDatas(h5Items);
        }

        //隐藏空视图
        if (isBannerListEmpty && isH5ItemsEmpty) {
            // Only the case where both lists are empty touches the empty view; in other cases it
            // keeps its current state.
            ViewVisibleUtils.setVisibleGone(emptyView, false);
        }
    }
    //endregion

    //region 视图
    private View emptyView;
    private View bannerContainer;
    private LoopViewPager bannerPager;
    private LibxPagerIndicator bannerIndicator;
    private ViewStub h5EnterStub;
    private LiveGameH5EnterView h5EnterView;
    //endregion

    //region 监听事件
    private OnClickListener itemClickListener;
    private LiveGameH5EnterView.ItemClickListener h5EnterListener;
    //endregion

    // 开始播放
    public void startBanner() {
        // bannerPager is null before inflation and in edit mode, so both start and stop check it.
        if (null != bannerPager) {
            bannerPager.start();
        }
    }

    // 停止播放
    public void stopBanner() {
        if (null != bannerPager) {
            bannerPager.stop();
        }
    }

}
