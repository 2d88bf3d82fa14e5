/*
 * Binds waiting link-mic users into rows whose three clickable views share one listener and carry
 * the row's user as their tag. Whether the take and refuse buttons show depends on two pieces of
 * state: the isAnchor flag fixed at construction, and a set of user ids that updateUsers replaces
 * and every bind reads.
 */
package com.live.linkmic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.live.linkmic.model.LinkMicUser;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import base.image.loader.options.ImageSourceType;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.databinding.ItemLiveLinkListWaitingBinding;
import lib.image.loader.ImageLoader;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The viewers waiting to link, one a row; the presenter takes (id_link_view) or refuses
 * (id_refuse_view) each, and a tap on the row opens the user (the views carry the user as their
 * tag). A viewer sees the list without those buttons.
 */
public class LinkMicApplyAdapter extends BaseRecyclerAdapter<LinkMicApplyAdapter.Holder, LinkMicUser> {

    static class Holder extends RecyclerView.ViewHolder {
        final ItemLiveLinkListWaitingBinding binding;

        Holder(ItemLiveLinkListWaitingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final boolean isAnchor;
    private final Set<Long> userIds = new HashSet<>();

    public LinkMicApplyAdapter(Context context, boolean isAnchor, @Nullable View.OnClickListener onClickListener) {
        super(context, onClickListener);
        this.isAnchor = isAnchor;
    }

    /** The users linked or invited already; notify redraws the rows. */
    public void updateUsers(@Nullable Collection<Long> ids, boolean notify) {
        userIds.clear();
        if (ids != null) {
            userIds.addAll(ids);
        }
        // With notify false the set changes at once, but rows already on screen keep their old
        // buttons until they are rebound.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live set, not a copy, so changes made through it reach the rows on their next
     * bind.
     */
    public Set<Long> getUserIds() {
        return userIds;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(ItemLiveLinkListWaitingBinding.inflate(mInflater, parent, false));
        // Listeners are attached once per holder. The user each view refers to comes from its tag,
        // which is set again on every bind because holders are recycled across positions.
        holder.itemView.setOnClickListener(onClickListener);
        holder.binding.idLinkView.setOnClickListener(onClickListener);
        holder.binding.idRefuseView.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LinkMicUser user = getItem(position);
        holder.itemView.setTag(user);
        holder.binding.idLinkView.setTag(user);
        holder.binding.idRefuseView.setTag(user);
        ImageLoader.loadImage(user.getAvatar(), ImageSourceType.AVATAR_MID, holder.binding.idUserAvatar);
        TextViewUtils.setText(holder.binding.idUserNameTv, user.getDisplayName());
        // The buttons show only for the presenter and only for users not yet in userIds. With user
        // 7 in the set the presenter's row hides them, without it the row shows them, and a viewer
        // never sees them.
        ViewVisibleUtils.setVisibleGone(isAnchor && !userIds.contains(user.uin()), holder.binding.idLinkView, holder.binding.idRefuseView);
    }
}
