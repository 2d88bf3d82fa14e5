/*
 * Notice that the caller list changed: how many callers there are now, and whether one was added.
 */
package base.syncbox.model.live.linkmic;

public class CallersChangedNty {
    public int callersNum;
    public boolean hasAdd;

    public CallersChangedNty(int callersNum, boolean hasAdd) {
        this.callersNum = callersNum;
        this.hasAdd = hasAdd;
    }
}
