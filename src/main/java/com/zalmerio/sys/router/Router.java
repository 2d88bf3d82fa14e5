package com.zalmerio.sys.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.live.event.LiveEventBus;
import com.zalmerio.android.R;
import com.zalmerio.android.util.LinkValidator;

import widget.ui.tabbar.TabBarLinearLayout;

/**
 * The app's links that name a main tab (kitty://com.zalmerio/hot, /new, /me, as the pushes
 * send them): the main screen shows that tab, and the link is used up.
 */
public class Router {

    /** False when the intent carries no link to a main tab. */
    public static boolean route(Intent intent, TabBarLinearLayout tabBar, Activity activity) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || !LinkValidator.isValidLink(data.toString())) {
            return false;
        }
        String path = data.getPath();
        if ("/hot".equals(path)) {
            // the home tab, on its hot list
            LiveEventBus.post(3, 110);
        } else if ("/new".equals(path)) {
            // the discover tab
            LiveEventBus.post(3, 112);
        } else if ("/me".equals(path)) {
            tabBar.setSelectedTab(R.id.tab_id_explore);
        } else {
            return false;
        }
        intent.removeExtra("url");
        intent.setData(null);
        return true;
    }
}
