/*
 * Holds a single profile click listener built for the given activity, for Feed screens to attach
 * to views.
 */
package app.feed.listener;

import app.click.ProfileClickListener;
import base.widget.activity.BaseActivity;

/**
 * Feed 页面行为处理
 */
public class FeedActionHolder {

    // 个人页面点击事件
    public ProfileClickListener actionHelper;

    public FeedActionHolder(BaseActivity activity) {
        actionHelper = new ProfileClickListener(activity);
    }
}
