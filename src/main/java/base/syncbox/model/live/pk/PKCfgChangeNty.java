package base.syncbox.model.live.pk;

import com.live.pk.model.PkType;

/** The PK settings of the room changed: the kind of PK it is open for. */
public class PKCfgChangeNty {
    public PkType pkType = PkType.NORMAL;
}
