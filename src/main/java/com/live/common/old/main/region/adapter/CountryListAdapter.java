/*
 * Binds each country config element to an inflated row. The shared click listener is attached
 * once, when the holder is made. On each bind, the row takes the country as its tag, shows the
 * country's name and loads its flag image. A listener that reads the tag therefore gets the
 * country the row shows now, even after the row has been recycled for another position.
 */
package com.live.common.old.main.region.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.syncbox.model.live.room.CountryListCfgElement;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.databinding.ItemLayoutExplorelivesCountryBinding;
import lib.image.loader.ImageLoader3;

/**
 * The countries whose rooms can be listed, each with its flag and name; a tap reaches the click
 * listener with the country as the row's tag.
 */
public class CountryListAdapter extends BaseRecyclerAdapter<CountryListAdapter.CountryHolder, CountryListCfgElement> {

    static class CountryHolder extends RecyclerView.ViewHolder {
        final ItemLayoutExplorelivesCountryBinding binding;

        CountryHolder(ItemLayoutExplorelivesCountryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CountryListAdapter(Context context, @Nullable View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CountryHolder holder = new CountryHolder(ItemLayoutExplorelivesCountryBinding.inflate(mInflater, parent, false));
        // This is set per holder, not per bind, because the tag set in onBindViewHolder tells the
        // listener which country was tapped. A null listener leaves the row with no click handler.
        holder.itemView.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder holder, int position) {
        CountryListCfgElement country = getItem(position);
        holder.itemView.setTag(country);
        holder.binding.idItemNameTv.setText(country.countryName);
        ImageLoader3.load(country.flag, holder.binding.idItemImgIv);
    }
}
