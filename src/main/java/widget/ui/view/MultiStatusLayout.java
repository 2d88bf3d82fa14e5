package widget.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmerio.android.R;

/**
 * A FrameLayout that shows either its own children (the Normal status) or one status view
 * (loading, empty, failed...), each inflated from the layout its attribute names when first
 * needed. Without attributes, loading is a centred progress bar, empty the common empty view and
 * failed the network-error view (whose id_load_refresh retries).
 */
public class MultiStatusLayout extends FrameLayout {

    public enum Status {
        Normal, Loading, Empty, Failed, NoPermission, Status1, Status2
    }

    private final int[] statusLayouts = new int[Status.values().length];
    private final View[] statusViews = new View[Status.values().length];
    private Status currentStatus = Status.Normal;
    /** the statuses whose layout the layout file names */
    private final boolean[] named = new boolean[Status.values().length];

    public MultiStatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public MultiStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStatusLayout);
        statusLayouts[Status.Loading.ordinal()] = a.getResourceId(R.styleable.MultiStatusLayout_msl_loadingLayout, 0);
        statusLayouts[Status.Empty.ordinal()] = a.getResourceId(R.styleable.MultiStatusLayout_msl_emptyLayout, R.layout.layout_empty_live_common);
        statusLayouts[Status.Failed.ordinal()] = a.getResourceId(R.styleable.MultiStatusLayout_msl_failedLayout, R.layout.layout_load_network_error);
        statusLayouts[Status.NoPermission.ordinal()] = a.getResourceId(R.styleable.MultiStatusLayout_msl_noPermissionLayout, 0);
        statusLayouts[Status.Status1.ordinal()] = a.getResourceId(R.styleable.MultiStatusLayout_msl_status1Layout, 0);
        statusLayouts[Status.Status2.ordinal()] = a.getResourceId(R.styleable.MultiStatusLayout_msl_status2Layout, 0);
        named[Status.Loading.ordinal()] = a.hasValue(R.styleable.MultiStatusLayout_msl_loadingLayout);
        named[Status.Empty.ordinal()] = a.hasValue(R.styleable.MultiStatusLayout_msl_emptyLayout);
        named[Status.Failed.ordinal()] = a.hasValue(R.styleable.MultiStatusLayout_msl_failedLayout);
        named[Status.NoPermission.ordinal()] = a.hasValue(R.styleable.MultiStatusLayout_msl_noPermissionLayout);
        named[Status.Status1.ordinal()] = a.hasValue(R.styleable.MultiStatusLayout_msl_status1Layout);
        named[Status.Status2.ordinal()] = a.hasValue(R.styleable.MultiStatusLayout_msl_status2Layout);
        a.recycle();
    }

    /**
     * The status views that the layout names are made with it, so that the page can find their
     * views (a failed view's retry) when it sets up.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (Status status : Status.values()) {
            if (named[status.ordinal()]) {
                getView(status);
            }
        }
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Normal shows the children from the layout; any other status hides them and shows its own
     * view, if it has one.
     */
    public void setCurrentStatus(@NonNull Status status) {
        currentStatus = status;
        if (status != Status.Normal) {
            getView(status);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Status owner = statusOf(child);
            child.setVisibility(owner == status ? VISIBLE : GONE);
        }
    }

    /**
     * @return for Normal, the first child of the layout; else the status's view, made on first
     * use (null when the status has none)
     */
    @Nullable
    public View getView(@NonNull Status status) {
        int index = status.ordinal();
        if (status == Status.Normal) {
            for (int i = 0; i < getChildCount(); i++) {
                if (statusOf(getChildAt(i)) == Status.Normal) {
                    return getChildAt(i);
                }
            }
            return null;
        }
        if (statusViews[index] == null) {
            View view;
            if (statusLayouts[index] != 0) {
                view = LayoutInflater.from(getContext()).inflate(statusLayouts[index], this, false);
            } else if (status == Status.Loading) {
                view = new ProgressBar(getContext());
                view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            } else {
                return null;
            }
            view.setVisibility(status == currentStatus ? VISIBLE : GONE);
            statusViews[index] = view;
            addView(view);
        }
        return statusViews[index];
    }

    private Status statusOf(View child) {
        for (Status each : Status.values()) {
            if (statusViews[each.ordinal()] == child) {
                return each;
            }
        }
        return Status.Normal;
    }
}
