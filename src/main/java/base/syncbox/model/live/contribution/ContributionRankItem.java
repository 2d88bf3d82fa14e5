package base.syncbox.model.live.contribution;

import com.lanvalix.data.user.model.UserInfo;

/**
 * One giver of a room's ranking: the user and what he gave.
 */
public class ContributionRankItem {
    public UserInfo profile;
    public long score;
}
