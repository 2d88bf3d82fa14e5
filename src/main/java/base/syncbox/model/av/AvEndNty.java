package base.syncbox.model.av;

import java.io.Serializable;

/**
 * Pushed to both sides when a call ends: how long it ran and what the callee earned (this call,
 * today, in all).
 */
public class AvEndNty implements Serializable {

    public String sessionId;
    public long secs;
    public long income;
    public long incomeDay;
    public long incomeAll;
}
