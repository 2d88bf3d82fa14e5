/*
 * Task identifiers keyed by integer codes that are not contiguous and include a negative one, -2
 * for Play30Games.
 */
package com.lanvalix.md.task.model;

public enum TaskId {
    UnKnown(0),
    DailyLogin(1),
    PlayGames(2),
    Win5Games(7),
    Win10Games(8),
    Win10000Coins(9),

    LiveDuration(11),
    ShareRoom(15),
    FollowAnchor(16),
    SendGift(17),
    PlayGoldenFlower(18),

    DailySignUp(20),
    Play10Games(21),
    Play5Games(22),
    Win20Games(23),

    ViewLive(24),

    Play30Games(-2),

    ;

    public int code;

    TaskId(int code) {
        this.code = code;
    }

    /**
     * Returns the first constant whose code matches. UnKnown itself has code 0, so valueOf(0) and
     * any unmatched code such as 3 both return UnKnown.
     */
    public static TaskId valueOf(int code) {
        for (TaskId rc : TaskId.values()) {
            if (code == rc.code) {
                return rc;
            }
        }
        return TaskId.UnKnown;
    }
}
