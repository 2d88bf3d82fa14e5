package live.core.poi.track;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import core.common.log.Logger;

/**
 * Follows which rooms of a list page the user has seen: the positions on screen when the list
 * stops scrolling or gets new data are marked reached under the page's source.
 */
public class PoiTracker {

    private static final Map<PoiListener, Tracked> TRACKED = new WeakHashMap<>();

    private static final class Tracked {
        final PoiReachedHelper helper;
        final WeakReference<RecyclerView> list;

        Tracked(PoiReachedHelper helper, RecyclerView list) {
            this.helper = helper;
            this.list = new WeakReference<>(list);
        }
    }

    public static void attachRecyclerView(final PoiListener listener, RecyclerView recyclerView) {
        if (listener == null || recyclerView == null) {
            return;
        }
        TRACKED.put(listener, new Tracked(listener.generatePoiReachedHelper(), recyclerView));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    track(listener);
                }
            }
        });
    }

    /**
     * The list's data changed: what shows once it is laid out is marked.
     */
    public static void notifyDataUpdated(final PoiListener listener) {
        Tracked tracked = TRACKED.get(listener);
        RecyclerView list = tracked == null ? null : tracked.list.get();
        if (list != null) {
            list.post(() -> track(listener));
        }
    }

    public static void track(PoiListener listener) {
        Tracked tracked = TRACKED.get(listener);
        RecyclerView list = tracked == null ? null : tracked.list.get();
        if (list == null || !(list.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        int count = 0;
        for (int position = Math.max(first, 0); position <= last; position++) {
            if (tracked.helper.markReached(position)) {
                count++;
            }
        }
        if (count > 0) {
            Logger.d("PoiTracker", tracked.helper.getSource(), "reached", tracked.helper.getDeepest());
        }
    }

    /**
     * The list starts over (a new tab or filter): its positions count as unseen again.
     */
    public static void resetReached(PoiListener listener) {
        Tracked tracked = TRACKED.get(listener);
        if (tracked != null) {
            tracked.helper.reset();
        }
    }

}
