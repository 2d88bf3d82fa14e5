/*
 * Parses a contribution-list reply into a ContributionRankRsp whose items keep the reply's order,
 * and works out the signed-in user's LiveRankRecord while walking it. An unparsable reply or a
 * failed head goes through onError, which marks the Result with setError and the head's code, or 0
 * when parsing failed.
 */
package base.net.minisock.handler;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbPk;

import base.okhttp.utils.ApiBaseResult;
import base.syncbox.model.live.contribution.ContributionRankItem;
import base.syncbox.model.live.contribution.ContributionRankRsp;
import base.syncbox.model.live.rank.LiveRankRecord;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;

/**
 * A room's givers of this live by the diamonds they gave, most first, with the signed-in user's
 * own place (rank 0 and the last giver's diamonds to reach when he is not among them).
 */
public class LiveListRankDiamondHandler extends MinisockHandler {

    private final int requestPage;

    public LiveListRankDiamondHandler(Object owner, int requestPage) {
        super(owner, "roomCoinsRank");
        this.requestPage = requestPage;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, requestPage, null).setError(errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        PbPk.ContributionListRsp rsp;
        try {
            rsp = PbPk.ContributionListRsp.parseFrom(data);
        } catch (Exception e) {
            onError(0);
            return;
        }
        RspHeadEntity head = RspHeadEntity.from(rsp.getRspHead());
        log(toLogString(head) + sizeOf(rsp.getContributorsList()));
        if (!head.isSuccess()) {
            onError(head.code);
            return;
        }
        ContributionRankRsp rankRsp = new ContributionRankRsp();
        LiveRankRecord mine = new LiveRankRecord();
        // above holds the diamonds of the item just before the current one. After the loop it is
        // the last listed giver's score, or 0 for an empty list.
        long above = 0;
        for (PbPk.Contributor contributor : rsp.getContributorsList()) {
            ContributionRankItem item = new ContributionRankItem();
            item.profile = new UserInfo();
            item.profile.setUid(contributor.getUser().getUin());
            item.profile.setDisplayName(contributor.getUser().getNickname());
            item.profile.setAvatar(contributor.getUser().getAvatar());
            item.score = contributor.getDiamonds();
            // If the user appears more than once, the later match overwrites the earlier one.
            if (ProfileSourceHelper.isMe(item.profile.getUid())) {
                // rank is 1-based: the list size before this item is appended, plus one.
                mine.rank = rankRsp.list.size() + 1;
                mine.score = item.score;
                // gap is the diamonds needed to reach the giver just above, and 0 at rank 1. For
                // example, with scores 500 and 300 and the user second, the record is rank 2,
                // score 300, gap 200.
                mine.gap = rankRsp.list.isEmpty() ? 0 : above - item.score;
            }
            rankRsp.list.add(item);
            above = item.score;
        }
        // rank 0 means the user is not listed, so gap becomes the last giver's diamonds. For
        // example, scores 500 and 300 without the user give gap 300; an empty list gives 0.
        if (mine.rank == 0) {
            mine.gap = above;
        }
        rankRsp.myRankRecord = mine;
        new Result(owner, requestPage, rankRsp).post();
    }

    public static class Result extends ApiBaseResult {
        public final int requestPage;
        public final ContributionRankRsp contributionRankRsp;

        public Result(Object sender, int requestPage, ContributionRankRsp contributionRankRsp) {
            super(sender);
            this.requestPage = requestPage;
            this.contributionRankRsp = contributionRankRsp;
        }
    }
}
