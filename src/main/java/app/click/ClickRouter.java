package app.click;

import android.view.View;

import base.common.utils.ClickUtil;

/**
 * 点击事件路由器
 * 1、过滤快速点击
 * 2、拦截点击
 * 3、处理点击
 */

public final class ClickRouter {
    
    /**
     * Fast-click filtering comes before interception, so a dropped tap reaches neither step.
     */
    public static void dispatchClick(InterceptClickListener clickListener, View clickView) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        ClickDispatch.dispatchClick(clickListener, clickView);
    }
}
