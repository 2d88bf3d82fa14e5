package base.syncbox.model.av;

import java.io.Serializable;

/**
 * How long a call has run, in seconds.
 */
public class AvTimeNty implements Serializable {

    public String sessionId;
    public long secs;
}
