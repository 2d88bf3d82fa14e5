package widget.nice.swipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmerio.android.R;

/**
 * A SwipeRefreshLayout that shows its content or one of its status views (empty, failed, ...),
 * each inflated from the layout its attribute names when first shown. Without attributes the
 * common empty view and the network-error view (whose id_load_refresh retries) are used.
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    public enum ViewStatus {
        Normal, Empty, Failed, Status1
    }

    /**
     * SwipeRefreshLayout lays out one child, so the content and the status views share this one.
     */
    private final FrameLayout container;
    private final int[] statusLayouts = new int[ViewStatus.values().length];
    private final View[] statusViews = new View[ViewStatus.values().length];
    private ViewStatus status = ViewStatus.Normal;

    public MultiSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public MultiSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiSwipeRefreshLayout);
        statusLayouts[ViewStatus.Empty.ordinal()] = a.getResourceId(R.styleable.MultiSwipeRefreshLayout_msrl_emptyLayout, R.layout.layout_empty_live_common);
        statusLayouts[ViewStatus.Failed.ordinal()] = a.getResourceId(R.styleable.MultiSwipeRefreshLayout_msrl_failedLayout, R.layout.layout_load_network_error);
        statusLayouts[ViewStatus.Status1.ordinal()] = a.getResourceId(R.styleable.MultiSwipeRefreshLayout_msrl_status1Layout, 0);
        a.recycle();
    }

    /**
     * A layout's status views are there, hidden, from the start: its page finds their buttons
     * (id_load_refresh) as it sets up.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (ViewStatus each : ViewStatus.values()) {
            if (each != ViewStatus.Normal) {
                getStatusView(each);
            }
        }
    }

    /**
     * Puts the content (shown in the Normal status) in place, under the status views.
     */
    protected void setContentView(@NonNull View content) {
        container.addView(content, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewStatus getStatus() {
        return status;
    }

    /**
     * Normal shows the content; any other status shows its view, if its layout is given, instead.
     */
    public void setStatus(@NonNull ViewStatus status) {
        this.status = status;
        View content = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        if (content != null && !isStatusView(content)) {
            content.setVisibility(status == ViewStatus.Normal ? VISIBLE : GONE);
        }
        for (ViewStatus each : ViewStatus.values()) {
            View view = each == status ? getStatusView(each) : statusViews[each.ordinal()];
            if (view != null) {
                view.setVisibility(each == status ? VISIBLE : GONE);
            }
        }
    }

    /**
     * @return the view of that status, inflated on first use and hidden until its status is set;
     * null for Normal and for a status without a layout
     */
    @Nullable
    public View getStatusView(@NonNull ViewStatus status) {
        int index = status.ordinal();
        if (statusViews[index] == null && statusLayouts[index] != 0) {
            View view = LayoutInflater.from(getContext()).inflate(statusLayouts[index], container, false);
            view.setVisibility(status == this.status ? VISIBLE : GONE);
            container.addView(view);
            statusViews[index] = view;
        }
        return statusViews[index];
    }

    private boolean isStatusView(View view) {
        for (View each : statusViews) {
            if (each == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pull starts only from the top of the content; a status view never scrolls it.
     */
    @Override
    public boolean canChildScrollUp() {
        View content = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        return status == ViewStatus.Normal && content != null && !isStatusView(content)
                && content.canScrollVertically(-1);
    }
}
