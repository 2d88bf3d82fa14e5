/*
 * Copies the given countries into its own list, which the grid's adapter reads for count, items
 * and rows; a grid tap and the more view hand results back through one listener. While no listener
 * is set, taps do nothing. The header hides itself whenever its list is empty.
 */
package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.res.IdRes2;
import base.syncbox.model.live.room.CountryListCfgElement;
import lib.basement.databinding.ItemLayoutExplorelivesCountryBinding;
import lib.image.loader.ImageLoader3;

/**
 * The discover page's countries: a grid of them (flag and name), and "more" for all of them.
 */
public class RegionHeaderView extends LinearLayout {

    public interface RegionItemClickListener {
        void onMoreClick();

        void onRegionClick(CountryListCfgElement cfgElement);
    }

    /**
     * The adapter's only data, changed only in setRegionList, which then notifies, so grid and
     * list stay in step.
     */
    private final List<CountryListCfgElement> regions = new ArrayList<>();
    private RegionItemClickListener listener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return regions.size();
        }

        @Override
        public CountryListCfgElement getItem(int position) {
            return regions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again rather than inflated anew; inflating with attach false
            // leaves adding the row to the grid.
            ItemLayoutExplorelivesCountryBinding binding = convertView == null
                    ? ItemLayoutExplorelivesCountryBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : ItemLayoutExplorelivesCountryBinding.bind(convertView);
            CountryListCfgElement region = getItem(position);
            binding.idItemNameTv.setText(region.countryName);
            ImageLoader3.load(region.flag, binding.idItemImgIv);
            return binding.getRoot();
        }
    };

    public RegionHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must be among the inflated children; this runs only when the header is built
        // from XML.
        GridView grid = findViewById(IdRes2.id_grid_view);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // The tapped position indexes the same list the adapter shows, so it yields the
                // country in that cell.
                listener.onRegionClick(regions.get(position));
            }
        });
        findViewById(IdRes2.id_more_tv).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick();
            }
        });
    }

    public void setRegionItemClickListener(RegionItemClickListener listener) {
        this.listener = listener;
    }

    /** The countries shown; none hides the header. */
    public void setRegionList(@Nullable List<CountryListCfgElement> list) {
        // Clears first, so each call replaces the countries rather than adding to them; null
        // leaves the list empty.
        regions.clear();
        if (list != null) {
            regions.addAll(list);
        }
        setVisibility(regions.isEmpty() ? GONE : VISIBLE);
        // Notifies after the copy, so the grid rereads the new count and rows.
        adapter.notifyDataSetChanged();
    }
}
