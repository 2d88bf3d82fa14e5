/*
 * Builds a serializable summary of a live broadcast for sharing: the host's uid, the host's
 * display name, the cover id and the title. It can build this from either of two live-room models.
 * Both factory methods return null for null input and log what they produce. Both get the name
 * through resolveUserName, which looks the user up by uid when the given user record has no
 * display name.
 */
package base.sys.share.model;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.house.LiveHouseInfo;
import base.syncbox.model.live.room.LiveRoomEntity;

import base.sys.share.lib.log.ShareLogger;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

import java.io.Serializable;

public class ShareLiveInfo implements Serializable {

    public long shareUid;
    public String shareUserName;
    public String liveCoverFid;
    public String liveTitle;

    /**
     * Uses userInfo's display name if that name is non-empty. Otherwise it asks
     * CurrentUserProvider for the record of uid. It returns "" when neither source gives a name.
     * Example: with userInfo null and uid 42, the result is the display name of the record looked
     * up for 42.
     */
    private static String resolveUserName(UserInfo userInfo, long uid) {
        String userName = "";
        if (ObjectUtils.isNotNull(userInfo)) {
            userName = userInfo.getDisplayName();
        }

        if (ObjectUtils.isEmpty(userName)) {
            UserInfo userProfileVO = CurrentUserProvider.getUserInfo(uid);
            if (ObjectUtils.isNotNull(userProfileVO)) {
                userName = userProfileVO.getDisplayName();
            }
        }
        return userName;
    }

    /**
     * Returns null only when liveHouseInfo is null. When roomIdentityEntity is null, it still
     * returns an object, with shareUid 0 and all strings null.
     */
    public static ShareLiveInfo fromLiveHouseInfo(LiveHouseInfo liveHouseInfo) {

        ShareLiveInfo shareLiveInfo = null;
        if (ObjectUtils.isNotNull(liveHouseInfo)) {
            shareLiveInfo = new ShareLiveInfo();
            RoomIdentityEntity roomIdentityEntity = liveHouseInfo.roomIdentityEntity;
            if (ObjectUtils.isNotNull(roomIdentityEntity)) {
                long uid = shareLiveInfo.shareUid = roomIdentityEntity.uin;
                shareLiveInfo.liveTitle = liveHouseInfo.roomName;
                shareLiveInfo.liveCoverFid = liveHouseInfo.cover;

                // If this record has no display name, resolveUserName repeats the same lookup by
                // the same uid.
                UserInfo userInfo = CurrentUserProvider.getUserInfo(uid);
                shareLiveInfo.shareUserName = resolveUserName(userInfo, shareLiveInfo.shareUid);
            }
        }

        ShareLogger.debug("ShareLiveInfo fromLiveHouseInfo:" + shareLiveInfo);
        return shareLiveInfo;
    }

    /**
     * liveRoomEntity.identity must be non-null here. The pusher's own record is tried for the name
     * before any lookup by uid.
     */
    public static ShareLiveInfo fromLiveRoonEntity(LiveRoomEntity liveRoomEntity) {
        ShareLiveInfo shareLiveInfo = null;
        if (ObjectUtils.isNotNull(liveRoomEntity)) {
            shareLiveInfo = new ShareLiveInfo();
            long uid = shareLiveInfo.shareUid = liveRoomEntity.identity.uin;

            shareLiveInfo.liveCoverFid = liveRoomEntity.coverFid;
            shareLiveInfo.liveTitle = liveRoomEntity.title;
            shareLiveInfo.shareUserName = resolveUserName(liveRoomEntity.pusherInfo, uid);
        }

        ShareLogger.debug("ShareLiveInfo fromLiveRoonEntity:" + shareLiveInfo);
        return shareLiveInfo;
    }

    @Override
    public String toString() {
        return "ShareLiveInfo{" +
                "shareUid=" + shareUid +
                ", shareUserName='" + shareUserName + '\'' +
                ", liveCoverFid='" + liveCoverFid + '\'' +
                ", liveTitle='" + liveTitle + '\'' +
                '}';
    }
}
