package base.okhttp.api.secure.biz.share;

/**
 * The user who invited the newcomer, as the invite link's callback tells it: whether he is live
 * now (LiveRecommendNoviceDialog.styleMode), his uid, avatar and name.
 */
public class InviteCallBackGetResult {

    private final int liveStatus;
    private final long uid;
    private final String avatar;
    private final String nickname;

    public InviteCallBackGetResult(int liveStatus, long uid, String avatar, String nickname) {
        this.liveStatus = liveStatus;
        this.uid = uid;
        this.avatar = avatar;
        this.nickname = nickname;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
