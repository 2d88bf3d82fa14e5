/*
 * Shows the rooms held in the inherited dataList with a single holder type inflated from
 * item_live_room. bindRoom sets the title, the label (hidden when empty) and the cover, and stores
 * a click tag on the row. onItemClick and enterLiveRoom turn a tapped position back into a room
 * and open it with the whole list, so the room screen can slide through the others.
 * updateLiveStatus drops the first room whose live ended.
 */
package ui.live.list.room.adapter.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import app.res.IdRes2;
import app.res.LayoutRes2;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomStatus;
import com.live.common.old.task.LivePageSourceType;
import com.live.common.ui.LiveStatusEvent;
import core.app.config.AppConfig;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader3;

/**
 * The rooms of a live list, each with its cover, title and label. A tap reaches the click
 * listener with the room's adapter position as the view's tag.
 */
public class BaseLiveRoomAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, LiveRoomEntity> {

    /**
     * The three views are looked up once per holder, so each bind only sets values.
     */
    protected static class RoomHolder extends RecyclerView.ViewHolder {
        final MicoImageView cover;
        final TextView title;
        final TextView tag;

        public RoomHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(IdRes2.id_live_cover_iv);
            title = itemView.findViewById(IdRes2.id_live_title_tv);
            tag = itemView.findViewById(IdRes2.id_live_tag_tv);
        }
    }

    public BaseLiveRoomAdapter(Context context, @Nullable View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RoomHolder holder = new RoomHolder(inflate(parent, LayoutRes2.item_live_room));
        // The listener is set once per holder; the tag that bindRoom sets on each bind tells it
        // which row was tapped.
        holder.itemView.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while onCreateViewHolder makes nothing but RoomHolder, so a subclass
        // adding view types must override this too.
        bindRoom((RoomHolder) holder, getItem(position), position);
    }

    /**
     * clickTag is an Object so a subclass can tag a row with something other than its position.
     */
    protected void bindRoom(RoomHolder holder, LiveRoomEntity room, Object clickTag) {
        holder.itemView.setTag(clickTag);
        holder.title.setText(room.title);
        holder.tag.setText(room.tag);
        // Visibility is set on every bind because holders are reused: a room with tag "" or null
        // hides the label, one with "New" shows it.
        holder.tag.setVisibility(room.tag == null || room.tag.isEmpty() ? View.GONE : View.VISIBLE);
        ImageLoader3.loadFid(room.coverFid, ImageSourceType.LIVE_COVER, holder.cover);
    }

    /**
     * A refresh replaces the rooms; a further page is added after them.
     */
    public void updateRooms(@Nullable List<LiveRoomEntity> rooms, boolean refresh) {
        updateData(rooms, !refresh);
    }

    public List<LiveRoomEntity> getRooms() {
        // This is the adapter's own list, so a caller that changes it changes what the adapter
        // shows, without any notify.
        return dataList;
    }

    /**
     * A room whose live ended leaves the list.
     */
    public void updateLiveStatus(LiveStatusEvent event) {
        // Any other status leaves the list untouched.
        if (event.status != LiveRoomStatus.LIVE_ENDED) {
            return;
        }
        Iterator<LiveRoomEntity> rooms = dataList.iterator();
        while (rooms.hasNext()) {
            LiveRoomEntity room = rooms.next();
            // Rooms without identity never match; only the first matching room is removed, and
            // removing through the iterator keeps the loop valid.
            if (room.identity != null && room.identity.roomId == event.roomId) {
                rooms.remove();
                // The position of the removed room is not kept, so the whole list is redrawn.
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Opens the room at the position, from the hot list.
     */
    public void onItemClick(Activity activity, int position) {
        // Always uses the hot-list source and 2 as from, whichever list this adapter shows.
        enterLiveRoom(activity, position, LivePageSourceType.LIVE_HOT_LIST, 2);
    }

    /**
     * Opens the room at the position, with this list's rooms to slide through.
     */
    public void enterLiveRoom(Activity activity, int position, LivePageSourceType source, int from) {
        // A position with no room, where getSafeItem gives null, opens nothing.
        LiveRoomEntity room = getSafeItem(position);
        if (room != null) {
            AppConfig.startLiveRoom(activity, room, source, getRooms(), position, from);
        }
    }
}
