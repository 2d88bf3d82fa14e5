/*
 * Notice that the link room's skin was set, carrying that skin.
 */
package base.syncbox.model.live.linkmic;

public class CallSkinSetNty {
    public CallSkin skin;
}
