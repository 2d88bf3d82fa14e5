/*
 * Binds each anchor of a live house to a row: its avatar, loaded at the mid avatar size, its name,
 * its description and a follow button. The button shows unless the user's relation to the anchor's
 * uid is FAVORITE or FRIEND. Taps on the row and on the button go to the listener given at
 * construction, along with that row's anchor.
 */
package live.house.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.model.store.RelationType;

import app.res.IdRes2;
import app.res.LayoutRes2;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.house.LiveHouseProfile;
import base.sys.relation.RelationHelper;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * A live house's anchors: each one's avatar, name and words, and a follow button for those the
 * user does not follow yet.
 */
public class LiveHouseProfileAdapter extends BaseRecyclerAdapter<LiveHouseProfileAdapter.AnchorHolder, LiveHouseProfile.LiveHouseAnchor> {

    /**
     * Receives taps from the rows; each call gets the anchor bound to the tapped row.
     */
    public interface AnchorActionListener {
        void onAnchorClick(LiveHouseProfile.LiveHouseAnchor houseAnchor);

        void onFollowClick(LiveHouseProfile.LiveHouseAnchor houseAnchor);
    }

    private final AnchorActionListener listener;

    public LiveHouseProfileAdapter(Context context, AnchorActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public AnchorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, whatever its view type, is inflated from the one anchor layout.
        return new AnchorHolder(inflate(parent, LayoutRes2.item_livehouse_anchor));
    }

    @Override
    public void onBindViewHolder(@NonNull AnchorHolder holder, int position) {
        final LiveHouseProfile.LiveHouseAnchor anchor = getItem(position);
        ImageLoader.loadAvatar(anchor.avatar, ImageSourceType.AVATAR_MID, holder.avatarImage);
        TextViewUtils.setText(holder.nameText, anchor.name);
        TextViewUtils.setText(holder.descText, anchor.description);
        // The relation is read again on each bind, so rebinding a row after the relation changes
        // updates the button.
        RelationType relation = RelationHelper.getRelationType(anchor.uid);
        ViewVisibleUtils.setVisibleGone(holder.followButton, relation != RelationType.FAVORITE && relation != RelationType.FRIEND);
        // Both listeners are set anew on each bind, so a recycled holder reports the anchor it
        // shows now, not the one it showed before.
        holder.itemView.setOnClickListener(v -> listener.onAnchorClick(anchor));
        holder.followButton.setOnClickListener(v -> listener.onFollowClick(anchor));
    }

    /**
     * Finds the row's views once, when the holder is created, so a bind only sets their content.
     */
    static class AnchorHolder extends RecyclerView.ViewHolder {
        final MicoImageView avatarImage;
        final TextView nameText;
        final TextView descText;
        final View followButton;

        AnchorHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(IdRes2.id_user_avatar_iv);
            nameText = itemView.findViewById(IdRes2.id_user_name_tv);
            descText = itemView.findViewById(IdRes2.id_user_desc_tv);
            followButton = itemView.findViewById(IdRes2.id_follow_btn);
        }
    }
}
