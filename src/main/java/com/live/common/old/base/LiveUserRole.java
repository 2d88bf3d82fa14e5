/*
 * Lists the roles a user can hold in a live room and maps a pair of roles, the viewer's and the
 * viewed user's, to the moderation options to show. getLiveUserAction starts with every flag
 * false. It sets flags through nested switches on the two roles, logs the pair with the result,
 * and returns it.
 */
package com.live.common.old.base;

import com.live.util.LiveLogger;

/**
 * @description: 直播间用户角色
 **/
public enum LiveUserRole {

    //主播
    Anchor,
    //房管
    Admin,
    //超管
    SuperAdmin,
    //观众
    Audience,
    //其他直播间观众
    OtherRoomUser;

    /**
     * 计算角色的权限
     */
    public static LiveUserAction getLiveUserAction(LiveUserRole current, LiveUserRole target) {
        // All flags default to false, so a role pair with no case, and any OtherRoomUser viewer,
        // gets no options.
        LiveUserAction liveUserAction = new LiveUserAction();
        switch (current) {
            case OtherRoomUser:
                break;
            case Anchor:
                // Set before the inner switch, so the anchor may appoint admins for every target
                // except OtherRoomUser, where it is cleared again; Anchor viewing Anchor or
                // SuperAdmin still shows set-admin.
                liveUserAction.showSetAdmin = true;
                switch (target) {
                    case SuperAdmin:
                    case Anchor:
                        break;
                    case OtherRoomUser:
                        liveUserAction.showSetAdmin = false;
                        liveUserAction.showBlockUser = true;
                        break;
                    case Admin:
                    case Audience:
                        liveUserAction.showKickOut = true;
                        liveUserAction.showBanWord = true;
                        liveUserAction.showBlockUser = true;
                        break;
                }
                break;
            case SuperAdmin:
                // Example: a SuperAdmin viewing an Admin gets kick, ban and block; viewing the
                // Anchor only block; viewing another SuperAdmin nothing.
                switch (target) {
                    case SuperAdmin:
                        break;
                    case Anchor:
                    case OtherRoomUser:
                        liveUserAction.showBlockUser = true;
                        break;
                    case Admin:
                    case Audience:
                        liveUserAction.showKickOut = true;
                        liveUserAction.showBanWord = true;
                        liveUserAction.showBlockUser = true;
                        break;
                }
                break;
            case Admin:
                // Admins can kick and mute only Audience; fellow Admins, the Anchor and
                // OtherRoomUser can only be blocked.
                switch (target) {
                    case SuperAdmin:
                        break;
                    case Admin:
                    case Anchor:
                    case OtherRoomUser:
                        liveUserAction.showBlockUser = true;
                        break;
                    case Audience:
                        liveUserAction.showKickOut = true;
                        liveUserAction.showBanWord = true;
                        liveUserAction.showBlockUser = true;
                        break;
                }
                break;
            case Audience:
                // An Audience viewer may only block, and never a SuperAdmin.
                switch (target) {
                    case SuperAdmin:
                        break;
                    case Audience:
                    case Anchor:
                    case Admin:
                    case OtherRoomUser:
                        liveUserAction.showBlockUser = true;
                        break;
                }
                break;
        }
        LiveLogger.logger.d("getLiveUserAction:" + current + "->" + target + ":" + liveUserAction);
        return liveUserAction;
    }

    /**
     * Result holder for getLiveUserAction; each flag says whether the matching option should be
     * shown.
     */
    public static class LiveUserAction {

        public boolean showSetAdmin;
        public boolean showKickOut;
        public boolean showBanWord;
        public boolean showBlockUser;

        @Override
        public String toString() {
            return "LiveUserAction{" +
                    "isShowSetAdmin=" + showSetAdmin +
                    ", isShowBanWord=" + showBanWord +
                    ", isShowKickOut=" + showKickOut +
                    ", isShowBlockUser=" + showBlockUser +
                    '}';
        }
    }
}
