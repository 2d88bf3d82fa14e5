package base.syncbox.model.live.goods;

/**
 * The bonus an invite code gave: how long it still lasts.
 */
public class InviteInfo {
    public int remainSeconds;
}
