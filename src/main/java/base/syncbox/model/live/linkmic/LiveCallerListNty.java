package base.syncbox.model.live.linkmic;

/**
 * The viewers asking the presenter to link changed: how many ask now.
 */
public class LiveCallerListNty {

    public int count;

    @Override
    public String toString() {
        return "LiveCallerListNty{count=" + count + '}';
    }
}
