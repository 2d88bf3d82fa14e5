package live.core.poi.track;

import java.util.HashSet;
import java.util.Set;

/**
 * The positions of one list that the user has seen, counted under the list's source (a page
 * number, or a list code as text).
 */
public class PoiReachedHelper {

    private final String source;
    private final Set<Integer> reached = new HashSet<>();
    private int deepest = -1;

    public PoiReachedHelper(int source) {
        this(String.valueOf(source));
    }

    public PoiReachedHelper(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    /**
     * True the first time a position is seen.
     */
    public boolean markReached(int position) {
        deepest = Math.max(deepest, position);
        return reached.add(position);
    }

    /**
     * The deepest position seen, or -1.
     */
    public int getDeepest() {
        return deepest;
    }

    public void reset() {
        reached.clear();
        deepest = -1;
    }
}
