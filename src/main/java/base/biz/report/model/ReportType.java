/*
 * Numeric report-source codes 0 to 7, passed in intent extras through value(). valueOf(int)
 * returns the matching constant, or UN_KNOWN when no code matches.
 */
package base.biz.report.model;

public enum ReportType {
    UN_KNOWN(0),
    PROFILE(1), // 个人资料页举报
    CHAT(2), // 聊天页举报
    LIVE_ROOM(3), // 直播间举报
    CIRCLE(4), // 动态举报
    GROUP(5), // 群组举报
    ENCOUNTER(6), // Encounter举报
    MediaChat(7), // 音视频通话举报
    ;

    ReportType(int type) {
        this.type = type;
    }

    private final int type;

    public int value() {
        return type;
    }

    public static ReportType valueOf(int type) {
        for (ReportType item : ReportType.values()) {
            if (type == item.value()) {
                return item;
            }
        }
        return UN_KNOWN;
    }
}
