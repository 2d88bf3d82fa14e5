/*
 * A single enum instance keeps the ordered list of anchor uids that the live-room detail page can
 * slide through. It also keeps a cache of room entities keyed by uid and the paging state of the
 * list the user came from. prepareLivePageSwitch either replaces or keeps this state, then
 * registers the instance on the EventBus. switchLiveRoom moves currentUid through the list, and
 * when moving forward past the middle it calls fetchPageData, which sends a RoomListApi request
 * chosen by livePageSource. Replies reach the @EventSubscribe handlers, which filter on pageTag,
 * update the paging flags through processResult and append new entries, while uids queued by
 * clearRoom leave the list only at the end of the next switchLiveRoom.
 */
package com.live.common.old.task;

import core.net.api.live.RoomListApi;

import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveListFollowOnlineHandler;
import base.net.minisock.handler.LiveListNearbyHandler;
import base.net.minisock.handler.LiveListRoomHandler;
import base.syncbox.model.live.room.LiveRoomEntity;

import com.live.common.roomslide.ui.LiveRoomSlideSwitcher;
import com.live.util.LiveLogger;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbLive;

import event.bus.annotation.EventSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 直播详情页滑动管理器
 */
public enum LivePageSwitchManager {
    INSTANCE;

    /**
     * Source list the page was opened from; it selects which request fetchPageData sends and
     * changes only when prepareLivePageSwitch decides to replace the state.
     */
    private LivePageSourceType livePageSource;
    /**
     * Set just before a request goes out and cleared in processResult, so no second request for
     * this pageTag is sent until a reply has been handled.
     */
    private volatile boolean loadingData;
    /**
     * Set when a successful reply carries no rooms; it blocks further fetches until
     * prepareLivePageSwitch resets it.
     */
    private boolean isNoMoreData;
    /**
     * Sent with every request and compared with each reply's sender, so replies for other callers
     * are ignored.
     */
    private String pageTag;
    /**
     * Last page loaded; the next request asks for page + 1, and it is incremented after each
     * successful reply.
     */
    private int page;
    /**
     * Passed with the current source to LivePageSwitch.isUpdateLivePageSourceType when deciding
     * whether to reset state; written only by setLivePageLife.
     */
    private boolean isLivePageLife;

    /**
     * Entities keyed by anchor uid, filled from the switch data, from room list replies and from
     * onAddNewLiveRoom.
     */
    private HashMap<Long, LiveRoomEntity> liveRoomEntitys = new HashMap<>();
    /**
     * Ordered anchor uids to slide through; callers copy it into a list or set before handing it
     * to helpers or requests, so those work on a snapshot.
     */
    private CopyOnWriteArrayList<Long> livePageList = new CopyOnWriteArrayList<>();
    /**
     * Uids queued by clearRoom; applied to livePageList and emptied at the end of switchLiveRoom.
     */
    private HashSet<Long> removeUids = new HashSet<>();
    /**
     * Uid of the room now shown; 0 until prepareLivePageSwitch sets it.
     */
    private long currentUid = 0L;

    LivePageSwitchManager() {
    }

    private void fetchPageData() {
        int liveListSize = livePageList.size();
        // No request is sent once the list holds 60 or more uids, whatever the source.
        if (liveListSize >= 60) {
            LiveLogger.INSTANCE.log("PageSwitch", "fetchPageData 超过上限将不再加载新的数据:" + liveListSize +
                    ",上限:60");
            return;
        }

        // A page of -1 marks a refresh; in both cases the next index is requested and clamped to
        // 0, so page -1 asks for 0 and page 2 asks for 3.
        boolean isRefresh = -1 == page;
        int requestPage = (isRefresh ? page + 1 : page + 1);
        if (requestPage < 0) {
            requestPage = 0;
        }
        LiveLogger.INSTANCE.log("PageSwitch", "fetchPageData loadingData:" + loadingData +
                "\nisNoMoreData:" + isNoMoreData + "\nlivePageSource:" + livePageSource +
                "\nisRefresh:" + isRefresh + "\ncurrentPage:" + page + "\nrequestPage:" +
                requestPage);
        // Checked after logging so the state is recorded even when a load is pending or the list
        // is exhausted.
        if (loadingData || isNoMoreData) {
            return;
        }

        // Every branch that sends a request sets loadingData first and passes a set copy of the
        // current uids.
        switch (livePageSource) {
            case LIVE_HOT_LIST:
            case LIVE_NEW_LIST:
            case LIVE_GAME_LIST:
            case LIVE_PK_LIST:
            case LIVE_MULTI_LINK_LIST:
            case LIVE_SUPER_WINNER_LIST:
            case LIVE_NEW_SHOW_LIST:
                queryLiveRoomList(requestPage, isRefresh);
                break;

            case LIVE_NEARBY_ALL_LIST:
            case LIVE_NEARBY_MALE_LIST:
            case LIVE_NEARBY_FEMALE_LIST:
                loadingData = true;
                // Nearby sources ask for 20 rooms with the gender that LivePageSourceType derives
                // from the source.
                RoomListApi.queryNearbyRooms(pageTag, LivePageSourceType.getGender(livePageSource).value(),
                        requestPage, 20, isRefresh, new HashSet<>(livePageList));
                break;

            case LIVE_REGION_LIST:
                loadingData = true;
                RoomListApi.fetchRegionRoomList(pageTag, null, requestPage, 20, isRefresh,
                        new HashSet<>(livePageList));
                break;

            case LIVE_FOLLOW_LIST:
                loadingData = true;
                RoomListApi.queryFollowRooms(pageTag, requestPage, isRefresh, new HashSet<>(livePageList));
                break;

            case LIVE_AUDIO_LIST:
            case LIVE_HOT_SUB_TAB:
            case RECOMMEND_SLIDE_LIST:
            case FAMILY_LIST:
            case FEED_HEADER_AVATAR_LIST:
                // 这些来源不加载更多
                break;

            // Any other source falls back to fetchRoomList with query mode 1.
            default:
                loadingData = true;
                RoomListApi.fetchRoomList(pageTag, requestPage, 20, 1, isRefresh,
                        new HashSet<>(livePageList));
        }
    }

    /**
     * If LivePageSourceType maps no query mode to the source, nothing is sent and loadingData
     * stays false, so a later switch can try again.
     */
    private void queryLiveRoomList(int requestPage, boolean isRefresh) {
        PbLive.RoomListQueryMode roomListQueryMode = LivePageSourceType.getRoomListQueryMode(livePageSource);
        if (ObjectUtils.isNotNull(roomListQueryMode)) {
            /*
             * 设置加载状态
             */
            loadingData = true;
            RoomListApi.fetchRoomList(pageTag, requestPage, 20,
                    roomListQueryMode.getNumber(), isRefresh, new HashSet<>(livePageList));
        }
    }

    /**
     * Shared bookkeeping for all three reply handlers. It clears loadingData and advances page on
     * success, and returns true only when the reply succeeded and carried entries. Success with no
     * entries sets isNoMoreData, while a failure leaves page and isNoMoreData untouched, so the
     * same page is requested next time.
     */
    private boolean processResult(boolean flag, boolean hasData) {
        LiveLogger.INSTANCE.log("PageSwitch", "processResult:" + flag + ",hasResult:" + hasData);
        /*
         * 设置加载数据状态
         */
        loadingData = false;
        if (flag) {
            page++;
            if (hasData) {
                return true;
            } else {
                isNoMoreData = true;
            }
        }
        return false;
    }

    /**
     * 加载附近更多的直播
     */
    @EventSubscribe
    public void onNearbyLivesReqHandler(LiveListNearbyHandler.Result result) {
        // Replies sent for another pageTag are dropped without touching loadingData.
        if (!result.isSenderEqualTo(pageTag)) {
            return;
        }
        if (processResult(result.flag, !ObjectUtils.isEmpty(result.mEntityList))) {
            // Nearby results are appended with the list only; the entity cache is not passed.
            LivePageSwitchHelper.appendNearbyList(result.mEntityList, livePageList);
        }
    }

    /**
     * 加载关注的直播间
     */
    @EventSubscribe
    public void onFollowOnlineHandlerReq(LiveListFollowOnlineHandler.Result result) {
        if (!result.isSenderEqualTo(pageTag)) {
            return;
        }
        if (processResult(result.flag, !ObjectUtils.isEmpty(result.roomList))) {
            LivePageSwitchHelper.appendRoomList(result.roomList, livePageList, liveRoomEntitys);
        }
    }

    @EventSubscribe
    public void onLiveRoomListReqHandler(LiveListRoomHandler.Result result) {
        if (!result.isSenderEqualTo(pageTag)) {
            return;
        }
        // Success needs the response and its head to be present and the head to report success;
        // hasData is separate, so a successful reply with empty elements marks the list as
        // exhausted.
        boolean processResult = !ObjectUtils.isNull(result.roomListQueryRsp)
                && !ObjectUtils.isNull(result.roomListQueryRsp.rspHead)
                && result.roomListQueryRsp.rspHead.isSuccess();
        boolean hasData = ObjectUtils.isNotNull(result.roomListQueryRsp)
                && !ObjectUtils.isEmpty(result.roomListQueryRsp.elements);
        if (processResult(processResult, hasData)) {
            LivePageSwitchHelper.appendRoomList(result.roomListQueryRsp.elements, livePageList, liveRoomEntitys);
        }
    }

    /**
     * 清除不进缓存列表的uid
     */
    public void clearRoom(long uid) {
        LiveLogger.INSTANCE.log("PageSwitch", "clearRoom:" + uid);
        // A zero uid is ignored so it is never queued.
        if (ObjectUtils.isZero(uid)) {
            return;
        }
        // The uid stays in livePageList until the next switchLiveRoom call.
        removeUids.add(uid);
    }

    /**
     * 获取当前的直播数据
     */
    public LiveRoomEntity getCurrentLiveRoomEntity(long uid) {
        LiveLogger.INSTANCE.log("PageSwitch", "getCurrentLiveRoomEntity:" + uid);

        if (ObjectUtils.isZero(uid)) {
            return null;
        }
        // A cached entity is returned only when it has an identity and a pusher. A missing pusher
        // is filled from CurrentUserProvider and stored on the cached entity, so later lookups
        // skip that call; every other case gives null.
        LiveRoomEntity liveRoomEntity = liveRoomEntitys.get(uid);
        if (ObjectUtils.isNotNull(liveRoomEntity) && ObjectUtils.isNotNull(liveRoomEntity.identity)) {
            if (ObjectUtils.isNull(liveRoomEntity.pusherInfo)) {
                UserInfo userInfo = CurrentUserProvider.getUserInfo(uid);
                if (ObjectUtils.isNotNull(userInfo)) {
                    liveRoomEntity.pusherInfo = userInfo;
                }
            }
            if (ObjectUtils.isNotNull(liveRoomEntity.pusherInfo)) {
                return liveRoomEntity;
            }
        }
        return null;
    }

    public boolean canSwitchPage() {
        List<Long> cacheList = new ArrayList<>(livePageList);
        // True only when the list holds at least two uids, so there is another room to slide to.
        return !ObjectUtils.isEmpty(livePageList) && cacheList.size() > 1;
    }

    /**
     * Caches the entity under identity.uin, replacing any earlier entry, and drops entities with
     * no identity or a zero uin; livePageList is left unchanged.
     */
    public void onAddNewLiveRoom(LiveRoomEntity roomEntity) {
        LiveLogger.INSTANCE.log("PageSwitch", "onAddNewLiveRoom:" + roomEntity);
        if (ObjectUtils.isNotNull(roomEntity) && ObjectUtils.isNotNull(roomEntity.identity)) {
            long anchorUid = roomEntity.identity.uin;
            if (ObjectUtils.isZero(anchorUid)) {
                return;
            }
            liveRoomEntitys.put(anchorUid, roomEntity);
        }
    }

    /**
     * 预加载用户的直播详情页的直播间数据。
     */
    public void preLoadPageSwitchInfo(LiveRoomSlideSwitcher slideSwitcher) {
        List<Long> originalCacheList = new ArrayList<>(livePageList);
        // The helper receives a snapshot, so entries appended by replies during the preload do not
        // change the list it reads.
        LivePageSwitchHelper.preloadSwitchInfo(slideSwitcher, originalCacheList, currentUid);
    }

    /**
     * 准备直播详情页开始数据
     *
     * @param livePageSwitch 直播间开始滑动数据
     */
    public void prepareLivePageSwitch(LivePageSwitch livePageSwitch) {
        // A null argument returns before the instance is registered.
        if (ObjectUtils.isNull(livePageSwitch)) {
            return;
        }

        LiveLogger.INSTANCE.log("PageSwitch", "prepareLivePageSwitch:" + livePageSwitch);
        currentUid = livePageSwitch.currentUid;

        // When true, all state is replaced: source, tag, page, uids and entity cache are copied
        // in, and removeUids and both loading flags are reset, so a reply to the old pageTag is
        // later ignored.
        boolean updateLivePageSourceType = livePageSwitch.isUpdateLivePageSourceType(livePageSource,
                isLivePageLife);
        LiveLogger.INSTANCE.log("PageSwitch", "livePageSource isUpdate:" + updateLivePageSourceType);
        if (updateLivePageSourceType) {
            livePageSource = livePageSwitch.livePageSource;
            pageTag = livePageSwitch.pageTag;
            page = livePageSwitch.page;

            livePageList.clear();
            livePageList.addAll(livePageSwitch.liveUids);

            liveRoomEntitys.clear();
            liveRoomEntitys.putAll(livePageSwitch.liveRoomCaches);

            removeUids.clear();

            loadingData = false;
            isNoMoreData = false;

            // 如果数据不超过5条，则加载更多
            if(livePageList.size()<=5){
                LiveLogger.INSTANCE.log("PageSwitch", "prepareLivePageSwitch 原始数据小于5");
                // A short starting list of 5 uids or fewer is topped up at once instead of waiting
                // for a forward swipe.
                fetchPageData();
            }
        } else {
            // With the same source, the list and paging state are kept, and the current uid is put
            // at the front only if it is missing.
            currentUid = livePageSwitch.currentUid;
            if (!livePageList.contains(currentUid)) {
                livePageList.add(0, currentUid);
            }
        }
        // Registration happens on every non-null call, including when the existing state is kept,
        // so the handlers receive replies.
        EventBus.register(this);
    }

    public void setLivePageLife(boolean state) {
        LiveLogger.INSTANCE.log("PageSwitch", "setLivePageLife:" + state);
        isLivePageLife = state;
    }

    /**
     * 直播间切换逻辑
     *
     * @param type 切换方向
     */
    public long switchLiveRoom(int type) {
        LiveLogger.INSTANCE.log("PageSwitch", "switchLiveRoom type:" + type);
        List<Long> cacheList = new ArrayList<>(livePageList);
        // The helper picks the neighbour of currentUid in the snapshot for the given direction; a
        // result of 0 is returned at once, leaving currentUid and removeUids unchanged.
        long nextUid = LivePageSwitchHelper.nextUid(type, cacheList, currentUid);

        if (ObjectUtils.isZero(nextUid)) {
            return nextUid;
        }
        if (!ObjectUtils.isZero(nextUid)) {
            currentUid = nextUid;
        }

        LiveLogger.INSTANCE.log("PageSwitch", "switchLiveRoom:" + type + "\ncurrentUid:" + currentUid + ",newCurrentUid:"
                + nextUid);

        // 向后切换超过一半时加载更多数据
        if (1 == type) {
            // The position comes from the snapshot taken before removals; with 10 uids, moving to
            // index 5 or later triggers a fetch, index 4 does not, and index 0 never does.
            int currentPosition = cacheList.indexOf(currentUid);
            int size = cacheList.size();
            if (currentPosition > 0 && currentPosition >= size / 2) {
                fetchPageData();
            }
        }
        // Queued removals apply only here, after the next uid was chosen and the fetch check used
        // the older snapshot.
        livePageList.removeAll(removeUids);
        removeUids.clear();
        return currentUid;
    }
}
