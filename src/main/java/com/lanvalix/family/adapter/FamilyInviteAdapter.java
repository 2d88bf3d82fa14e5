/*
 * Lists contact users to invite to the family. Each row loads the user's mid-size avatar and
 * display name. On every bind it sets two click handlers that pass only the user's uid to the
 * FamilyInviteListener: a tap on the whole row for the profile, and the button for the invite.
 */
package com.lanvalix.family.adapter;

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
import lib.basement.R;
import lib.image.loader.ImageLoader;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Users to invite to the family: avatar and name open the profile, the invite button invites.
 */
public class FamilyInviteAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, MDContactUser> {

    public interface FamilyInviteListener {
        void onInvite(long uid);

        void onUserClick(long uid);
    }

    /**
     * Receives every row's taps. The lambdas call it directly, so it has to be set before any row
     * is tapped.
     */
    private final FamilyInviteListener listener;

    public FamilyInviteAdapter(Context context, FamilyInviteListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflate(parent, R.layout.item_family_invite)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserInfo user = getItem(position).getUserInfo();
        View row = holder.itemView;
        ImageLoader.displayImage(user.getAvatar(), ImageSourceType.AVATAR_MID, (LibxFrescoImageView) row.findViewById(R.id.id_invite_avatar));
        ((TextView) row.findViewById(R.id.id_invite_name)).setText(user.getDisplayName());
        // Handlers are set again on each bind, so a recycled row reports the uid of the user it
        // now shows.
        row.setOnClickListener(v -> listener.onUserClick(user.getUid()));
        row.findViewById(R.id.id_invite_btn).setOnClickListener(v -> listener.onInvite(user.getUid()));
    }
}
