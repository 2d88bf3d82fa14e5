/*
 * Holds a ranking's items and the uids confirmed as followed, and turns each item into a row.
 * Binding sets the row's tag, its one-based rank, the highlight of the user's own row and whether
 * the follow button shows, then leaves the user's details and score to a subclass's onBindItem.
 * updateDatas replaces or extends the list, and updateFollowState changes the followed set and
 * rebinds only that uid's rows. Subclasses give each item's uid and may turn on the larger
 * top-three rows.
 */
package com.live.common.old.rankingboard.simple.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.sys.relation.RelationOp;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.user.model.UserInfo;
import com.live.common.old.rankingboard.simple.holder.SpecialRankingViewHolder;

import lib.basement.R;
import lib.image.loader.ImageLoader;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * A ranking's rows: rank, avatar, name and the score counted with its label; with a ranking header
 * the first three are the larger top rows. A row is tagged with its item (a tap opens the user or
 * his room) and its follow button with the uid.
 */
public abstract class RankingAdapter<T> extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {

    /**
     * View type of an ordinary row. The top rows use 1, 2 and 3, so 0 stays apart from them.
     */
    private static final int TYPE_ROW = 0;

    protected final Context context;
    protected final View.OnClickListener clickListener;
    private final List<T> items = new ArrayList<>();
    /**
     * Uids whose follow state was reported through updateFollowState. updateDatas does not clear
     * it, so it outlives a list replacement.
     */
    private final Set<Long> followed = new HashSet<>();

    public RankingAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /** The uid of the row's user. */
    protected abstract long getItemUid(T item);

    /** The top three rows are the larger ones. */
    protected boolean hasRankingHeader() {
        return false;
    }

    /** The signed-in user's own row stands out. */
    protected boolean isHighlighted(T item) {
        return getItemUid(item) == ProfileSourceHelper.getMeUid();
    }

    /**
     * With append false the old items are dropped first, so a null list then empties the adapter;
     * when appending, null leaves it unchanged. The whole list is rebound because positions, and
     * so ranks, may shift.
     */
    public void updateDatas(List<T> data, boolean append) {
        if (!append) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** Follows the user of a row; his row shows it once the server answers (updateFollowState). */
    public void requestFollow(Object sender, long uid) {
        ApiRelationService.modifyRelation(sender, uid, RelationOp.FOLLOW_ADD);
    }

    public void updateFollowState(long uid, boolean following) {
        // add or remove returns true only when membership changed, so a repeated report rebinds
        // nothing. Otherwise every row with that uid is rebound, since a uid may appear more than
        // once, to show or hide its button.
        if (following ? followed.add(uid) : followed.remove(uid)) {
            for (int i = 0; i < items.size(); i++) {
                if (getItemUid(items.get(i)) == uid) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, positions 0, 1 and 2 give types 1, 2 and 3, which pick the top1 to top3
        // layouts; position 4, for example, gives TYPE_ROW. Without a header every row is
        // TYPE_ROW.
        return hasRankingHeader() && position < 3 ? position + 1 : TYPE_ROW;
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_ROW) {
            return new RankingViewHolder(inflater.inflate(R.layout.item_ranking_board_simple, parent, false), clickListener);
        }
        // Any type other than 1 or 2 falls to the top3 layout.
        int layout = viewType == 1 ? R.layout.item_ranking_board_top1 : viewType == 2 ? R.layout.item_ranking_board_top2 : R.layout.item_ranking_board_top3;
        return new SpecialRankingViewHolder(inflater.inflate(layout, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingViewHolder holder, int position) {
        T item = items.get(position);
        // The item as tag lets the shared click listener tell which row's user was tapped.
        holder.itemView.setTag(item);
        // Rank is position plus one, so position 0 shows 1.
        holder.setRank(position + 1);
        holder.setHighlighted(isHighlighted(item));
        long uid = getItemUid(item);
        // The follow button hides on the user's own row and for any uid already in the followed
        // set.
        holder.setFollow(uid, uid != ProfileSourceHelper.getMeUid() && !followed.contains(uid));
        onBindItem(holder, item, position);
    }

    /** Shows the item in its row. */
    protected void onBindItem(RankingViewHolder holder, T item, int position) {
    }

    /**
     * A ranking row's views.
     */
    public static class RankingViewHolder extends RecyclerView.ViewHolder {
        private final TextView rankView;
        private final LibxFrescoImageView avatarView;
        private final ImageView liveView;
        private final TextView nameView;
        private final TextView labelView;
        private final TextView valueView;
        private final TextView subView;
        private final ImageView followView;

        public RankingViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            rankView = itemView.findViewById(R.id.id_ranking_num_tv);
            avatarView = itemView.findViewById(R.id.id_anchor_avatar_iv);
            liveView = itemView.findViewById(R.id.id_official_indicator_iv);
            nameView = itemView.findViewById(R.id.id_user_name_tv);
            labelView = itemView.findViewById(R.id.id_score_label_tv);
            valueView = itemView.findViewById(R.id.id_score_tv);
            subView = itemView.findViewById(R.id.id_sub_label_tv);
            followView = itemView.findViewById(R.id.id_follow_msiv);
            // The row and its follow button share one listener. Their tags differ: the item on the
            // row, the uid on the button.
            itemView.setOnClickListener(clickListener);
            followView.setOnClickListener(clickListener);
        }

        void setRank(int rank) {
            rankView.setText(String.valueOf(rank));
        }

        void setHighlighted(boolean highlighted) {
            // The row is marked through the view's selected state.
            itemView.setSelected(highlighted);
        }

        void setFollow(long uid, boolean canFollow) {
            // the uid as a Long, as the list page reads it
            followView.setTag(uid);
            followView.setVisibility(canFollow ? View.VISIBLE : View.GONE);
        }

        /** The row's user. */
        public void bindUser(long uid, String name, String avatar, boolean live) {
            nameView.setText(name);
            ImageLoader.loadAvatar(avatar, ImageSourceType.AVATAR_MID, avatarView);
            liveView.setVisibility(live ? View.VISIBLE : View.GONE);
        }

        /** The row's user, as a giver of a room (never shown as live). */
        public void bindUser(UserInfo user, int position) {
            // A null user leaves the row's earlier name, avatar and live mark in place. Holders
            // are reused, so these may belong to another row.
            if (user != null) {
                bindUser(user.getUid(), user.getDisplayName(), user.getAvatar(), false);
            }
        }

        /** What the score counts (a string) and its icon. */
        public void setLabel(int stringRes, int drawableRes) {
            setLabel(ResourceUtils.getString(stringRes), drawableRes);
        }

        public void setLabel(String label, int drawableRes) {
            labelView.setText(label);
            // The icon goes at the end side of the label and follows the layout direction.
            labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(itemView.getContext(), drawableRes), null);
        }

        public void setValue(long value) {
            valueView.setText(String.valueOf(value));
        }

        public void setSubVisible(boolean visible) {
            subView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setSubText(String text, int drawableRes) {
            subView.setText(text);
            subView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(itemView.getContext(), drawableRes), null);
        }
    }
}
