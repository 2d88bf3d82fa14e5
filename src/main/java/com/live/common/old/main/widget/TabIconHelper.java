package com.live.common.old.main.widget;

import android.util.SparseArray;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The main tabs' icons: each tab shows its icon, full when selected and faded when not; a tab
 * chosen again plays its icon's animation when it has one.
 */
public class TabIconHelper {

    private static final float UNSELECTED_ALPHA = 0.5f;

    private final SparseArray<LottieAnimationView> tabViews = new SparseArray<>();

    public void setupTab(LottieAnimationView view, int tabId, int iconRes, String tabName) {
        view.setImageResource(iconRes);
        view.setContentDescription(tabName);
        view.setAlpha(UNSELECTED_ALPHA);
        tabViews.put(tabId, view);
    }

    public void setTabAlpha(int tabId, float alpha) {
        LottieAnimationView view = tabViews.get(tabId);
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** Shows the tab as selected (or not), and plays its animation when asked. */
    public void refreshTab(int tabId, boolean selected, boolean play) {
        LottieAnimationView view = tabViews.get(tabId);
        if (view == null) {
            return;
        }
        view.setAlpha(selected ? 1f : UNSELECTED_ALPHA);
        if (play && view.getComposition() != null) {
            view.playAnimation();
        }
    }

    public void onTabChanged(int oldTabId, int newTabId) {
        refreshTab(oldTabId, false, false);
        refreshTab(newTabId, true, true);
    }
}
