/*
 * Holds a list set from outside and binds each contributor into the shared item holder: avatar
 * with badge, rank, name, coins given and level. The follow button is hidden on the signed-in
 * user's row; on other rows its icon follows the relation, and a tap sends the row's current
 * position to the listener.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.contribute.ContributorsModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;

import java.util.ArrayList;

/**
 * A user's contributors as a plain list (rank, who, the coins he gave), each with a follow button
 * that shows the signed-in user's relation to him (1 or 3: following); no button on his own row.
 */
public class ContributorsAdapter extends RecyclerView.Adapter<ContributorsItemViewHolder> {
    public interface OnFollowClickListener {
        void onFollowClick(View view, int position);
    }

    private final Context context;
    private final int currentUserId;
    /**
     * setData swaps this reference and does not notify, so rows change only when the caller
     * refreshes the adapter.
     */
    private ArrayList<ContributorsModel> models = new ArrayList<>();
    private OnFollowClickListener listener;

    public ContributorsAdapter(Context context, int currentUserId) {
        this.context = context;
        this.currentUserId = currentUserId;
    }

    public void setData(ArrayList<ContributorsModel> models) {
        this.models = models;
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ContributorsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContributorsItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_contributor_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ContributorsItemViewHolder holder, int position) {
        ContributorsModel contribution = models.get(position);
        UserModel user = contribution.getUser();
        holder.userPortrait.setUserBadge(context, user);
        ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(holder.userPortrait);
        holder.rankTv.setText(String.valueOf(contribution.getRank()));
        holder.userName.setText(user.getNickname());
        // The coin count goes into the contributed text as a string.
        holder.tip.setText(context.getString(R.string.contributed_txt_you_contributed, String.valueOf(contribution.getCoin())));
        holder.tip.setVisibility(View.VISIBLE);
        holder.userLevel.setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), context));
        // Example: with currentUserId 42, the row of user 42 shows no button.
        if (user.getUserId() == currentUserId) {
            holder.followIv.setVisibility(View.GONE);
        } else {
            int relation = contribution.getRelation();
            holder.followIv.setVisibility(View.VISIBLE);
            // Relation 1 or 3 shows the following icon; any other value shows follow.
            holder.followIv.setImageResource(relation == 1 || relation == 3 ? R.drawable.user_following : R.drawable.user_follow);
            // Set on each bind because holders are reused across rows; the position is read when
            // tapped, not when bound.
            holder.followIv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFollowClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
