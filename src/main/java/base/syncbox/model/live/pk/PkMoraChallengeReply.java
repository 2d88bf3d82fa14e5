/*
 * Pairs a seqNo with an int code, both filled in by its constructor.
 */
package base.syncbox.model.live.pk;

public class PkMoraChallengeReply {
    public long seqNo;
    public int code;

    public PkMoraChallengeReply(long seqNo, int code) {
        this.seqNo = seqNo;
        this.code = code;
    }
}
