package app.click;

import android.view.View;

import base.common.utils.ClickUtil;
import base.sys.utils.ValueUtils;
import base.widget.activity.BaseActivity;

import core.common.log.AppLog;

import java.lang.ref.WeakReference;

/**
 * Base for click listeners that need the hosting activity; it filters fast repeat clicks and
 * shields the caller from exceptions.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    /**
     * Held weakly so a listener left on a view does not keep a finished activity alive.
     */
    private WeakReference<BaseActivity> activityRef;

    public BaseClickListener(BaseActivity baseActivity) {
        this.activityRef = new WeakReference<>(baseActivity);
    }

    protected final BaseActivity getActivity() {
        return ValueUtils.isNotNull(activityRef) ? activityRef.get() : null;
    }

    @Override
    public void onClick(View v) {
        // Repeat taps within the fast-click window are dropped before any handler runs.
        if (ClickUtil.isFastClick()) {
            return;
        }

        BaseActivity activity = getActivity();

        // Clicks that arrive after the activity has been collected are ignored. Any throwable from
        // handleClick is logged and swallowed.
        if (ValueUtils.isNotNull(activity)) {
            try {
                handleClick(v, activity);
            } catch (Throwable throwable) {
                AppLog.error(throwable);
            }
        }
    }

    protected abstract void handleClick(View v, BaseActivity activity);
}
