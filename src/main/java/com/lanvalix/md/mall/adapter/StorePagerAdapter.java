/*
 * Builds the mall's three pages by position: 1 is the backpack, 2 the shards, and every other
 * position the store. The store page receives the requested goods id, price days and type as
 * arguments. The adapter keeps references to the backpack and shard fragments as they are placed,
 * so the screen can reach them later. Both getters return null until that page has been
 * instantiated.
 */
package com.lanvalix.md.mall.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvalix.md.mall.fragments.LiveBaggageFragment;
import com.lanvalix.md.mall.fragments.LiveShardFragment;
import com.lanvalix.md.mall.fragments.LiveStoreFragment;

/**
 * The mall's pages: the store (opening the purchase of the goods asked for, if any), the backpack
 * and the shards.
 */
public class StorePagerAdapter extends FragmentPagerAdapter {

    private final int goodsId;
    private final int priceDay;
    private final int goodsType;
    private LiveBaggageFragment baggageFragment;
    private LiveShardFragment shardFragment;

    public StorePagerAdapter(@NonNull FragmentManager fm, int goodsId, int priceDay, int goodsType) {
        // Only the page on screen is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.goodsId = goodsId;
        this.priceDay = priceDay;
        this.goodsType = goodsType;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0, and any position out of range, falls through to the store.
        if (position == 1) {
            return new LiveBaggageFragment();
        }
        if (position == 2) {
            return new LiveShardFragment();
        }
        LiveStoreFragment store = new LiveStoreFragment();
        // A new Bundle is made on each call, so each store fragment owns its own arguments.
        Bundle args = new Bundle();
        args.putInt("goodsId", goodsId);
        args.putInt("priceday", priceDay);
        args.putInt("type", goodsType);
        store.setArguments(args);
        return store;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may return a fragment that the FragmentManager already holds, for example
        // after a configuration change, without calling getItem. The references are therefore
        // taken here rather than in getItem.
        Object page = super.instantiateItem(container, position);
        if (page instanceof LiveBaggageFragment) {
            baggageFragment = (LiveBaggageFragment) page;
        } else if (page instanceof LiveShardFragment) {
            shardFragment = (LiveShardFragment) page;
        }
        return page;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Nullable
    public LiveBaggageFragment getBaggageFragment() {
        return baggageFragment;
    }

    @Nullable
    public LiveShardFragment getShardFragment() {
        return shardFragment;
    }
}
