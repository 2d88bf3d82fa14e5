package base.syncbox.model.live.linkmic;

/**
 * A link was ended: whose ({@link #uin}, its {@link #streamId}), by whom ({@link #closeMode}), why
 * ({@link #reason}), and whether the presenter's side sent it.
 */
public class HungUpCallNotify {
    public long uin;
    public String streamId;
    public LiveCallCloseMode closeMode;
    public String reason;
    public boolean presenter;

    public boolean isPresenter() {
        return presenter;
    }

    @Override
    public String toString() {
        return "HungUpCallNotify{uin=" + uin + ", closeMode=" + closeMode + ", presenter=" + presenter + '}';
    }
}
