/*
 * Sends a request for followed live rooms at most once an hour, tagged "LIVE_FOLLOW_TIP".
 * handleLiveFollowList uses that same tag to recognise the reply. From the reply it keeps up to
 * three presenter avatar strings from game rooms and posts them as a LiveFollowTips event.
 */
package base.sys.utils;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomViewType;

import com.lanvalix.model.pref.basic.ReqLimitPref;

import core.common.log.Logger;
import core.net.api.live.RoomListApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LiveFollowTipUtils {

	public static class LiveFollowTips extends BaseEvent{
		public List<String> fids;
		protected LiveFollowTips(List<String> fids) {
			super("");
			this.fids = fids;
		}
		public static void post(List<String> fids) {
			new LiveFollowTips(fids).post();
		}
	}

	/**
	 * Returns whether a request was sent. 60*60*1000 is 3,600,000 ms. The time is saved before the
	 * request, so a failed request still waits the full hour.
	 */
	public static boolean fetchLiveFollowTip() {
		//超过1小时才刷新一次
		if (ReqLimitPref.canInvokeNoAdmin("REFRESH_LIVE_FOLLOW", 60 * 60 * 1000L)) {
			Logger.d("LiveFollowTipUtils fetchLiveFollowTip");
			ReqLimitPref.saveRefreshTime("REFRESH_LIVE_FOLLOW");
			RoomListApi.requestFollowRooms("LIVE_FOLLOW_TIP", 0,true,new HashSet<>());
			return true;
		}
		return false;
	}

	public static void handleLiveFollowList(Object requesterTag,List<LiveRoomEntity> roomList){
		try {
			// Lists that arrive with any other requester tag are ignored.
			if ("LIVE_FOLLOW_TIP".equals(requesterTag)){
				if (ObjectUtils.isEmpty(roomList)){
					return;
				}
				Logger.d("LiveFollowTipUtils onLiveFollowList:"+roomList.size());
				List<String> result=new ArrayList<>();
				int index=0;
				// A room is kept only if it does not match LIVE_HOUSE, does match LIVE_GAME and
				// has a non-empty avatar. The count check comes before the add, so the fourth
				// qualifying room ends the loop.
				for (LiveRoomEntity entity : roomList) {
					//只取游戏直播间，排除 LIVE_HOUSE
					if (entity.isMatchLiveViewType(LiveRoomViewType.LIVE_HOUSE)) {
						continue;
					}
					if (!entity.isMatchLiveViewType(LiveRoomViewType.LIVE_GAME)) {
						continue;
					}
					String fid = entity.presenterAvatar;
					if (ObjectUtils.isEmptyString(fid)){
						continue;
					}
					if (index>=3){
						break;
					}
					result.add(fid);
					index++;
				}
				Logger.d("LiveFollowTipUtils onLiveFollowList:"+result);
				if (ObjectUtils.isNotEmpty(result)){
					LiveFollowTips.post(result);
				}
			}
		}catch (Throwable e){
			// Any failure is logged and no event is posted.
			Logger.e(e);
		}
	}
}
