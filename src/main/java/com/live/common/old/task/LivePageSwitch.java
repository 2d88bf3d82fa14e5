/*
 * Holds the state for moving between live rooms: the current room uid, the source it came from, a
 * page index, a page tag built from the source, and the ordered room uids with their cached
 * entities. The three parseLivePageSwitch factories build it from one entity, one uid, or a list
 * plus a position, and each returns null when the source or uid fails its checks. Only the list
 * form fills liveUids and liveRoomCaches through LivePageSwitchHelper.fillLiveRooms; the other two
 * add just the current uid. isUpdateLivePageSourceType decides whether a new source should replace
 * the stored one.
 */
package com.live.common.old.task;

import base.common.utils.ObjectUtils;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.sys.utils.ReqGenerate;

import com.live.util.LiveLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivePageSwitch implements Serializable {

    public long currentUid;
    public int page;
    public String pageTag;
    public LivePageSourceType livePageSource;
    public List<Long> liveUids = new ArrayList<>();
    public HashMap<Long, LiveRoomEntity> liveRoomCaches = new HashMap<>();

    public LivePageSwitch(long currentUid, int size, LivePageSourceType livePageSource) {
        this.currentUid = currentUid;
        // The page index comes from how many rooms are already loaded; the single-room factories
        // pass 0, which gives page 0 when calcPage accepts it.
        this.page = calcPage(size);
        // The tag is generated from the source's name, so a null source throws here; every factory
        // rejects null first.
        this.pageTag = ReqGenerate.genPageTag(livePageSource.name());
        this.livePageSource = livePageSource;
        LiveLogger.logger.debug("PageSwitch", "LivePageSwitch currentUid:" + currentUid + ",page:" + page + ",pageTag:" + pageTag + ",livePageSource:" + livePageSource);
    }

    private static int calcPage(int size) {
        if (ObjectUtils.isInvalid(size)) {
            LiveLogger.logger.debug("PageSwitch", "getCurPage = -1");
            return -1;
        }
        // size / 22 is integer division and already truncates, so 21 rooms give page 0, 22 give
        // page 1 and 45 give page 2.
        int index = (int) Math.floor(size / 22);
        LiveLogger.logger.debug("PageSwitch", "getCurPage = " + index + ",size:" + size);
        return index;
    }

    public static LivePageSwitch parseLivePageSwitch(LiveRoomEntity entity, LivePageSourceType livePageSource) {
        if (ObjectUtils.isNull(entity) || ObjectUtils.isNull(livePageSource)) {
            LiveLogger.logger.debug("PageSwitch", "parseLivePageSwitch error:" + entity + ",livePageSource:" + livePageSource);
            return null;
        }

        long currentUid = 0;
        // The entity was checked for null above; the uid is read from its identity.
        if (ObjectUtils.isNotNull(entity)) {
            currentUid = entity.identity.uin;
        }
        if (ObjectUtils.isInvalid(currentUid)) {
            LiveLogger.logger.debug("PageSwitch", "parseLivePageSwitch error currentUid:" + currentUid);
            return null;
        }

        LivePageSwitch livePageSwitch = new LivePageSwitch(currentUid, 0, livePageSource);
        livePageSwitch.liveUids.add(currentUid);

        return livePageSwitch;
    }

    public static LivePageSwitch parseLivePageSwitch(long currentUid, LivePageSourceType livePageSource) {
        if (ObjectUtils.isInvalid(currentUid) || ObjectUtils.isNull(livePageSource)) {
            LiveLogger.logger.debug("PageSwitch", "parseLivePageSwitch error:" + currentUid + ",livePageSource:" + livePageSource);
            return null;
        }

        LivePageSwitch livePageSwitch = new LivePageSwitch(currentUid, 0, livePageSource);
        livePageSwitch.liveUids.add(currentUid);

        return livePageSwitch;
    }

    public static LivePageSwitch parseLivePageSwitch(List<LiveRoomEntity> list, int index, LivePageSourceType livePageSource) {
        if (ObjectUtils.isEmpty(list) || index < 0 || ObjectUtils.isNull(livePageSource)) {
            LiveLogger.logger.debug("PageSwitch", "parseLivePageSwitch error:" + index + ",livePageSource:" + livePageSource);
            return null;
        }

        int size = list.size();
        long currentUid = 0;
        // An index past the end of the list, or a null entry, leaves currentUid at 0, and that
        // value then goes through the same validity check.
        if (index < size) {
            LiveRoomEntity entity = list.get(index);
            if (ObjectUtils.isNotNull(entity)) {
                currentUid = entity.identity.uin;
            }
        }
        if (ObjectUtils.isInvalid(currentUid)) {
            LiveLogger.logger.debug("PageSwitch", "parseLivePageSwitch error currentUid:" + currentUid);
            return null;
        }

        // Unlike the single-room factories, the page here comes from the whole list size, and the
        // helper fills the uids and caches from the list.
        LivePageSwitch livePageSwitch = new LivePageSwitch(currentUid, size, livePageSource);
        LivePageSwitchHelper.fillLiveRooms(list, livePageSwitch.liveUids, livePageSwitch.liveRoomCaches);

        return livePageSwitch;
    }

    public boolean isUpdateLivePageSourceType(LivePageSourceType newLivePageSourceType, boolean isNewLiving) {

        //非直播时总是更新；直播时，旧来源可列表切换或新来源不可列表切换才更新
        boolean result = !isNewLiving || LivePageSourceType.isLiveListSwitch(this.livePageSource) || !LivePageSourceType.isLiveListSwitch(newLivePageSourceType);
        LiveLogger.logger.debug("PageSwitch", "isUpdateLivePageSourceType old:" + newLivePageSourceType + "-" + livePageSource + ",isLivePageLiving:" + isNewLiving);
        return result;
    }

    @Override
    public String toString() {
        return "LivePageSwitch{" +
                "currentUid=" + currentUid +
                ", page=" + page +
                ", pageTag='" + pageTag + '\'' +
                ", livePageSource=" + livePageSource +
                ", liveUids=" + liveUids +
                ", liveRoomCaches=" + liveRoomCaches.size() +
                '}';
    }
}
