/*
 * Null-tolerant entry points that reach a host's ScrollTracker to bind it to a list, mark a fresh
 * reading as needed, or send the page-leave stat. Each does nothing when the tracker is null.
 * bindRecyclerView also skips a null view but needs a non-null host.
 */
package base.sys.stat.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.sys.utils.ValueUtils;

public final class ScrollStatHelper {

    public static void requestReport(ScrollStatHost host) {
        if (ValueUtils.isNotNull(host)) {
            ScrollTracker tracker = host.getScrollTracker();
            if (ValueUtils.isNotNull(tracker)) {
                // Makes the next reportPageLeave take a forced reading of the last visible item
                // before it reports.
                tracker.needsReport = true;
            }
        }
    }

    public static void flushPageLeave(ScrollStatHost host) {
        if (ValueUtils.isNotNull(host)) {
            ScrollTracker tracker = host.getScrollTracker();
            if (ValueUtils.isNotNull(tracker)) {
                tracker.reportPageLeave();
            }
        }
    }

    public static void bindRecyclerView(@NonNull ScrollStatHost host, RecyclerView recyclerView) {
        if (ValueUtils.isNotNull(recyclerView)) {
            ScrollTracker tracker = host.getScrollTracker();
            if (ValueUtils.isNotNull(tracker)) {
                tracker.attachTo(recyclerView);
            }
        }
    }
}
