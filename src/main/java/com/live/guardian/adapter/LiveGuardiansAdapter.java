/*
 * Fills rows of item_live_guardians_byme from LiveGuardInfo items with the avatar, name, guard
 * level, whole days left and a live mark. Days come from left_time by rounding up to full days.
 * The live mark is shown only while the item's isLive() is true. Each row is tagged with its whole
 * LiveGuardInfo, so the shared click listener can read any of its fields.
 */
package com.live.guardian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import core.widget.adapter.BaseRecyclerAdapter;

import com.live.guardian.model.LiveGuardInfo;
import com.live.level.widget.GuardianLevelView;

import lib.basement.R;
import lib.image.loader.ImageLoader;

/**
 * The presenters the user guards: avatar, name, guard level, the days his guard has left and, while
 * the presenter is live, a live mark. A tapped row carries its LiveGuardInfo as its tag.
 */
public class LiveGuardiansAdapter extends BaseRecyclerAdapter<LiveGuardiansAdapter.ViewHolder, LiveGuardInfo> {

    /**
     * The 24L makes the constant a long, so the sum with left_time below is done in long
     * arithmetic.
     */
    private static final long DAY_MS = 24L * 3600 * 1000;

    public LiveGuardiansAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_live_guardians_byme));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveGuardInfo guard = getItem(position);
        ImageLoader.loadAvatar(guard, ImageSourceType.AVATAR_SMALL, holder.avatar);
        holder.name.setText(guard.getDisplayName());
        holder.level.setGuardianLevel(guard.guard_level);
        // a part of a day left counts as a day
        int days = (int) ((guard.left_time + DAY_MS - 1) / DAY_MS);
        holder.leftDays.setText(ResourceUtils.getString(R.string.string_guardian_left_days_number, days));
        // GONE closes the mark's space. It is set both ways on every bind because holders are
        // recycled.
        holder.living.setVisibility(guard.isLive() ? View.VISIBLE : View.GONE);
        // Unlike GuardianListAdapter, which tags only the uin, this tag is the item itself.
        holder.itemView.setTag(guard);
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MicoImageView avatar;
        final TextView name;
        final GuardianLevelView level;
        final TextView leftDays;
        final View living;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_guardians_byme_avatar);
            name = itemView.findViewById(R.id.tv_guardians_byme_name);
            level = itemView.findViewById(R.id.gv_guardians_byme_level);
            leftDays = itemView.findViewById(R.id.tv_guardians_byme_left_days);
            living = itemView.findViewById(R.id.tv_guardians_byme_living);
        }
    }
}
