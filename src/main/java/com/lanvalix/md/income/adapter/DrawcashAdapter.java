/*
 * Lists cash-out options for an AdapterView from its own copy of the last list given to
 * updateData, drawing each in the exchange item layout with the money on the coins line and the
 * diamonds on the diamonds line.
 */
package com.lanvalix.md.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvalix.md.income.model.DiamondDrawcash;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ItemExchangeBinding;

/**
 * The cash-out options of the cash-out page: the money each one pays for its diamonds, in the
 * exchange page's item.
 */
public class DrawcashAdapter extends BaseAdapter {

    private final Context context;
    private final List<DiamondDrawcash> items = new ArrayList<>();

    public DrawcashAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the old options with a copy of the given ones; null leaves the list empty, and
     * notifyDataSetChanged makes the view redraw.
     */
    public void updateData(List<DiamondDrawcash> drawcashes) {
        items.clear();
        if (drawcashes != null) {
            items.addAll(drawcashes);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DiamondDrawcash getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound to its existing views instead of being inflated again.
        ItemExchangeBinding binding = convertView == null
                ? ItemExchangeBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemExchangeBinding.bind(convertView);
        DiamondDrawcash drawcash = getItem(position);
        // Currency "USD" and price 5 give "USD 5"; with no currency only the price shows.
        String currency = drawcash.getCurrency() == null ? "" : drawcash.getCurrency() + " ";
        binding.tvExchangeCoins.setText(currency + drawcash.getPrice());
        binding.tvExchangeDiamonds.setText(String.valueOf(drawcash.getDiamond()));
        return binding.getRoot();
    }
}
