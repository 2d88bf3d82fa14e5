/*
 * A single public long field, micoId, with no behaviour.
 */
package base.syncbox.model.live.game;

public class GameCoinAgency {
    public long micoId;
}
