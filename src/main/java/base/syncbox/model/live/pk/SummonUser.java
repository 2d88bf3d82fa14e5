package base.syncbox.model.live.pk;

import com.lanvalix.data.user.model.UserInfo;

/** A fan the presenter may summon to the PK, with the diamonds the room received from them. */
public class SummonUser {
    public UserInfo user;
    public long receiveDiamond;
}
