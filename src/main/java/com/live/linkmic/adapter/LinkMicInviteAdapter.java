package com.live.linkmic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.data.user.model.UserInfo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import base.image.loader.options.ImageSourceType;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.databinding.ItemLiveLinkListViewersBinding;
import lib.image.loader.ImageLoader;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The room's viewers the presenter may invite to link, one a row: a tap on the link icon invites,
 * a tap on the row opens the user (both views carry the user as their tag). Viewers linked or
 * invited already show no link icon.
 */
public class LinkMicInviteAdapter extends BaseRecyclerAdapter<LinkMicInviteAdapter.Holder, UserInfo> {

    static class Holder extends RecyclerView.ViewHolder {
        final ItemLiveLinkListViewersBinding binding;

        Holder(ItemLiveLinkListViewersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Set<Long> userIds = new HashSet<>();

    public LinkMicInviteAdapter(Context context, @Nullable View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    /** The users linked or invited already; notify redraws the rows. */
    public void updateUsers(@Nullable Collection<Long> ids, boolean notify) {
        userIds.clear();
        if (ids != null) {
            userIds.addAll(ids);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(ItemLiveLinkListViewersBinding.inflate(mInflater, parent, false));
        holder.itemView.setOnClickListener(onClickListener);
        holder.binding.idLinkIv.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserInfo user = getItem(position);
        holder.itemView.setTag(user);
        holder.binding.idLinkIv.setTag(user);
        ImageLoader.loadImage(user.getAvatar(), ImageSourceType.AVATAR_MID, holder.binding.idUserAvatar);
        TextViewUtils.setText(holder.binding.idUserNameTv, user.getDisplayName());
        holder.binding.idGenderAgeView.setGenderAndAge(user.getGendar(), user.getAge());
        holder.binding.userLevel.setLevelWithVisible(user.getLiveLevel());
        ViewVisibleUtils.setVisibleGone(holder.binding.idLinkIv, !userIds.contains(user.getUid()));
    }
}
