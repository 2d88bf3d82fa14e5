/*
 * Shows the rooms of the presenters the user follows and keeps, in this adapter, the ids of the
 * presenters unfollowed from this list, so each row's button shows its state without a reload. A
 * tap on the button ends in follow, which sends the opposite of the current state.
 * updateFollowState records a new state and redraws. Rows and buttons share the constructor's
 * click listener.
 */
package app.live.main.list.room.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.sys.relation.RelationOp;
import com.live.common.old.task.LivePageSourceType;
import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;

/**
 * The live rooms of the presenters the user follows, each with a button to unfollow (and follow
 * again). A room and its button carry the room's position as their tag.
 */
public class FollowLiveAdapter extends BaseLiveRoomAdapter {

    /**
     * The presenters unfollowed from this list.
     */
    private final Set<Long> unfollowed = new HashSet<>();

    public FollowLiveAdapter(Context context, @Nullable View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row and its follow button get the same listener, which must tell them apart by the
        // view.
        RoomHolder holder = new RoomHolder(inflate(parent, LayoutRes2.item_live_follow));
        holder.itemView.setOnClickListener(onClickListener);
        holder.itemView.findViewById(IdRes2.id_follow_tv).setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveRoomEntity room = getItem(position);
        bindRoom((RoomHolder) holder, room, position);
        TextView follow = holder.itemView.findViewById(IdRes2.id_follow_tv);
        // Every presenter counts as followed until unfollowed here, because the list holds only
        // followed presenters.
        boolean following = !unfollowed.contains(room.getPushUserId());
        // The listener reads the row's position from this tag to pass it to follow.
        follow.setTag(position);
        follow.setSelected(following);
        follow.setText(following ? StringRes.string_live_following : StringRes.room_follow);
    }

    /**
     * Unfollows the presenter of the room at the position, or follows him again.
     */
    public void follow(Object sender, int position) {
        // With no room at the position, no request is sent.
        LiveRoomEntity room = getSafeItem(position);
        if (room != null) {
            long uid = room.getPushUserId();
            // For example, presenter 42 not in the set gets FOLLOW_REMOVE; after
            // updateFollowState(42, false) adds 42, the next tap sends FOLLOW_ADD. The set is not
            // changed here, so taps before the update send the same change again.
            ApiRelationService.modifyRelation(sender, uid, unfollowed.contains(uid) ? RelationOp.FOLLOW_ADD : RelationOp.FOLLOW_REMOVE);
        }
    }

    public void updateFollowState(long uid, boolean following) {
        // remove and add return true only when the set changed, so a repeated update, such as
        // false twice for one presenter, redraws nothing.
        if (following ? unfollowed.remove(uid) : unfollowed.add(uid)) {
            notifyDataSetChanged();
        }
    }

    public void enterRoom(Activity activity, int position) {
        enterLiveRoom(activity, position, LivePageSourceType.LIVE_FOLLOW_LIST, 1);
    }
}
