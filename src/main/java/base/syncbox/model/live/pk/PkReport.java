package base.syncbox.model.live.pk;

import java.util.List;

import base.syncbox.model.live.user.LinkMicUserInfo;

/** A PK's running report: both sides' diamonds and top contributors. */
public class PkReport {
    public int mineDiamonds;
    public int opponentDiamonds;
    public List<LinkMicUserInfo> myContributors;
    public List<LinkMicUserInfo> oppositeContributors;

    @Override
    public String toString() {
        return "PkReport{mine=" + mineDiamonds + ", opponent=" + opponentDiamonds + '}';
    }
}
