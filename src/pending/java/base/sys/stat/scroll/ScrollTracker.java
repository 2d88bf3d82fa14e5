/*
 * Records how far down a RecyclerView list the user got, and reports that once when the page is
 * left. attachTo registers a scroll listener. Any scroll sets needsReport, and reaching idle
 * clears it and stores the furthest visible item; that stored value only grows unless a reading is
 * forced. reportPageLeave takes a forced reading if one is pending and converts the position
 * through the adapter's PositionMapper when there is one. It then sends the count of items reached
 * to PoiReachedStat under pageId, and resets the state so a repeat call without new scrolling
 * sends nothing.
 */
package base.sys.stat.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.env.config.AppEnv;

import base.sys.stat.app.PoiReachedStat;
import base.sys.utils.ValueUtils;

import libx.android.design.recyclerview.LibxFixturesRecyclerView;
import libx.android.design.recyclerview.fixtures.FixturesAdapter;

import log.base.core.StatLog;

import widget.nice.rv.NiceRecyclerView;

public final class ScrollTracker {
    private RecyclerView recyclerView;
    // furthest visible item position (headers excluded), -1 when nothing is pending
    private int lastReportedPosition = -1;
    /**
     * Package-private so ScrollStatHelper can set it. It starts true so the first page leave takes
     * a reading even if the list never scrolled.
     */
    boolean needsReport = true;
    private final String pageId;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            needsReport = true;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // This reading is not forced, so it can only raise the stored position.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                needsReport = false;
                updateLastPosition(recyclerView, false);
            }
        }
    };

    /**
     * One listener instance moves from the old view to the new one. Passing the view that is
     * already attached does nothing, so the listener is never added twice.
     */
    void attachTo(@NonNull RecyclerView recyclerView) {
        RecyclerView oldView = this.recyclerView;
        if (recyclerView != oldView) {
            this.recyclerView = recyclerView;
            if (ValueUtils.isNotNull(oldView)) {
                oldView.removeOnScrollListener(scrollListener);
            }
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private void updateLastPosition(RecyclerView recyclerView, boolean force) {
        int lastItemPosition = -1;
        if (ValueUtils.isNotNull(recyclerView)) {
            int headerCount = getHeaderCount2(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int lastVisiblePosition = -1;
            // Only a LinearLayoutManager or one of its subclasses supplies a position. Any other
            // layout manager leaves -1, which stores -1.
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            if (lastVisiblePosition >= 0) {
                if (recyclerView instanceof NiceRecyclerView) {
                    // Last real item in adapter positions is headers plus data count minus one, so
                    // footers after it are excluded.
                    lastItemPosition = headerCount + ((NiceRecyclerView) recyclerView).getAdapterCount() - 1;
                } else {
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter instanceof FixturesAdapter) {
                        FixturesAdapter fixturesAdapter = (FixturesAdapter) adapter;
                        lastItemPosition = fixturesAdapter.getInnerAdapter().getItemCount() + fixturesAdapter.getHeaderCount() - 1;
                    } else if (ValueUtils.isNotNull(adapter)) {
                        lastItemPosition = adapter.getItemCount() - 1;
                    }
                }
                // clamp to the last real item, ignoring footers
                if (lastItemPosition < 0 || lastVisiblePosition <= lastItemPosition) {
                    lastItemPosition = lastVisiblePosition;
                }
                // Strips headers. With 2 headers and 10 data items, a visible footer at 12 is
                // clamped to 11, giving 9. A visible position of 5 gives 3.
                lastItemPosition -= headerCount;
            }
        }
        // Unforced readings never lower a stored position, but a stored -1 is always replaced.
        if (!force && lastReportedPosition >= 0 && lastItemPosition <= lastReportedPosition) {
            return;
        }
        lastReportedPosition = lastItemPosition;
    }

    /**
     * Header count for the two header-aware view types, and 0 for any other view.
     */
    private static int getHeaderCount2(@NonNull RecyclerView recyclerView) {
        if (recyclerView instanceof NiceRecyclerView) {
            return ((NiceRecyclerView) recyclerView).getHeaderCount();
        }
        if (recyclerView instanceof LibxFixturesRecyclerView) {
            return ((LibxFixturesRecyclerView) recyclerView).getHeaderCount();
        }
        return 0;
    }

    void reportPageLeave() {
        if (needsReport) {
            needsReport = false;
            updateLastPosition(recyclerView, true);
        }
        int lastItemPosition = this.lastReportedPosition;
        if (lastItemPosition >= 0) {
            // Cleared before sending, so each reading is reported at most once.
            this.lastReportedPosition = -1;

            if (ValueUtils.isNotNull(recyclerView)) {
                PositionMapper mapper;
                if (recyclerView instanceof NiceRecyclerView) {
                    mapper = base.widget.fragment.CastUtils
                            .safeCast(((NiceRecyclerView) recyclerView).getOutAdapter(),
                                    PositionMapper.class);
                } else {
                    // For a FixturesAdapter the inner adapter is asked for the mapper, since the
                    // header offset has already been removed.
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter instanceof FixturesAdapter) {
                        adapter = ((FixturesAdapter) adapter).getInnerAdapter();
                    }
                    mapper = base.widget.fragment.CastUtils.safeCast(adapter, PositionMapper.class);
                }
                if (ValueUtils.isNotNull(mapper)) {
                    lastItemPosition = mapper.toDataPosition(lastItemPosition);
                }
            }
            if (AppEnv.isDebug()) {
                StatLog.logger.d("PoiReachedHelper #performPageLeaveStat, pageId = " + pageId + ", curLastItemPosition = " + lastItemPosition);
            }
            // Skips negative results, including any a mapper returns. Adding 1 turns an index into
            // a count, so index 9 reports 10 items reached.
            if (lastItemPosition >= 0) {
                PoiReachedStat.onPageLeave(pageId, lastItemPosition + 1);
            }
        }
    }

    public ScrollTracker(String pageId) {
        this.pageId = pageId;
    }

    public ScrollTracker(int pageNum) {
        // A numeric page is stored as its decimal string, so 3 and "3" give the same pageId.
        this.pageId = String.valueOf(pageNum);
    }
}
