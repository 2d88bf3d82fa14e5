package com.lanvalix.md.main.widget;

import android.view.View;

import base.sys.utils.PrefUtils;
import widget.nice.common.tips.TipsShowLayout;

/**
 * The tip over the home tab that tells the user a tap on it goes back to the top of the list. It
 * is due once the home list asks for it, shows while the home tab is in front, and goes for good
 * when tapped.
 */
public class ReturnToTopTips {

    public interface Listener {
        /** 1: the tip is gone for good; 2: the tip may show again (the screen or its tab changed). */
        void onTipStateChanged(int tipState);
    }

    private final TipsShowLayout tipsLayout;
    private final Listener listener;
    private View homeTab;

    public ReturnToTopTips(TipsShowLayout tipsLayout, Listener listener) {
        this.tipsLayout = tipsLayout;
        this.listener = listener;
        tipsLayout.setVisibility(View.GONE);
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The home list asks for the tip: it shows now if the screen is in front on the home tab. */
    public void update(View homeTab, boolean resumed, int selectedTabId, int homeTabId) {
        this.homeTab = homeTab;
        if (resumed) {
            show(selectedTabId, homeTabId);
        }
    }

    /** Shows the tip over the home tab while that tab is selected, hides it on the others. */
    public void show(int selectedTabId, int homeTabId) {
        if (homeTab == null) {
            return;
        }
        if (selectedTabId != homeTabId) {
            tipsLayout.setVisibility(View.GONE);
            return;
        }
        tipsLayout.showWithAnchor(homeTab, new Runnable() {
            @Override
            public void run() {
                tipsLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void dismiss() {
        tipsLayout.setVisibility(View.GONE);
        PrefUtils.remove("TAG_MAIN_RETURN_TO_TOP");
        listener.onTipStateChanged(1);
    }
}
