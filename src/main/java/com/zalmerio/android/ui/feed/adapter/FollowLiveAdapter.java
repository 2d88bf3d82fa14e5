/*
 * Fills the base adapter's cards for lives: each card gets its cover image, a name and the online
 * count, by view ids shared with the feed pages' live rows.
 */
package com.zalmerio.android.ui.feed.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalmerio.android.data.model.live.LiveModel;

/** Lives as cards: the cover, the broadcaster's name and how many watch. */
public class FollowLiveAdapter extends BaseRecyclerAdapter<LiveModel> {
    public FollowLiveAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, LiveModel live, int position) {
        // The name is the broadcaster's nickname, or the live's title when no user is attached;
        // the count shows as plain digits.
        ImageLoader.with(context).load(live.getCoverUrl()).into((ImageView) holder.itemView.findViewById(R.id.iv_follow_live_cover));
        ((TextView) holder.itemView.findViewById(R.id.tv_follow_live_name))
                .setText(live.getUser() != null ? live.getUser().getNickname() : live.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_follow_live_count))
                .setText(String.valueOf(live.getOnlineCount()));
    }
}
