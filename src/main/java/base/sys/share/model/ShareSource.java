/*
 * Identifies where a share started. value groups the area, and subValue tells apart entry points
 * within the same area; group 2 has six. Two fixed lists sort the sources into categories, and
 * valueOf(int) maps a number back to a source.
 */
package base.sys.share.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public enum ShareSource implements Serializable {

    LIVE_SHARE_START(1, 0),//开播环节
    LIVE_SHARE_ROOM_SLIDER(2, 1),//直播间侧边栏
    LIVE_SHARE_ROOM_MSG_GUIDE(2, 2),//直播间引导消息
    LIVE_SHARE_ROOM_MSG_OTHER_SHARE(2, 3),//分享消息
    LIVE_SHARE_ROOM_DAILY_TASK(2, 4),//直播间日常任务
    LIVE_SHARE_ROOM_TOOLBAR(2, 5),//直播间工具栏
    LIVE_SHARE_ROOM_BOTTOMBAR(2, 6),//直播间底部栏
    LIVE_SHARE_SCEENSHOT(3, 0),//截屏
    LIVE_SHARE_END(4, 0),//下播环节
    LIVE_SHARE_SCEENVIDEO(6, 0),//录屏
    LIVE_RECOMMEND_NOVICE(7, 0),//新人推荐
    MOMENT(21, 0),//feed流
    PROFILE(22, 0),//个人主页
    WEBVIEW(23, 0),

    NONE(0, 0),//无
    ;

    public final int value;
    public final int subValue;

    ShareSource(int value, int subValue) {
        this.value = value;
        this.subValue = subValue;
    }

    /**
     * hasLiveTitle is true for five in-room entry points. It is false for the daily task, for NONE
     * and for null.
     */
    private static final List<ShareSource> liveTitleSources = Arrays.asList(new ShareSource[]{
            LIVE_SHARE_ROOM_SLIDER,
            LIVE_SHARE_ROOM_MSG_GUIDE,
            LIVE_SHARE_ROOM_MSG_OTHER_SHARE,
            LIVE_SHARE_ROOM_TOOLBAR,
            LIVE_SHARE_ROOM_BOTTOMBAR,
    });

    public static boolean hasLiveTitle(ShareSource shareSource) {
        return liveTitleSources.contains(shareSource);
    }

    /**
     * These are the same five in-room sources plus the daily task and the end-of-broadcast step.
     */
    private static final List<ShareSource> shareEventSources = Arrays.asList(new ShareSource[]{
            LIVE_SHARE_ROOM_SLIDER,
            LIVE_SHARE_ROOM_MSG_GUIDE,
            LIVE_SHARE_ROOM_MSG_OTHER_SHARE,
            LIVE_SHARE_ROOM_TOOLBAR,
            LIVE_SHARE_ROOM_BOTTOMBAR,
            LIVE_SHARE_ROOM_DAILY_TASK,
            LIVE_SHARE_END,
    });

    public static boolean shareEventSource(ShareSource shareSource) {
        return shareEventSources.contains(shareSource);
    }

    /**
     * Compares only value, never subValue, and returns the first match in declaration order. So
     * valueOf(2) always gives LIVE_SHARE_ROOM_SLIDER, and an unknown number gives NONE.
     */
    public static ShareSource valueOf(int value) {
        for (ShareSource source : values()) {
            if (value == source.value) {
                return source;
            }
        }
        return NONE;
    }
}
