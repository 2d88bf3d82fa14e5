package base.syncbox.model.av;

import java.io.Serializable;

/**
 * Pushed to one side when the other hangs up.
 */
public class AvHungUpNty implements Serializable {

    public String sessionId;
}
