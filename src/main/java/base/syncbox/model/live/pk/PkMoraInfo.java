/*
 * One side, left or right, of a PkMoraBegin: uin, nickname, avatar and moraType, all set by the
 * constructor.
 */
package base.syncbox.model.live.pk;

public class PkMoraInfo {
    public long uin;
    public String srcNickname;
    public String srcAvatar;
    public int moraType;

    public PkMoraInfo(long uin, String srcNickname, String srcAvatar, int moraType) {
        this.uin = uin;
        this.srcNickname = srcNickname;
        this.srcAvatar = srcAvatar;
        this.moraType = moraType;
    }
}
