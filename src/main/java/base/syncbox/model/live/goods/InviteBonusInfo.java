package base.syncbox.model.live.goods;

/**
 * The bonus of the invite code the user bound.
 */
public class InviteBonusInfo extends InviteInfo {
}
