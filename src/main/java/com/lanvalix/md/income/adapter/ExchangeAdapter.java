/*
 * Lists diamond-to-coin exchange options for an AdapterView from its own copy of the last list
 * given to updateData, each drawn in the exchange item layout with coins and diamonds as plain
 * numbers.
 */
package com.lanvalix.md.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvalix.md.income.model.DiamondExchange;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ItemExchangeBinding;

/**
 * The exchange options of the exchange page: the coins each one gives for its diamonds.
 */
public class ExchangeAdapter extends BaseAdapter {

    private final Context context;
    private final List<DiamondExchange> items = new ArrayList<>();

    public ExchangeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given options in place of the old ones; null clears the list, and the view is
     * told to redraw.
     */
    public void updateData(List<DiamondExchange> exchanges) {
        items.clear();
        if (exchanges != null) {
            items.addAll(exchanges);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DiamondExchange getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place, not the option in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row's views when there is one.
        ItemExchangeBinding binding = convertView == null
                ? ItemExchangeBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemExchangeBinding.bind(convertView);
        DiamondExchange exchange = getItem(position);
        binding.tvExchangeCoins.setText(String.valueOf(exchange.getPrice()));
        binding.tvExchangeDiamonds.setText(String.valueOf(exchange.getDiamond()));
        return binding.getRoot();
    }
}
