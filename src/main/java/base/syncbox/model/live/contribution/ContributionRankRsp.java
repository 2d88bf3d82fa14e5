package base.syncbox.model.live.contribution;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.rank.LiveRankRecord;

/**
 * A room's givers, most first, and the signed-in user's own place among them.
 */
public class ContributionRankRsp {
    public final List<ContributionRankItem> list = new ArrayList<>();
    public LiveRankRecord myRankRecord;
}
