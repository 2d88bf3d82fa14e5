package base.syncbox.model.live.luckydraw;

import com.lanvalix.data.user.model.UserInfo;

/**
 * A turnplate (lucky wheel) round's result as the room's message carries it (its payload): who won
 * and what.
 */
public class LuckyDrawResult {

    public UserInfo profile;
    public LuckyDrawPrize prize;

    @Override
    public String toString() {
        return "LuckyDrawResult{profile=" + profile + ", prize=" + prize + '}';
    }
}
