/*
 * Holds one game entry row's icon and name views, and fills them in bind with a drawable resource
 * the caller chooses and the entry's name.
 */
package com.live.common.ui.adapter.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import base.syncbox.model.live.game.LiveGameH5Entry;
import lib.basement.R;
import lib.image.loader.ImageLoader2;
import widget.ui.view.utils.TextViewUtils;

/** One web game entry: its icon and its name. */
public class LiveGameH5EnterViewHolder extends RecyclerView.ViewHolder {
    private final ImageView icon;
    private final TextView name;

    public LiveGameH5EnterViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_game_icon);
        name = itemView.findViewById(R.id.tv_game_name);
    }

    public void bind(@DrawableRes int iconRes, LiveGameH5Entry entry) {
        // The icon is the caller's drawable resource, not anything taken from the entry.
        ImageLoader2.setImageRes(icon, iconRes);
        // A null entry or name passes null text to TextViewUtils.
        TextViewUtils.setText(name, entry == null ? null : entry.name);
    }
}
