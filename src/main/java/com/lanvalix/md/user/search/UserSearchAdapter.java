/*
 * Lists the users a search found, one row each with avatar and display name. Every row is inflated
 * with the single click listener the constructor receives, and each bind stores the row's
 * MDContactUser as the item view's tag, so that shared listener learns from the clicked view which
 * user was picked.
 */
package com.lanvalix.md.user.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;

import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.user.model.MDContactUser;

import core.widget.adapter.BaseRecyclerAdapter;

import lib.image.loader.ImageLoader;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import resource.values.IdRes2;
import resource.values.LayoutRes2;

/** The users a search found: avatar and name; a row's tag is its user, for the click listener. */
public class UserSearchAdapter extends BaseRecyclerAdapter<UserSearchAdapter.UserHolder, MDContactUser> {

    public UserSearchAdapter(Context context, View.OnClickListener clickListener) {
        super(context, clickListener);
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflate(parent, LayoutRes2.item_user_online_searching);
        // One listener serves all rows; it tells them apart by the tag set in onBindViewHolder,
        // not by position.
        itemView.setOnClickListener(onClickListener);
        return new UserHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        MDContactUser user = getItem(position);
        UserInfo info = user.getUserInfo();
        // The tag is reset on every bind because a recycled row view must report the user it now
        // shows, not an earlier one.
        holder.itemView.setTag(user);
        // Without UserInfo the name is set to null and null is passed on to the avatar loader.
        holder.nameView.setText(info == null ? null : info.getDisplayName());
        ImageLoader.loadAvatar(info, ImageSourceType.AVATAR_MID, holder.avatarView);
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        final LibxFrescoImageView avatarView;
        final TextView nameView;

        UserHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(IdRes2.id_user_avatar_iv);
            nameView = itemView.findViewById(IdRes2.id_user_name_tv);
        }
    }
}
