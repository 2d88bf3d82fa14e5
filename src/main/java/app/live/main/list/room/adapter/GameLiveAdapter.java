/*
 * Shows the game list's rooms with the base adapter's rows and click listener. enterRoom hands the
 * caller's source and from to enterLiveRoom, where the follow list always passes a fixed source.
 */
package app.live.main.list.room.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.live.common.old.task.LivePageSourceType;

import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;

/**
 * The game list's rooms, two a row; a tap enters the room.
 */
public class GameLiveAdapter extends BaseLiveRoomAdapter {

    public GameLiveAdapter(Context context, @Nullable View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    public void enterRoom(Activity activity, int position, LivePageSourceType source, int from) {
        enterLiveRoom(activity, position, source, from);
    }
}
