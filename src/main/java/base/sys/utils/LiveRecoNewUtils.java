/*
 * For accounts created within the last three days, picks a random room that is not a game room
 * from the adapter's list and opens it. It does this only when "reco_live_config" is enabled and
 * the adapter, activity and user profile are all present. The full list and the chosen room's
 * position are handed to the room page.
 */
package base.sys.utils;

import android.app.Activity;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomViewType;

import com.live.common.old.task.LivePageSourceType;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

import core.common.store.ConfigStore;
import core.common.log.Logger;
import core.app.config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.live.list.room.adapter.core.BaseLiveRoomAdapter;

public class LiveRecoNewUtils {

    /**
     * BaseEvent subclass that carries only the requester tag.
     */
    public static class LiveRecoNewEvent extends BaseEvent{
        public LiveRecoNewEvent(Object requesterTag) {
            super(requesterTag);
        }
    }

    //注册3天内的用户，从列表中随机推荐一个非游戏直播间并进入
    public static void recommendLiveRoom(BaseLiveRoomAdapter adapter, Activity activity){
        if (!ConfigStore.isEnabled("reco_live_config")){
            return;
        }
        // Bails out unless ObjectUtils.isNotNull accepts both the adapter and the activity.
        if (!ObjectUtils.isNotNull(adapter, activity)){
            return;
        }
        UserInfo userProfileVO=CurrentUserProvider.getUserProfile();
        if (!ObjectUtils.isNotNull(userProfileVO)){
            return;
        }
        long createTime=userProfileVO.getCreateTime();
        Logger.d("onLiveRecoNewEvent:"+createTime);
        // 3*24*60*60*1000 is 259,200,000 ms. An account created two days ago is 172,800,000 ms
        // old, which is under the limit, so the method continues.
        long day3=3 * 24 * 60 * 60 * 1000L;
        if (System.currentTimeMillis()-createTime>day3){ //大于覆盖时长
            return;
        }
        try {
            // Copied so that filtering and shuffling never touch the adapter's own list. game_data
            // ends up holding the rooms that do not match LIVE_GAME.
            List<LiveRoomEntity> data= new ArrayList<>(adapter.getDataList());
            List<LiveRoomEntity> game_data=new ArrayList<>();
            if (ObjectUtils.isNotEmpty(data)){
                for (LiveRoomEntity entity : data) {
                    if (entity.isMatchLiveViewType(LiveRoomViewType.LIVE_GAME)) {
                        continue;
                    }
                    game_data.add(entity);
                }
            }

            Logger.d("onLiveRecoNewEvent data size:"+data.size()+",filter size:"+game_data.size());
            if (ObjectUtils.isNotEmpty(game_data)){
                // Shuffling and then taking the first element picks one room uniformly at random.
                Collections.shuffle(game_data);
                LiveRoomEntity event=game_data.get(0);
                Logger.d("onLiveRecoNewEvent:"+event);
                // Looked up in the unshuffled copy, so the index matches the adapter's order for
                // the list passed alongside it.
                int index=data.indexOf(event);
                AppConfig.startLiveRoom(activity, event, LivePageSourceType.LIVE_HOT_LIST, data,index,2);
            }
        }catch (Throwable e){
            // Any failure while picking or opening a room is logged and nothing is opened.
            Logger.e(e);
        }
    }

}
