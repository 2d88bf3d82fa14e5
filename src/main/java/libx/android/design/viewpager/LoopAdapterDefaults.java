package libx.android.design.viewpager;

/**
 * What a looping adapter gives when it has nothing better.
 */
public final class LoopAdapterDefaults {

    private LoopAdapterDefaults() {
    }

    /** A page's id is its position. */
    public static long getItemId(LoopViewPager.LoopAdapter adapter, int position) {
        return position;
    }
}
