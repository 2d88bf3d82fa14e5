/*
 * Shows UserMedal items in rows that use a layout the caller picks, or item_medal_activity by
 * default. Each row gets the shared click listener once, when it is made. On every bind it gets
 * its medal as a tag, so the listener can read back which medal was tapped; MedalEditDialog does
 * this with ViewUtil.getViewTag. The picture always loads with moving turned off.
 */
package com.live.medal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.data.user.model.UserMedal;
import com.live.medal.utils.image.MedalImageHelper;

import app.res.IdRes2;
import app.res.LayoutRes2;
import base.image.widget.MicoImageView;
import core.widget.adapter.BaseRecyclerAdapter;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * A grid of medals, each its picture and name; a medal not had yet is shown faded. A tap hands the
 * item, tagged with its medal, to the click listener.
 */
public class MedalAdapter extends BaseRecyclerAdapter<MedalAdapter.MedalHolder, UserMedal> {
    /**
     * Set once, in the constructor, so all rows of one adapter share it; that layout must hold
     * id_medal_iv and id_medal_name_tv, which MedalHolder looks up.
     */
    @LayoutRes
    private final int itemLayoutId;

    public MedalAdapter(Context context, View.OnClickListener clickListener) {
        this(context, clickListener, LayoutRes2.item_medal_activity);
    }

    public MedalAdapter(Context context, View.OnClickListener clickListener, @LayoutRes int itemLayoutId) {
        super(context, clickListener);
        this.itemLayoutId = itemLayoutId;
    }

    @NonNull
    @Override
    public MedalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflate(parent, itemLayoutId);
        // The listener goes on when the row is made, not on bind, because it is the same for every
        // row; only the tag changes per item.
        ViewUtil.setOnClickListener(onClickListener, itemView);
        return new MedalHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MedalHolder holder, int position) {
        UserMedal medal = getItem(position);
        // Set again on each bind so that a recycled row hands the listener its new medal, not the
        // one it showed before.
        ViewUtil.setTag(holder.itemView, medal);
        TextViewUtils.setText(holder.nameView, medal.getName());
        // With false, MedalImageHelper takes staticImg even when dynamicImg is set.
        MedalImageHelper.loadImage(holder.imageView, medal.getDynamicImg(), medal.getStaticImg(), false);
        // Both alpha values are set, so a recycled row that showed a missing medal is not left
        // faded.
        holder.imageView.setAlpha(medal.isHasThisMedal() ? 1f : 0.4f);
    }

    static class MedalHolder extends RecyclerView.ViewHolder {
        final MicoImageView imageView;
        final TextView nameView;

        MedalHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(IdRes2.id_medal_iv);
            nameView = itemView.findViewById(IdRes2.id_medal_name_tv);
        }
    }
}
