package common.discover.room.list.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res.IdRes2;
import app.res.LayoutRes2;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.RoomListQueryRsp;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.image.loader.ImageLoader3;

/**
 * The PK bouts of the discover tab, one a row: the two rooms side by side. A room's view carries
 * the room as its tag and the row's position under tag_position.
 */
public class PkRoomAdapter extends BaseRecyclerAdapter<PkRoomAdapter.PkHolder, RoomListQueryRsp.PkInfo> {

    static class PkHolder extends RecyclerView.ViewHolder {
        final View[] sides = new View[2];

        PkHolder(View itemView) {
            super(itemView);
            sides[0] = itemView.findViewById(IdRes2.id_pk_first_room);
            sides[1] = itemView.findViewById(IdRes2.id_pk_second_room);
        }
    }

    public PkRoomAdapter(Context context, @Nullable View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @NonNull
    @Override
    public PkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PkHolder holder = new PkHolder(inflate(parent, LayoutRes2.item_discover_pk));
        for (View side : holder.sides) {
            side.setOnClickListener(onClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PkHolder holder, int position) {
        RoomListQueryRsp.PkInfo info = getItem(position);
        bindSide(holder.sides[0], info.hostRoom, position);
        bindSide(holder.sides[1], info.guestRoom, position);
    }

    private static void bindSide(View side, @Nullable LiveRoomEntity room, int position) {
        side.setTag(room);
        side.setTag(IdRes2.tag_position, position);
        ((TextView) side.findViewById(IdRes2.id_live_title_tv)).setText(room == null ? null : room.title);
        if (room != null) {
            ImageLoader3.loadFid(room.coverFid, ImageSourceType.LIVE_COVER, (MicoImageView) side.findViewById(IdRes2.id_live_cover_iv));
        }
    }

    /**
     * Puts the rooms of every bout, each host before its guest, into playList.
     *
     * @return the index there of room, as tapped in the row at position; -1 if it is not there
     */
    public int collectPlayList(List<LiveRoomEntity> playList, int position, LiveRoomEntity room) {
        int index = -1;
        for (int i = 0; i < dataList.size(); i++) {
            RoomListQueryRsp.PkInfo info = dataList.get(i);
            for (LiveRoomEntity each : new LiveRoomEntity[]{info.hostRoom, info.guestRoom}) {
                if (each == null) {
                    continue;
                }
                if (i == position && each == room) {
                    index = playList.size();
                }
                playList.add(each);
            }
        }
        return index;
    }
}
