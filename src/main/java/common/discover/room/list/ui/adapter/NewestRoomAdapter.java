/*
 * Adds only the tap to the base room adapter: every room opens with LIVE_NEW_LIST and 13.
 */
package common.discover.room.list.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.live.common.old.task.LivePageSourceType;

import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;

/**
 * The newest rooms of the discover tab, three to a row.
 */
public class NewestRoomAdapter extends BaseLiveRoomAdapter {

    public NewestRoomAdapter(Context context, @Nullable View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    public void onRoomClick(Activity activity, int position) {
        // Fixed here, unlike the guest-call list, which takes its source in its constructor.
        enterLiveRoom(activity, position, LivePageSourceType.LIVE_NEW_LIST, 13);
    }
}
