/*
 * Holds the turnplate's prize list and notifies registered observers whenever the list is
 * replaced. Each prize is one slice, and a slice's text is the prize amount.
 */
package com.live.common.ui.turnplate.adapter;

import android.content.Context;
import android.database.DataSetObservable;

import com.zalmerio.android.R;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.luckydraw.LuckyDrawPrize;

/** The turnplate's prizes, one slice each; its observers hear when they change. */
public class TurnplateAdapter extends DataSetObservable {

    private final Context context;
    private final List<LuckyDrawPrize> data = new ArrayList<>();

    public TurnplateAdapter(Context context, List<LuckyDrawPrize> prizes) {
        this.context = context;
        // Observers registered after construction don't hear this first fill.
        updateData(prizes);
    }

    public void updateData(List<LuckyDrawPrize> prizes) {
        // The list is replaced, not merged; null leaves it empty.
        data.clear();
        if (prizes != null) {
            data.addAll(prizes);
        }
        notifyChanged();
    }

    public List<LuckyDrawPrize> getData() {
        // This is the list itself, not a copy, so changes made through it don't notify observers.
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public LuckyDrawPrize getItem(int index) {
        return data.get(index);
    }

    /** The slice's text: how many of the prize. */
    public String getItemText(int index) {
        return context.getString(R.string.live_turnplate_prize_amount, getItem(index).amount);
    }
}
