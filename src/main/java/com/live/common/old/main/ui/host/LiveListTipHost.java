package com.live.common.old.main.ui.host;

/**
 * The page that shows a live list's tips (such as "no more lives") over the list.
 */
public interface LiveListTipHost {

    void showListTip(String tip);

    void dismissListTip();
}
