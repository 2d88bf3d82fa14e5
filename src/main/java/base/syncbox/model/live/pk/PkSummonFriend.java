/*
 * A UserInfo paired with a receiveDiamond count; no constructor sets either.
 */
package base.syncbox.model.live.pk;

import com.lanvalix.data.user.model.UserInfo;

public class PkSummonFriend {
    public UserInfo userInfo;
    public long receiveDiamond;
}
