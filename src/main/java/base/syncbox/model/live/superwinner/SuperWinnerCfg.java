/*
 * Holds only whether the super winner game is switched on.
 */
package base.syncbox.model.live.superwinner;

public class SuperWinnerCfg {
    public boolean on;
}
