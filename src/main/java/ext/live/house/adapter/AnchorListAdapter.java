/*
 * Binds a live house's anchor rows. Each bind reads the anchor at that position, shows its avatar
 * and name, and replaces its description with the on-air text when its uid equals the uid set
 * through loadData. Follow-button visibility is worked out at bind time from the current relation.
 * Clicks on a row or its follow button go back to the IAnchorListView given at construction, which
 * is also told after every updateDatas call.
 */
package ext.live.house.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.model.store.RelationType;

import java.util.List;

import app.res.IdRes2;
import app.res.LayoutRes2;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.house.LiveHouseProfile;
import base.syncbox.model.live.house.anchor.AnchorInfo;
import base.sys.relation.RelationHelper;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * A live house's anchors on its card: each one's avatar and name, the one live now marked, and a
 * follow button for those the user does not follow yet.
 */
public class AnchorListAdapter extends BaseRecyclerAdapter<AnchorListAdapter.AnchorHolder, LiveHouseProfile.LiveHouseAnchor> {

    /**
     * Callbacks to the hosting view: the adapter calls them on a click and after a data update,
     * and does no following itself.
     */
    public interface IAnchorListView {
        void onAnchorClick(AnchorInfo anchor);

        void onFollowClick(AnchorInfo anchor);

        /** The list was given new anchors. */
        void onDataRefreshed();
    }

    private final IAnchorListView view;
    /**
     * Compared with each anchor's uid at bind time; it stays 0 until loadData sets it.
     */
    private long liveUid;

    public AnchorListAdapter(Context context, IAnchorListView view) {
        super(context);
        this.view = view;
    }

    /** The anchor live in the house now (0: none). */
    public void loadData(long liveUid) {
        this.liveUid = liveUid;
        // Only the on-air mark depends on this uid, but every row is rebound because the old and
        // the new live anchor can sit anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public void updateDatas(@Nullable List<LiveHouseProfile.LiveHouseAnchor> dataList, boolean shouldAddItems) {
        super.updateDatas(dataList, shouldAddItems);
        // Runs after super, so the host sees the list already updated.
        view.onDataRefreshed();
    }

    @NonNull
    @Override
    public AnchorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnchorHolder(inflate(parent, LayoutRes2.item_livehouse_anchor));
    }

    @Override
    public void onBindViewHolder(@NonNull AnchorHolder holder, int position) {
        final AnchorInfo anchor = getItem(position);
        ImageLoader.loadAvatar(anchor.avatar, ImageSourceType.AVATAR_MID, holder.avatarImage);
        TextViewUtils.setText(holder.nameText, anchor.name);
        // With liveUid 42, the anchor whose uid is 42 shows the on-air string instead of its own
        // description; the others keep theirs.
        TextViewUtils.setText(holder.descText, anchor.uid == liveUid ? holder.itemView.getContext().getString(app.res.StringRes.string_livehouse_on_air) : anchor.description);
        RelationType relation = RelationHelper.getRelationType(anchor.uid);
        // The button shows for every relation except FAVORITE and FRIEND. The relation is read
        // only here, so a finished follow hides the button only once the row is rebound.
        ViewVisibleUtils.setVisibleGone(holder.followButton, relation != RelationType.FAVORITE && relation != RelationType.FRIEND);
        // Listeners are reset on each bind because holders are recycled; each lambda captures this
        // bind's anchor rather than the holder's position.
        holder.itemView.setOnClickListener(v -> view.onAnchorClick(anchor));
        holder.followButton.setOnClickListener(v -> view.onFollowClick(anchor));
    }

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
