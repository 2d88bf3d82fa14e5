/*
 * Binds a list of UserRelationModel rows into the item_search_user layout: an avatar with badge, a
 * name, an optional description, a level icon and a follow icon. The follow icon reflects the
 * relation code and forwards taps to a listener set by the caller, along with the row's current
 * adapter position. The row whose user id equals currentUserId hides that icon. setData swaps the
 * list without notifying, so the caller has to refresh the adapter itself.
 */
package com.zalmerio.android.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.model.user.UserRelationModel;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;
import com.zalmerio.android.ui.widget.MarkedImageView;

import java.util.ArrayList;

/**
 * Users with the signed-in user's relation to each (1 or 3: following), and a follow button that
 * the signed-in user's own row lacks.
 */
public class UserRelationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnFollowClickListener {
        void onFollowClick(View v, int position);
    }

    private final Context context;
    /**
     * Compared with each row's user id to hide the follow icon, and used by canShowRelations.
     */
    private final int currentUserId;
    private ArrayList<UserRelationModel> relations = new ArrayList<>();
    private OnFollowClickListener listener;

    public UserRelationAdapter(Context context, int currentUserId) {
        this.context = context;
        this.currentUserId = currentUserId;
    }

    public void setData(ArrayList<UserRelationModel> relations) {
        // Only the reference is replaced, and a null list would make getItemCount throw.
        this.relations = relations;
    }

    /** Whether a user's follow lists may show here: those of the low (kept) ids only to that user. */
    public boolean canShowRelations(int userId) {
        // True only for the signed-in user's own id: with currentUserId 42, an id of 42 gives true
        // and any other id gives false.
        return userId == currentUserId;
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row, and its
        // views are looked up again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        UserRelationModel relation = relations.get(position);
        UserModel user = relation.getUser();
        View row = holder.itemView;
        MarkedImageView portrait = row.findViewById(R.id.user_portrait);
        portrait.setUserBadge(context, user);
        ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(portrait);
        ((TextView) row.findViewById(R.id.txt_username)).setText(user.getNickname());
        TextView tip = row.findViewById(R.id.txt_tip);
        tip.setText(user.getDescription());
        // Hidden when the description is null or empty.
        tip.setVisibility(TextUtils.isEmpty(user.getDescription()) ? View.GONE : View.VISIBLE);
        ((ImageView) row.findViewById(R.id.img_level)).setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), context));
        ImageView follow = row.findViewById(R.id.iv_follow_added);
        // The signed-in user's own row returns before any click listener is set.
        if (user.getUserId() == currentUserId) {
            follow.setVisibility(View.GONE);
            return;
        }
        // Set visible again because a recycled own row may have hidden the icon.
        follow.setVisibility(View.VISIBLE);
        // A relation of 1 or 3 shows the following icon, and any other value shows the follow
        // icon.
        follow.setImageResource(relation.getRelation() == 1 || relation.getRelation() == 3 ? R.drawable.user_following : R.drawable.user_follow);
        follow.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (listener != null) {
                // The position is read at tap time, so it stays right after items move. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onFollowClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return relations.size();
    }
}
