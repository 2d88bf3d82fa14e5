/*
 * Hosts a three-page pager whose tabs are the store, baggage and shard tab ids, opening on the
 * page index passed in the launching intent and handing the goods extras to the pager adapter.
 * Both a finished shard exchange and a refresh request ask the adapter's current baggage page to
 * reload. Dialog results are routed by request code to the shard page or the baggage page held by
 * the adapter. readIntentExtras runs before the adapter is built, so the adapter receives the
 * extras.
 */
package com.lanvalix.md.mall;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.fragment.listener.RefreshListener;

import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.mall.adapter.StorePagerAdapter;
import com.lanvalix.md.mall.fragments.LiveBaggageFragment;
import com.lanvalix.md.mall.fragments.LiveShardFragment;

import res.base.IdRes2;

import lib.basement.databinding.AcitivtyLiveStoreBinding;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.ViewPagerUtils;
import libx.android.design.viewpager.tablayout.TabLayoutBinder;

public class LiveStoreActivity extends BaseMixToolbarVBActivity<AcitivtyLiveStoreBinding> implements LiveStoreCallback, LiveShardFragment.OnShardExchangeListener, RefreshListener {

    private LibxViewPager viewPager;
    private int goodsId = -1;
    private int priceDay;
    private int goodsType;
    private int pageIndex;
    private StorePagerAdapter pagerAdapter;

    /**
     * Missing extras fall back to -1, except pageIndex, which defaults to 0, so an intent with no
     * extras opens the first page.
     */
    private void readIntentExtras(Intent intent) {
        this.goodsId = intent.getIntExtra("goodsId", -1);
        this.priceDay = intent.getIntExtra("priceday", -1);
        this.goodsType = intent.getIntExtra("type", -1);
        this.pageIndex = intent.getIntExtra("pageIndex", 0);
    }

    @Override
    public void selectTab(int position) {
        ViewPagerUtils.setCurrentItem(viewPager,position);
    }

    /**
     * Positions 0, 1 and 2 map to tab ids in the same order they are given to the TabLayoutBinder;
     * any other position yields -1. For example, a pageIndex of 5 gives -1, and
     * onViewBindingCreated then falls back to position 0.
     */
    public int getTabIdByPosition(int position) {
        int tabId = -1;
        switch (position) {
            case 0:
                tabId = IdRes2.id_tab_store;
                break;

            case 1:
                tabId = IdRes2.id_tab_baggage;
                break;

            case 2:
                tabId = IdRes2.id_tab_shard;
                break;
        }
        return tabId;
    }

    @Override
    protected void onViewBindingCreated(@NonNull AcitivtyLiveStoreBinding binding, @Nullable Bundle savedInstanceState) {
        readIntentExtras(getIntent());

        viewPager=binding.idViewPager;
        int checkId = getTabIdByPosition(pageIndex);
        // The tab ids are listed in the same order getTabIdByPosition uses for positions 0 to 2.
        new TabLayoutBinder(true, IdRes2.id_tab_store, IdRes2.id_tab_baggage, IdRes2.id_tab_shard)
                .setupWith(binding.idTabLayout);

        this.pagerAdapter = new StorePagerAdapter(getSupportFragmentManager(), goodsId, priceDay, goodsType);
        viewPager.setAdapter(pagerAdapter);
        // Selects the tab for the requested page, or the first tab when the index was out of
        // range.
        binding.idTabLayout.setupWithViewPager(viewPager, checkId == -1 ? getTabIdByPosition(0) : checkId);
    }

    @Override
    public void refreshBaggage() {
        // The adapter and its baggage fragment are each checked for null; if either is null,
        // nothing is reloaded.
        if (ObjectUtils.isNotNull(pagerAdapter)) {
            LiveBaggageFragment baggageFragment = pagerAdapter.getBaggageFragment();
            if (ObjectUtils.isNotNull(baggageFragment)) {
                baggageFragment.reloadBaggage();
            }
        }
    }

    @Override
    public void onShardExchanged() {
        // A completed shard exchange refreshes the baggage page through the same path as a refresh
        // request.
        refreshBaggage();
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String tag) {
        // The base handler runs first. Code 731 then goes to the shard page's exchange
        // confirmation, the listed codes go to the baggage page, and other codes get no further
        // handling here.
        super.onDialogResult(requestCode, which, tag);
        // Route dialog results to the shard or baggage page
        switch (requestCode) {
            case 731:
                LiveShardFragment shardFragment = pagerAdapter.getShardFragment();
                if (ObjectUtils.isNotNull(shardFragment)) {
                    shardFragment.onExchangeConfirm(requestCode, which);
                }
                break;

            case 502:
            case 700:
            case 711:
            case 703:
            case 704:
            case 705:
            case 744:
            case 745:
            case 746:
            case 747:
                LiveBaggageFragment fragment = pagerAdapter.getBaggageFragment();
                if (ObjectUtils.isNotNull(fragment)) {
                    fragment.onDialogResult(requestCode, which);
                }
                break;

            default:
                break;
        }
    }
}
