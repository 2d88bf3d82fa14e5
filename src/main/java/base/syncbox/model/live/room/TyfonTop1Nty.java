/*
 * An empty type: an instance carries nothing beyond its class.
 */
package base.syncbox.model.live.room;

public class TyfonTop1Nty {
}
