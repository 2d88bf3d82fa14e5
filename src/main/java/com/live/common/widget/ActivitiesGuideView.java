/*
 * Shows a looping pager of live-room activity banners, each either a WebView page or an image, and
 * forwards taps with the banner's model to a RoomGuideListener. setActivities builds a new adapter
 * for each list and hides the whole view for an empty one. The pager's auto-play is stopped while
 * data changes and follows the view's visibility. The adapter records every WebView it creates so
 * release can destroy them.
 */
package com.live.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import base.common.utils.CollectionUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.room.LiveRoomActivityModel;
import base.sys.web.WebLoadClient;
import base.sys.web.WebViewHelper;
import base.sys.web.WebViewUtils;

import com.live.common.ui.guide.RoomGuideListener;

import lib.image.loader.ImageLoader3;

import resources.live.IdRes2;
import resources.live.LayoutRes2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import libx.android.design.viewpager.LoopViewPager;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class ActivitiesGuideView extends LinearLayout implements View.OnClickListener {

    //region 实例创建
    public ActivitiesGuideView(Context context) {
        super(context);
    }

    public ActivitiesGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivitiesGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //endregion

    // 视图尺寸改变
    public void updateSize(boolean linearLayout) {
        // 60 dp when linearLayout is true, 80 dp otherwise; the indicator is hidden in both cases.
        int size = ResourceUtils.dpToPx(linearLayout ? 60f : 80f);
        ViewUtil.setViewSize(guidePager, size, size, true);
        ViewVisibleUtils.setVisibleGone(pagerIndicator, false);
    }

    // 设置activity池, activities为空时隐藏view
    public void setActivities(List<LiveRoomActivityModel> datas) {
        WebViewUtils.resetWebState();
        // Auto-play is stopped before the adapter is replaced and restarted only when there is
        // something to show.
        guidePager.stop();
        if (ObjectUtils.isEmpty(datas)) {
            // A null or empty list detaches the adapter and hides the view.
            guidePager.setAdapter(null);
            ViewVisibleUtils.setVisibleGone(ActivitiesGuideView.this, false);
            return;
        }
        ViewVisibleUtils.setVisibleGone(ActivitiesGuideView.this, true);
        guidePageAdapter = new GuidePagerAdapter(getContext(), datas, this);
        guidePager.setAdapter(guidePageAdapter);
        pagerIndicator.setupWithViewPager(guidePager);
        guidePager.start();
    }

    // 触摸事件分发
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, parents are asked not to intercept, so swipes stay with the pager.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true);
        }
        super.dispatchTouchEvent(ev);
        // Returns true whatever the children return, so this view keeps receiving the rest of
        // every gesture that starts on it.
        return true;
    }

    // 释放资源
    public void release() {
        if (ObjectUtils.nonNull(guidePageAdapter)) {
            // Destroys the WebViews recorded by the current adapter before dropping the reference
            // to it.
            guidePageAdapter.releaseWebViews();
        }
        guidePageAdapter = null;
    }

    // 按钮点击
    @Override
    public void onClick(View view) {
        // The model is the tag set on each item root in createItemView; the listener is called
        // only when both the model and the listener are non-null.
        LiveRoomActivityModel model = ViewUtil.getViewTag(view, LiveRoomActivityModel.class);
        if (ObjectUtils.isNotNull(model, roomGuideListener)) {
            roomGuideListener.onGuideClick(view, model);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        // Both views are null until this point.
        guidePager = (LoopViewPager) findViewById(IdRes2.guide_view_pager);
        pagerIndicator = (LibxPagerIndicator) findViewById(IdRes2.pager_indicator);
    }

    // 可见性改变
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Can run before inflation has finished, hence the null check; auto-play runs only while
        // the view is visible.
        if (ObjectUtils.isNotNull(guidePager)) {
            if (visibility != VISIBLE) {
                guidePager.stop();
            } else {
                guidePager.start();
            }
        }
    }

    // 设置监听
    public void setOnRoomGuideListener(RoomGuideListener listener) {
        roomGuideListener = listener;
    }

    private GuidePagerAdapter guidePageAdapter;
    private LoopViewPager guidePager;
    private RoomGuideListener roomGuideListener;
    private LibxPagerIndicator pagerIndicator;

    private static class GuidePagerAdapter extends PagerAdapter implements LoopViewPager.LoopPagerAdapter {
        /**
         * The adapter keeps its own list, so later changes to the caller's list do not change
         * getCount.
         */
        List<LiveRoomActivityModel> models = new ArrayList<>();
        /**
         * Every WebView created for an item, kept until releaseWebViews; destroyLoopItem only
         * removes a page from the container.
         */
        HashSet<WebView> webViews = new HashSet<>();
        OnClickListener clickListener;
        LayoutInflater inflater;

        GuidePagerAdapter(Context context, List<LiveRoomActivityModel> list, OnClickListener listener) {
            inflater = LayoutInflater.from(context);
            clickListener = listener;
            CollectionUtils.addAll(models, list);
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Items are their own root views, because instantiateLoopItem returns the view it
            // adds.
            return view == o;
        }

        @Override
        public void destroyLoopItem(@NonNull ViewGroup container, int position, long id, @NonNull Object o, boolean reload) {
            container.removeView((View) o);
        }

        @NonNull
        @Override
        public Object instantiateLoopItem(@NonNull ViewGroup container, int position, long id, @Nullable Object o) {
            View layout;
            // A view passed back by the loop pager is reattached as it is instead of building a
            // new one.
            if (o instanceof View) {
                layout = (View) o;
            } else {
                LiveRoomActivityModel model = models.get(position);
                layout = createItemView(inflater, container, model, clickListener, webViews);
            }

            container.addView(layout);
            return layout;
        }

        @Override
        public long getItemId(int position) {
            return libx.android.design.viewpager.LoopAdapterDefaults.getItemId(this, position);
        }

        void releaseWebViews() {
            for (WebView webView : webViews) {
                WebViewHelper.destroyWebView(webView);
            }
        }
    }

    // 创建Item视图
    private static View createItemView(@NonNull LayoutInflater inflater, ViewGroup parent, LiveRoomActivityModel model,
                                       OnClickListener listener, HashSet<WebView> webViews) {
        // Type 2 selects the web layout; any other type uses the image layout.
        boolean isWeb = model.type == 2;
        View layout = isWeb ? inflater.inflate(LayoutRes2.layout_liveroom_banner_web, parent, false)
                : inflater.inflate(LayoutRes2.layout_liveroom_banner_image, parent, false);
        // This tag is what onClick reads back to find the model.
        ViewUtil.setTag(layout, model);
        ViewUtil.setOnClickListener(listener, layout);
        if (isWeb) {
            WebView guideWebView = (WebView) layout.findViewById(IdRes2.wv_activities_guide);
            webViews.add(guideWebView);
            // A transparent background with zero alpha lets the banner show over the room, and
            // scrollbars are turned off.
            guideWebView.setBackgroundColor(Color.TRANSPARENT);
            guideWebView.getBackground().setAlpha(0);
            guideWebView.setHorizontalScrollBarEnabled(false);
            guideWebView.setVerticalScrollBarEnabled(false);
            WebSettings settings = WebViewUtils.setupWebSettings(guideWebView);
            // Wide viewport together with overview mode scales the page to fit the WebView's
            // width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            WebViewHelper.loadUrl(guideWebView, model.url);
            guideWebView.setWebViewClient(new WebLoadClient() {
                @Override
                public void onLoadResult(WebView webView, boolean isDark) {
                    // The page is shown only when isDark is true; otherwise it is hidden and
                    // cleared.
                    ViewVisibleUtils.setVisibleGone(webView, isDark);
                    if (!isDark) {
                        WebViewUtils.clearWebView(webView);
                    }
                }
            });
        } else {
            MicoImageView guideImageView = (MicoImageView) layout.findViewById(IdRes2.iv_activities_guide);
            ImageLoader3.displayImage(model.url, guideImageView);
        }
        return layout;
    }

}
