package widget.nice.rv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows header views above its adapter's items, footer views below them, and a
 * load-more footer last. Scrolling to the end asks its LoadMoreListener for the next page. Without
 * a layout manager from XML it lists vertically.
 */
public class NiceRecyclerView extends RecyclerView {

    public enum LoadStatus {
        Normal, Loading, NoMore
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface ItemNotifierProvider {
        ItemNotifier getItemNotifier();
    }

    /**
     * The load-more footer: one view that shows the load status.
     */
    public abstract static class FooterHolder {
        final View itemView;

        protected FooterHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }

        protected abstract void updateLoadStatus(LoadStatus loadStatus);
    }

    private static final int TYPE_LOAD_FOOTER = Integer.MIN_VALUE;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    /**
     * Header and footer view types, kept beside their views so a view keeps its type when others
     * are added or removed.
     */
    private final List<Integer> headerTypes = new ArrayList<>();
    private final List<Integer> footerTypes = new ArrayList<>();
    private int nextFixedType = TYPE_LOAD_FOOTER + 1;

    private final WrapperAdapter wrapper = new WrapperAdapter();
    @Nullable
    private Adapter<ViewHolder> inner;
    @Nullable
    private FooterHolder loadFooter;
    private boolean loadFooterShown;
    private boolean loadEnable = true;
    private LoadStatus loadStatus = LoadStatus.Normal;
    @Nullable
    private LoadMoreListener loadMoreListener;
    @Nullable
    private ItemDecoration dividerDecoration;
    @Nullable
    private ItemDecoration spacingDecoration;
    @Nullable
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * An item decoration told each item's adapter position.
     */
    public abstract static class NiceItemDecoration extends ItemDecoration {
        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            getItemOffsets(outRect, (NiceRecyclerView) parent, view, parent.getChildAdapterPosition(view), state);
        }

        protected abstract void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int position, State state);
    }

    /**
     * The same space around every item.
     */
    public static class SpacingDecoration extends NiceItemDecoration {
        private static final int DEFAULT_SPACING = Math.round(4 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        private final int left;
        private final int top;
        private final int right;
        private final int bottom;

        /** 4dp around every item. */
        public SpacingDecoration() {
            this(DEFAULT_SPACING, DEFAULT_SPACING, DEFAULT_SPACING, DEFAULT_SPACING);
        }

        public SpacingDecoration(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        protected void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int position, State state) {
            outRect.set(left, top, right, bottom);
        }
    }

    public NiceRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public NiceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The end is reached once the last row (the load footer, if shown) is laid out.
                LayoutManager manager = getLayoutManager();
                if (dy > 0 && manager != null && manager.findViewByPosition(wrapper.getItemCount() - 1) != null) {
                    tryLoadMore();
                }
            }
        });
    }

    /**
     * The load-more footer; none by default.
     */
    @Nullable
    protected FooterHolder createLoadFooter(Context context) {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(wrapper.observer);
        }
        inner = adapter;
        if (inner != null) {
            inner.registerAdapterDataObserver(wrapper.observer);
            if (loadFooter == null) {
                loadFooter = createLoadFooter(getContext());
                if (loadFooter != null) {
                    loadFooter.updateLoadStatus(loadStatus);
                }
            }
        }
        loadFooterShown = shouldShowLoadFooter();
        if (getAdapter() != wrapper) {
            super.setAdapter(wrapper);
        } else {
            wrapper.notifyDataSetChanged();
        }
    }

    /** The adapter set on the list, without its headers and footers. */
    @Nullable
    public Adapter<ViewHolder> getInnerAdapter() {
        return inner;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            // Headers, footers and the load footer take a whole row.
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int index = position - headers.size();
                    return index >= 0 && index < innerCount() ? items.getSpanSize(index) : grid.getSpanCount();
                }
            });
        }
    }

    /**
     * Rows that change are redrawn in place, without the fade between their old and new contents.
     */
    public void disableChangeAnimations() {
        ItemAnimator animator = getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * One item a row, top to bottom.
     */
    public void setLinearVertical() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void withLinearLayoutManager() {
        setLinearVertical();
    }

    public void setLinearLayout() {
        setLinearVertical();
    }

    public void useLinearLayout() {
        setLinearVertical();
    }

    public void applyVerticalLayout() {
        setLinearVertical();
    }

    /**
     * The list's usual setup: one item a row, rows redrawn in place when they change.
     */
    public void applyDefaultConfig() {
        setLinearVertical();
        disableChangeAnimations();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void removeHeaderView(int index) {
        if (index >= 0 && index < getHeaderCount()) {
            removeHeaderView(getHeaderView(index));
        }
    }

    public void addNiceItemDecoration(@NonNull NiceItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void setDefaultLayoutManager() {
        applyDefaultConfig();
    }

    /**
     * A gap of this many pixels below each item; 0 leaves none.
     */
    public void setDividerHeight(final int height) {
        if (dividerDecoration != null) {
            removeItemDecoration(dividerDecoration);
            dividerDecoration = null;
        }
        if (height > 0) {
            dividerDecoration = new NiceItemDecoration() {
                @Override
                protected void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int position, State state) {
                    outRect.set(0, 0, 0, height);
                }
            };
            addItemDecoration(dividerDecoration);
        }
    }

    /**
     * The span each item takes in the grid that useGridLayout sets up next.
     */
    public void setDividerSpacing(int height) {
        setDividerHeight(height);
    }

    public void setSpanSizeLookup(@Nullable GridLayoutManager.SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    /**
     * A grid of the given columns, top to bottom.
     */
    public void useGridLayout(int spanCount) {
        GridLayoutManager grid = new GridLayoutManager(getContext(), spanCount);
        if (spanSizeLookup != null) {
            grid.setSpanSizeLookup(spanSizeLookup);
        }
        setLayoutManager(grid);
    }

    /**
     * A grid of the given columns (useGridLayout).
     */
    public void setGridSpanCount(int spanCount) {
        useGridLayout(spanCount);
    }

    public void setSpanCount(int spanCount) {
        useGridLayout(spanCount);
    }

    /**
     * The same space around each item (none for 0).
     */
    public void setItemSpacing(int spacing) {
        if (spacingDecoration != null) {
            removeItemDecoration(spacingDecoration);
            spacingDecoration = null;
        }
        if (spacing > 0) {
            spacingDecoration = new SpacingDecoration(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            addItemDecoration(spacingDecoration);
        }
    }

    /**
     * The items of the adapter set, headers and footers left out.
     */
    public int getAdapterCount() {
        return innerCount();
    }

    /**
     * How the list shows that it is scrolled past its ends: a View.OVER_SCROLL_* mode.
     */
    public void setScrollMode(int mode) {
        setOverScrollMode(mode);
    }

    /**
     * Scrolls so that the item at the position starts offset px below the top.
     */
    public void setReachToPosition(int position, int offset) {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, offset);
        } else {
            scrollToPosition(position);
        }
    }

    public void setLoadMoreListener(@Nullable LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * false: no load-more footer, and scrolling to the end loads nothing.
     */
    public void setLoadEnable(boolean enable) {
        loadEnable = enable;
        updateLoadFooter();
    }

    /** Scrolling to the end loads the next page (the footer shows it). */
    public void enableLoadMore(int preloadCount) {
        setLoadEnable(true);
    }

    /** The load-more footer back to its first state. */
    public void resetFooter() {
        setLoadStatus(LoadStatus.Normal);
        updateLoadFooter();
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(@NonNull LoadStatus status) {
        loadStatus = status;
        if (loadFooter != null) {
            loadFooter.updateLoadStatus(status);
        }
    }

    /**
     * Starts loading the next page when loading is enabled, the list has items and neither a load
     * is running nor the last page was reached.
     */
    void tryLoadMore() {
        if (loadEnable && loadStatus == LoadStatus.Normal && loadMoreListener != null
                && inner != null && inner.getItemCount() > 0) {
            setLoadStatus(LoadStatus.Loading);
            loadMoreListener.onLoadMore();
        }
    }

    public void addHeaderView(@NonNull View view) {
        addHeaderView(view, headers.size());
    }

    public void addHeaderView(@NonNull View view, int index) {
        if (headers.contains(view)) {
            return;
        }
        index = Math.max(0, Math.min(index, headers.size()));
        headers.add(index, view);
        headerTypes.add(index, nextFixedType++);
        wrapper.notifyItemInserted(index);
    }

    /** The header at that place among the headers (clamped to them). */
    public void addHeaderViewAt(@NonNull View view, int index) {
        addHeaderView(view, index);
    }

    public void removeHeaderView(@Nullable View view) {
        int index = headers.indexOf(view);
        if (index >= 0) {
            headers.remove(index);
            headerTypes.remove(index);
            wrapper.notifyItemRemoved(index);
        }
    }

    @Nullable
    public View getHeaderView(int index) {
        return index >= 0 && index < headers.size() ? headers.get(index) : null;
    }

    /**
     * Inflates a footer view, shown after the items and before the load-more footer.
     */
    public View addFooterView(@LayoutRes int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        footers.add(view);
        footerTypes.add(nextFixedType++);
        wrapper.notifyItemInserted(headers.size() + innerCount() + footers.size() - 1);
        return view;
    }

    private int innerCount() {
        return inner == null ? 0 : inner.getItemCount();
    }

    private boolean shouldShowLoadFooter() {
        return loadEnable && loadFooter != null && innerCount() > 0;
    }

    private void updateLoadFooter() {
        boolean show = shouldShowLoadFooter();
        if (show != loadFooterShown) {
            loadFooterShown = show;
            int position = headers.size() + innerCount() + footers.size();
            if (show) {
                wrapper.notifyItemInserted(position);
            } else {
                wrapper.notifyItemRemoved(position);
            }
        }
    }

    /**
     * Puts the headers, the adapter's items, the footers and the load footer in one list.
     */
    private class WrapperAdapter extends Adapter<ViewHolder> {

        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                loadFooterShown = shouldShowLoadFooter();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
                updateLoadFooter();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
                updateLoadFooter();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + headers.size() + i, toPosition + headers.size() + i);
                }
            }
        };

        @Override
        public int getItemCount() {
            return headers.size() + innerCount() + footers.size() + (loadFooterShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int index = position - headers.size();
            if (index < 0) {
                return headerTypes.get(position);
            }
            int count = innerCount();
            if (index < count) {
                return inner.getItemViewType(index);
            }
            index -= count;
            return index < footers.size() ? footerTypes.get(index) : TYPE_LOAD_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType == TYPE_LOAD_FOOTER) {
                fixed = loadFooter.itemView;
            } else if (headerTypes.contains(viewType)) {
                fixed = headers.get(headerTypes.indexOf(viewType));
            } else if (footerTypes.contains(viewType)) {
                fixed = footers.get(footerTypes.indexOf(viewType));
            }
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return new ViewHolder(fixed) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int index = position - headers.size();
            if (index >= 0 && index < innerCount()) {
                inner.onBindViewHolder(holder, index);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int index = position - headers.size();
            if (index >= 0 && index < innerCount()) {
                inner.onBindViewHolder(holder, index, payloads);
            }
        }
    }
}
