package base.widget.fragment.scroll;

/**
 * A page whose title bar changes over its list's cover: the list asks it how far the cover reaches
 * and tells it when the scroll passes that distance (downGoUp) or comes back above it.
 */
public interface ScrollDetectListener {

    /** The scroll at which the title bar changes; 0 while it can't be told yet. */
    int getDetectDistance();

    void onTitleBarModeChanged(boolean downGoUp);
}
