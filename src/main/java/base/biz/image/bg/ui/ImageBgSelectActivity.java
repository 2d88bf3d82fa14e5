/*
 * Base grid screen that lists backgrounds from BgListCache in three columns, marking the one in
 * use; subclasses supply tag, type, click handling and initData. Subclasses must assign
 * refreshLayout before calling super.onViewBindingCreated. A refresh requests the list from
 * ImageBgApi tagged with this page's tag, and onBgLoadResult keeps only results sent for this
 * page.
 */
package base.biz.image.bg.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.click.RecyclerClickListener;

import base.biz.image.bg.utils.ImageBgType;
import base.biz.image.select.utils.GridSpaceDecoration;
import base.common.utils.ObjectUtils;
import base.okhttp.api.biz.service.ImageBgApi;
import base.okhttp.api.biz.service.ImageBgResult;
import base.widget.activity.BaseActivity;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import core.common.cache.BgListCache;

import java.util.List;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;

public abstract class ImageBgSelectActivity<VB extends ViewBinding> extends BaseMixToolbarVBActivity<VB> implements NiceSwipeRefreshLayout.NiceRefreshListener {

    protected PullRefreshLayout refreshLayout;

    protected ImageBgAdapter adapter;

    protected String bgTag;

    protected abstract String getBgTag();

    protected abstract ImageBgType getBgType();

    protected abstract void onItemClick(boolean isEmpty, int position);

    protected abstract void initData();

    private void init() {

        refreshLayout.setNiceRefreshListener(this);
        // Pull-to-refresh and load-more are both disabled; refreshes start only from code.
        refreshLayout.setEnabled(false);

        NiceRecyclerView niceRecyclerView = refreshLayout.getRecyclerView();
        niceRecyclerView.setLoadEnable(false);
        niceRecyclerView.addItemDecoration(new GridSpaceDecoration());
        niceRecyclerView.setSpanCount(3);

        bgTag = getBgTag();
        adapter = new ImageBgAdapter(this, new RecyclerClickListener(this) {
            @Override
            public void onItemClick(RecyclerView l, View v, int position, BaseActivity ctx) {
                // View type 1 marks the empty or add item, and any other type is an image item.
                boolean isEmpty = adapter.getItemViewType(position) == 1;
                ImageBgSelectActivity.this.onItemClick(isEmpty, position);
            }
        }, bgTag);

        niceRecyclerView.setAdapter(adapter);

        List<String> data = BgListCache.getList(getBgType(), false);

        // The cached list is shown only above a minimum size: more than 2 entries for chat, more
        // than 1 for moment. A chat list of 2 shows the empty state, and any other type always
        // does.
        if (data != null
                && ((getBgType() == ImageBgType.BG_CHAT && data.size() > 2)
                || (getBgType() == ImageBgType.BG_MOMENT && data.size() > 1))) {
            adapter.updateDatas(data, false);
        } else {
            refreshLayout.showEmpty();
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState) {

        // Runs before init so getBgTag can use state read from the intent, such as a uid.
        initData();

        init();
    }

    protected void onBgLoadResult(ImageBgResult result) {
        // Skips results sent for other pages and results that arrive before the adapter exists.
        if (result.isSenderEqualTo(getPageTag()) && !ObjectUtils.isNull(adapter)) {
            // On success with an empty grid, the cached list is submitted with the result's error
            // code and message; otherwise a refresh starts.
            if (result.getFlag() && adapter.isEmpty()) {
                PullRefreshLayout.DataLoader dataLoader = PullRefreshLayout.createLoader(true,
                        BgListCache.getList(getBgType(), false));
                dataLoader.bind(refreshLayout, adapter);
                dataLoader.setLoadOptions(true, result.getErrorCode(), result.getErrorMsg());
                dataLoader.submit();
            } else {
                PullRefreshLayout.beginRefresh(refreshLayout);
            }
        }
    }

    @Override
    protected widget.nice.common.toolbar.TitleBarConfig createToolbarConfig() {
        widget.nice.common.toolbar.TitleBarConfig.Builder builder = new widget.nice.common.toolbar.TitleBarConfig.Builder();
        builder.applyDefaults();
        return builder.build();
    }

    /**
     * Left empty because paging is disabled in init.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        ImageBgApi.requestBgList(getPageTag());
    }
}
