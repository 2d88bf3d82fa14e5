/*
 * Binds sound effects into grid cells that reuse the beauty filter cell layout. One click
 * listener, given to the constructor, serves every cell, and it tells cells apart by the tag set
 * on bind. selectedPosition marks at most one cell. A change to it, or to an effect's download
 * state, shows only after a full redraw through setSelectedPosition or refresh.
 */
package com.live.soundeffect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.R;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.okhttp.download.service.DownloadLiveSoundEffectKt;
import base.syncbox.model.live.room.LiveSoundEffect;

import core.widget.adapter.BaseRecyclerAdapter;

import lib.image.loader.ImageLoader3;

import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The sound effects panel's grid: each effect's icon and name, the selected one marked, a mark on
 * one still to fetch and a spinner on one coming. A cell's tag is its position.
 */
public class SoundEffectAdapter extends BaseRecyclerAdapter<SoundEffectAdapter.EffectHolder, LiveSoundEffect> {

    /**
     * -1 matches no position, so no cell shows the selected mark until a position is set.
     */
    private int selectedPosition = -1;

    public SoundEffectAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    /** The cells are drawn again (a download or playback changed). */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The whole list is redrawn because both the old and the new selected cells change.
        notifyDataSetChanged();
    }

    public LiveSoundEffect getSelectedItem() {
        return getSafeItem(selectedPosition);
    }

    @NonNull
    @Override
    public EffectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_beauty_filter_makeup, parent, false);
        // The listener is set once per created view, so a recycled cell keeps it and only its tag
        // changes on bind.
        view.setOnClickListener(onClickListener);
        return new EffectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EffectHolder holder, int position) {
        LiveSoundEffect effect = getItem(position);
        // The tag is set again on every bind, so a recycled cell reports its current position to
        // the shared listener.
        holder.itemView.setTag(position);
        ImageLoader3.display(effect.icon, ImageSourceType.ORIGIN_IMAGE, holder.icon);
        holder.name.setText(effect.name);
        // State 0 shows the download mark and state 1 shows the spinner. Any other value shows
        // neither; for example, state 2 hides both.
        int state = DownloadLiveSoundEffectKt.getDownloadState(effect);
        ViewVisibleUtils.setVisibleGone(holder.selected, position == selectedPosition);
        ViewVisibleUtils.setVisibleGone(holder.download, state == 0);
        ViewVisibleUtils.setVisibleGone(holder.progress, state == 1);
    }

    static class EffectHolder extends RecyclerView.ViewHolder {
        final MicoImageView icon;
        final TextView name;
        final View selected;
        final View download;
        final View progress;

        EffectHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.mico_image_beauty);
            name = itemView.findViewById(R.id.text_view_name);
            selected = itemView.findViewById(R.id.selected);
            download = itemView.findViewById(R.id.download);
            progress = itemView.findViewById(R.id.progress);
        }
    }
}
