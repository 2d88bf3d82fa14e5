package base.syncbox.model.live.luckydraw;

/** The room's lucky draw. */
public class LuckyDrawInfo {

    /** How many plays the user has. */
    public static class PlayStat {

        public int count;

        /** A stat the server sent: its count is not below zero. */
        public boolean isValid() {
            return count >= 0;
        }
    }
}
