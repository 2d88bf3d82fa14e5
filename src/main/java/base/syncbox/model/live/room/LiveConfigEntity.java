/*
 * Plain holder of a list of NormalRedEnvelopeEntity, a list of Long values, and four ints.
 */
package base.syncbox.model.live.room;

import java.util.List;

public class LiveConfigEntity {
    public List<NormalRedEnvelopeEntity> normalRedEnvCoins;
    public int redEnvConf;
    public int normalRedEnvDefault;
    public List<Long> superRedEnvCoins;
    public int gameBrokeValue;
    public int brokeSuccour;
}
