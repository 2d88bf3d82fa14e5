package base.syncbox.msg.model.json;

/** The payload of a "liked each other" message: the other user's uid and avatar. */
public class LikeExtension {

    public final String uid;
    public final String avatar;

    public LikeExtension(String uid, String avatar) {
        this.uid = uid;
        this.avatar = avatar;
    }
}
