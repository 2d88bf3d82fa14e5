package app.click;

import android.view.View;

import base.sys.utils.ValueUtils;

public final class ClickDispatch {
    /**
     * 点击事件调度器
     */
    public static void dispatchClick(ClickHandler handler, View v) {
        // A null view yields id -1, so handlers still receive a call and must allow for it.
        int clickId = ValueUtils.isNotNull(v) ? v.getId() : -1;
        // Returning true from onInterceptClick stops onClick for this click.
        boolean interceptClick = handler.onInterceptClick(v, clickId);
        if (interceptClick) {
            return;
        }
        handler.onClick(v, clickId);
    }

    /**
     * 点击事件默认拦截
     */
    public static boolean defaultInterceptClick(ClickHandler handler, View clickView, int clickId){
        // Never intercepts. Handlers that delegate here let every click through.
        return false;
    }
}
