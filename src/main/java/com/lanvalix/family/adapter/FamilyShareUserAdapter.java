package com.lanvalix.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.user.avatar.UserAvatarLoader;

import java.util.List;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.R;

/**
 * The users a family can be shared with: avatar and name; a tap hands the row's user (its tag) to
 * the click listener.
 */
public class FamilyShareUserAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, UserInfo> {

    public FamilyShareUserAdapter(Context context, View.OnClickListener clickListener) {
        super(context, clickListener);
    }

    /** The list shown: the user's own contacts, or a search's users. */
    public void setUserList(List<UserInfo> users) {
        updateData(users);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_family_share_user);
        view.setOnClickListener(onClickListener);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserInfo user = getItem(position);
        holder.itemView.setTag(user);
        UserAvatarLoader.loadAvatar(user, (MicoImageView) holder.itemView.findViewById(R.id.id_user_avatar_iv), ImageSourceType.AVATAR_MID);
        UserAvatarLoader.bindName(user, (TextView) holder.itemView.findViewById(R.id.id_user_name_tv));
    }
}
