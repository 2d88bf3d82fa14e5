package base.syncbox.model.live.goods;

import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;

/**
 * What a noble gives: its avatar frame and its room-entry effect.
 */
public class NoblePrivilegeInfo {
    public GoodsId goodsId;
    public PrivilegeAvatarInfo avatarInfo;
    public PrivilegeJoinInfo liveJoinInfo;
}
