/*
 * Extends UserInfo with the details of one guard record: the guarded user's uin, start, end,
 * remaining and total times, price, status, level and the live room status. isLive decides how a
 * tapped row is opened.
 */
package com.live.guardian.model;

import base.syncbox.model.live.room.LiveRoomStatus;

import com.lanvalix.data.user.model.UserInfo;

public class LiveGuardInfo extends UserInfo {
    public long uin;
    public long start_time;
    public long end_time;
    public long left_time; //剩余时间
    public int price;
    public int guard_status;

    public LiveRoomStatus liveRoomStatus; //主播在直播状态
    public int guard_level;


    public long guard_total_time; //持续时间

    /**
     * True only for Broadcasting; a null liveRoomStatus or any other status gives false, so the
     * profile is opened instead of the live room.
     */
    public boolean isLive(){
        return liveRoomStatus == LiveRoomStatus.Broadcasting;
    }

    @Override
    public String toString() {
        // Also includes the inherited gender, display name, avatar and grade from UserInfo's
        // getters.
        return "LiveGuardInfo{" +
                "uin=" + uin +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", left_time=" + left_time +
                ", price=" + price +
                ", guard_status=" + guard_status +
                ", liveRoomStatus=" + liveRoomStatus +
                ", guard_level=" + guard_level +
                ", guard_total_time=" + guard_total_time +
                ", gendar=" + getGendar() +
                ", display_name=" + getDisplayName() +
                ", avatar=" + getAvatar() +
                ", user_grade=" + getUserGrade() +
                '}';
    }
}
