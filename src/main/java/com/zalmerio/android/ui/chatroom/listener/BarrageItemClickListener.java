package com.zalmerio.android.ui.chatroom.listener;

import android.view.View;

/** A tap on a floating barrage (its BarrageItemView). */
public interface BarrageItemClickListener {
    void onBarrageItemClick(View v);
}
