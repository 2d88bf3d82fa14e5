package ui.live.list.room.adapter.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.res.IdRes2;
import app.res.LayoutRes2;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.opt.LiveOpBannerItem;
import base.syncbox.model.live.room.LiveRoomEntity;
import com.live.common.old.task.LivePageSourceType;
import core.app.config.AppConfig;
import lib.image.loader.ImageLoader3;

/**
 * The rooms of a list page with its operation banners: the top banners (one at a time, turning
 * every few seconds while the page shows) above the rooms, and the inline banner after the first
 * two rows of rooms. Banners and the "go discover" button of an empty list reach the banner click
 * listener, a banner with its LiveOpBannerItem as the view's tag. A room reaches the room click
 * listener with the room as the tag, or, without one, the banner listener with its index.
 */
public class LiveRoomAdapter extends BaseLiveRoomAdapter {

    private static final int TYPE_ROOM = 0;
    private static final int TYPE_TOP_BANNER = 1;
    private static final int TYPE_INLINE_BANNER = 2;
    /** The rooms above the inline banner: two rows of the two-column grid. */
    private static final int INLINE_AFTER = 4;
    private static final long TURN_MS = 4000L;

    @Nullable
    private final View.OnClickListener roomClickListener;
    @Nullable
    private List<LiveOpBannerItem> topBanners;
    private List<LiveOpBannerItem> inlineBanners = new ArrayList<>();
    private int topIndex;
    private boolean paused = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            topIndex++;
            notifyItemChanged(0);
            scheduleTurn();
        }
    };

    private static class BannerHolder extends RecyclerView.ViewHolder {
        final MicoImageView banner;
        final View defaultCover;
        final View emptyButton;

        BannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(IdRes2.id_banner_iv);
            defaultCover = itemView.findViewById(IdRes2.id_banner_default_cover_iv);
            emptyButton = itemView.findViewById(IdRes2.id_banner_empty_btn);
        }
    }

    public LiveRoomAdapter(Context context, @Nullable View.OnClickListener onClickListener) {
        this(context, onClickListener, null);
    }

    public LiveRoomAdapter(Context context, @Nullable View.OnClickListener bannerClickListener,
                           @Nullable View.OnClickListener roomClickListener) {
        super(context, bannerClickListener);
        this.roomClickListener = roomClickListener;
    }

    private boolean hasTopRow() {
        return topBanners != null;
    }

    private boolean hasInlineRow() {
        return !inlineBanners.isEmpty() && dataList.size() >= INLINE_AFTER;
    }

    private int inlinePosition() {
        return (hasTopRow() ? 1 : 0) + INLINE_AFTER;
    }

    public boolean isBannerItem(int position) {
        return (hasTopRow() && position == 0) || (hasInlineRow() && position == inlinePosition());
    }

    /** The index in the rooms of the room at an adapter position. */
    private int roomIndex(int position) {
        int index = position - (hasTopRow() ? 1 : 0);
        return hasInlineRow() && position > inlinePosition() ? index - 1 : index;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + (hasTopRow() ? 1 : 0) + (hasInlineRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasTopRow() && position == 0) {
            return TYPE_TOP_BANNER;
        }
        return isBannerItem(position) ? TYPE_INLINE_BANNER : TYPE_ROOM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ROOM) {
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            if (roomClickListener != null) {
                holder.itemView.setOnClickListener(roomClickListener);
            }
            return holder;
        }
        BannerHolder holder = new BannerHolder(inflate(parent, LayoutRes2.item_live_banner));
        holder.banner.setOnClickListener(onClickListener);
        holder.defaultCover.setOnClickListener(onClickListener);
        holder.emptyButton.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ROOM) {
            int index = roomIndex(position);
            LiveRoomEntity room = dataList.get(index);
            bindRoom((RoomHolder) holder, room, roomClickListener != null ? room : Integer.valueOf(index));
            return;
        }
        BannerHolder banner = (BannerHolder) holder;
        List<LiveOpBannerItem> banners = type == TYPE_TOP_BANNER ? topBanners : inlineBanners;
        boolean none = banners.isEmpty();
        banner.banner.setVisibility(none ? View.GONE : View.VISIBLE);
        banner.defaultCover.setVisibility(none ? View.VISIBLE : View.GONE);
        banner.emptyButton.setVisibility(type == TYPE_TOP_BANNER && dataList.isEmpty() ? View.VISIBLE : View.GONE);
        if (!none) {
            LiveOpBannerItem item = banners.get(type == TYPE_TOP_BANNER ? topIndex % banners.size() : 0);
            banner.banner.setTag(item);
            ImageLoader3.loadFid(item.imageFid, ImageSourceType.ORIGIN_IMAGE, banner.banner);
        }
    }

    public void setRooms(@Nullable List<LiveRoomEntity> rooms, boolean refresh) {
        updateRooms(rooms, refresh);
    }

    @Override
    public void updateRooms(@Nullable List<LiveRoomEntity> rooms, boolean refresh) {
        if (refresh) {
            dataList.clear();
        }
        if (rooms != null) {
            dataList.addAll(rooms);
        }
        notifyDataSetChanged();
    }

    /**
     * The top banners (null: none came, and no top row shows; empty: the default cover shows) and
     * the inline ones (null keeps those shown).
     */
    public void setBanners(@Nullable List<LiveOpBannerItem> top, @Nullable List<LiveOpBannerItem> inline) {
        topBanners = top == null ? null : new ArrayList<>(top);
        topIndex = 0;
        if (inline != null) {
            inlineBanners = new ArrayList<>(inline);
        }
        notifyDataSetChanged();
        scheduleTurn();
    }

    /** The inline banners held back while the rooms refreshed. */
    public void showPendingBanners(@Nullable List<LiveOpBannerItem> inline) {
        inlineBanners = inline == null ? new ArrayList<>() : new ArrayList<>(inline);
        notifyDataSetChanged();
    }

    /** While paused (the page out of sight) the top banners stop turning. */
    public void setPaused(boolean paused) {
        this.paused = paused;
        scheduleTurn();
    }

    private void scheduleTurn() {
        handler.removeCallbacks(turn);
        if (!paused && topBanners != null && topBanners.size() > 1) {
            handler.postDelayed(turn, TURN_MS);
        }
    }

    /**
     * Opens the room from the hot list; from is the list it was shown in (2, or a tab's code).
     */
    public void openRoom(Activity activity, @Nullable LiveRoomEntity room, int from) {
        int index = dataList.indexOf(room);
        if (index >= 0) {
            AppConfig.startLiveRoom(activity, room, LivePageSourceType.LIVE_HOT_LIST, getRooms(), index, from);
        }
    }
}
