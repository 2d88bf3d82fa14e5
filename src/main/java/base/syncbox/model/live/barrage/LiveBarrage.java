/*
 * Holds only the barrage's look, a LiveBarrageType that stays null until set.
 */
package base.syncbox.model.live.barrage;

public class LiveBarrage {
    public LiveBarrageType barrageType;
}
