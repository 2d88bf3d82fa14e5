package live.core.poi.track;

/**
 * A list page whose rooms PoiTracker follows: it names the source that the reached positions are
 * counted under.
 */
public interface PoiListener {

    PoiReachedHelper generatePoiReachedHelper();
}
