/*
 * Puts an optional guardian row ahead of the ranked viewer rows. While guardianData is set, every
 * viewer's position is shifted by one. getItemCount, onBindViewHolder and updateUser all apply
 * that same offset. The listener gets the view and the adapter position; the view's tag is what
 * getItemSafely takes.
 */
package com.live.toppanel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.syncbox.model.live.rank.RankEntity;
import core.widget.adapter.BaseRecyclerAdapter;

import com.lanvalix.data.user.model.UserInfo;
import com.live.guardian.model.GuardianHistoryRsp;
import com.live.guardian.model.LiveGuardInfo;
import com.live.toppanel.widget.ViewerListItemView;

import lib.basement.databinding.LayoutLiveViewerItemBinding;
import lib.widget.click.ClickListener;

/**
 * The top panel's viewer list: the presenter's top guardian first once the guardian history is
 * set, then the viewers by rank. A tapped row's tag tells the listener what it is: 0 the
 * guardian, rank + 2 a viewer (getItemSafely takes that tag).
 */
public class TopPanelRankAdapter extends BaseRecyclerAdapter<TopPanelRankAdapter.ViewHolder, RankEntity> {

    private final ClickListener clickListener;
    private GuardianHistoryRsp guardianData;

    public TopPanelRankAdapter(Context context, ClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    public GuardianHistoryRsp getGuardianData() {
        return guardianData;
    }

    public void setGuardianData(GuardianHistoryRsp guardianData) {
        this.guardianData = guardianData;
        notifyDataSetChanged();
    }

    private boolean hasGuardian() {
        return guardianData != null;
    }

    /** The viewer whose row carries this tag, or null. */
    public RankEntity getItemSafely(int tag) {
        // Undoes the +2 of the tag: tag 5 gives the viewer at rank 3, and the guardian's tag 0
        // becomes index -2.
        return getSafeItem(tag - 2);
    }

    public void clear() {
        guardianData = null;
        clearData();
    }

    /** A viewer's new avatar, in the rows of that user. */
    public void updateUser(UserInfo user) {
        if (user == null) {
            return;
        }
        // Every row with the user's uid is updated, not only the first. Each list index moves down
        // one row when the guardian row is at position 0.
        for (int i = 0; i < dataList.size(); i++) {
            RankEntity entity = dataList.get(i);
            if (entity.uid == user.getUid()) {
                entity.avatar = user.getAvatar();
                notifyItemChanged(i + (hasGuardian() ? 1 : 0));
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 viewers and a guardian give 11 rows.
        return super.getItemCount() + (hasGuardian() ? 1 : 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutLiveViewerItemBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewerListItemView itemView = (ViewerListItemView) holder.itemView;
        int tag;
        if (hasGuardian() && position == 0) {
            LiveGuardInfo guardian = guardianData.getGuardian();
            // The guardian row is bound with rank 3 and score 0. A null guardian still binds, with
            // a null avatar.
            itemView.setViewerInfo(3, guardian == null ? null : guardian.getAvatar(), 0);
            tag = 0;
        } else {
            // With a guardian, position 1 is rank 0 and gets tag 2; without one, position 0 is
            // rank 0.
            int rank = position - (hasGuardian() ? 1 : 0);
            RankEntity entity = getSafeItem(rank);
            if (entity != null) {
                itemView.setViewerInfo(rank, entity.avatar, entity.score);
            }
            tag = rank + 2;
        }
        itemView.setTag(tag);
        // A new listener is set on each bind. It reads getAdapterPosition at click time, so it
        // reports the row's current position rather than the bound one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
