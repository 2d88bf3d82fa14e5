/*
 * Shows shards in a two-column grid and handles exchanging them or opening their links. Tapping a
 * NORMAL shard opens ShardExchangeDialog. A positive answer with request code 731 sends the
 * exchange for that dialog's shard id. A successful exchange result updates the shard in the
 * adapter, notifies the listener, posts MallRefreshEvent and shows a success dialog. A LINK shard
 * opens its link, and if it opened, the list refreshes on the next onResume.
 */
package com.lanvalix.md.mall.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.common.utils.ClickUtil;
import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.FragmentExchangeHandler;
import base.okhttp.api.secure.biz.handler.FragmentQueryHandler;
import base.okhttp.api.secure.biz.service.ApiFragmentService;
import base.sys.link.LinkOpener;
import base.widget.activity.BaseActivity;

import com.lanvalix.md.dialog.GoodsDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.mall.adapter.ShardAdapter;
import com.lanvalix.md.mall.dialog.ShardExchangeDialog;
import com.lanvalix.md.mall.event.MallRefreshEvent;
import com.lanvalix.md.mall.model.ShardInfo;

import event.bus.annotation.EventSubscribe;

import java.util.List;

import lib.basement.R;
import lib.basement.databinding.FragmentLiveStoreBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * <p> 直播间 - 碎片界面
 */
public class LiveShardFragment extends BaseMallFragment<FragmentLiveStoreBinding> implements View.OnClickListener {

    /**
     * Host activity or parent fragment callback, told only after a successful exchange.
     */
    public interface OnShardExchangeListener {
        void onShardExchanged();
    }

    private OnShardExchangeListener shardListener;
    private ShardAdapter shardAdapter;
    private ShardExchangeDialog exchangeDialog;
    /**
     * Set from LinkOpener.open's return value and consumed once in onResume.
     */
    private boolean needsRefresh;

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.string_live_shred);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        // The activity takes precedence. The parent fragment is checked only when the activity is
        // not a listener. With neither, the listener stays null and exchanges notify nobody.
        if (activity instanceof OnShardExchangeListener) {
            shardListener = (OnShardExchangeListener) activity;
        }

        if (ObjectUtils.isNull(shardListener)) {
            Fragment parent = getParentFragment();
            if (ObjectUtils.isNotNull(parent) && parent instanceof OnShardExchangeListener) {
                shardListener = (OnShardExchangeListener) parent;
            }
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentLiveStoreBinding binding,
                                        @Nullable Bundle savedInstanceState,
                                        @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
        final View view = binding.getRoot();
        // 空页面的提示语
        TextView textView = view.findViewById(R.id.id_livestore_empty_tv);
        TextViewUtils.setText(textView, R.string.string_livestore_shard_empty_tips);

        NiceRecyclerView recyclerView = swipeLayout.getRecyclerView();
        // Load-more is off, because each query returns the whole shard list.
        recyclerView.setLoadEnable(false);
        recyclerView.addItemDecoration(getShardDecoration());
        recyclerView.useGridLayout(2);
        shardAdapter = new ShardAdapter(getContext(), this);
        recyclerView.setAdapter(shardAdapter);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast after the previous one are dropped.
        if (ClickUtil.isFastClick()) {
            return;
        }
        ShardInfo shardInfo = ViewUtil.getViewTag(v, ShardInfo.class);
        // Views with no ShardInfo tag are ignored.
        if (ObjectUtils.isNull(shardInfo)) {
            return;
        }
        switch (shardInfo.getShardType()) {
            case NORMAL:
                // Created on first use and reused for later shards.
                if (ObjectUtils.isNull(exchangeDialog)) {
                    exchangeDialog = new ShardExchangeDialog();
                }
                exchangeDialog.showForShard(getChildFragmentManager(), shardInfo);
                break;
            case LINK:
                needsRefresh = LinkOpener.open(getActivity(), shardInfo.getShardLink());
                break;
        }
    }

    @EventSubscribe
    public void onFragmentExchangeHandler(FragmentExchangeHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // Loading is hidden for every own result. A result without shard info ends here, with no
        // toast.
        showLoading(false, true);
        if (ObjectUtils.isNotNull(result.getShardInfo())) {
            ShardInfo shardInfo = result.getShardInfo();
            // The dialog is asked to dismiss only while visible, and dismissIfSame is given both
            // the shard and the success flag.
            if (ObjectUtils.isNotNull(exchangeDialog) && exchangeDialog.isVisible()) {
                exchangeDialog.dismissIfSame(shardInfo, result.getFlag());
            }

            if (result.getFlag()) {
                shardAdapter.updateShard(shardInfo);
                if (ObjectUtils.isNotNull(shardListener)) {
                    shardListener.onShardExchanged();
                }
                // Posted with 0 after each successful exchange, alongside the listener call.
                MallRefreshEvent.post(0);
                /**
                 * 直播间兑换碎片成功之后弹窗展示
                 */
                GoodsDialogs.showShardExchangeSuccess((BaseActivity) getActivity(), shardInfo.getShardName());
            } else {
                ToastUtils.showToast(R.string.string_game_coin_exchange_failed);
            }
        }
    }

    @EventSubscribe
    public void onFragmentQueryHandler(FragmentQueryHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (ObjectUtils.isNotNull(swipeLayout, shardAdapter)) {
            // On failure, Failed is shown only when the adapter is empty, so an already loaded
            // grid stays visible.
            if (result.getFlag()) {
                List<ShardInfo> shardInfos = result.getShardInfos();

                // Success always goes through finishRefresh and postData, even when no refresh is showing.
                swipeLayout.finishRefresh();
                swipeLayout.postData(new NiceSwipeRefreshLayout.DataCallback<List<ShardInfo>>(shardInfos) {
                    @Override
                    protected void onData(List<ShardInfo> dataList) {
                        // The null checks are repeated because this callback runs through postData
                        // rather than here.
                        if (ObjectUtils.isNotNull(swipeLayout, shardAdapter)) {
                            swipeLayout.finishRefresh();
                            shardAdapter.updateDatas(dataList, false);

                            // A null or empty list shows the Empty state with the tip text set in
                            // onViewBindingCreated.
                            if (ObjectUtils.isEmpty(dataList)) {
                                swipeLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                            } else {
                                swipeLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                            }
                        }
                    }
                });
            } else {
                swipeLayout.finishRefresh();
                if (shardAdapter.isEmpty()) {
                    swipeLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Each refresh queries the full list under this page's tag. onFragmentQueryHandler picks
        // up the result.
        ApiFragmentService.queryShards(getPageTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean refresher = needsRefresh;
        // 使用之后置为false，否则会导致多次触发刷新
        needsRefresh = false;
        if (refresher && ObjectUtils.isNotNull(swipeLayout)) {
            swipeLayout.startRefresh();
        }
    }

    public void onExchangeConfirm(int requestCode, DialogWhich which) {
        // Only code 731 is handled, and only a positive answer while the exchange dialog is
        // visible sends a request.
        if (requestCode == 731) {
            if (which == DialogWhich.DIALOG_POSITIVE
                    && ObjectUtils.isNotNull(exchangeDialog) && exchangeDialog.isVisible()) {
                String shardId = exchangeDialog.getShardId();
                // An empty shard id shows the failure toast without calling the server.
                if (ObjectUtils.isNotEmptyString(shardId)) {
                    showLoading(true, true);
                    ApiFragmentService.exchangeShard(getPageTag(), shardId);
                } else {
                    ToastUtils.showToast(R.string.string_game_coin_exchange_failed);
                }
            }
        }
    }
}
