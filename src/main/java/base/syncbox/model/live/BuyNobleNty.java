/*
 * Holds a single noble level number, with no behaviour of its own.
 */
package base.syncbox.model.live;

public class BuyNobleNty {
    public int nobleLevel;
}
