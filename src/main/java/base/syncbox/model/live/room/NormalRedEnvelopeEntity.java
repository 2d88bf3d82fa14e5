/*
 * Red envelope choices: the copy counts offered, a default count and money.
 */
package base.syncbox.model.live.room;

import java.util.List;

public class NormalRedEnvelopeEntity {
    public List<Integer> copies;
    public int defaultCopies;
    public long money;
}
