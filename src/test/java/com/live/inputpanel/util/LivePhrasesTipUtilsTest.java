package com.live.inputpanel.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import base.app.AppEventBus;
import base.common.utils.ResourceUtils;
import base.sys.app.AppInfoUtils;
import event.bus.annotation.EventSubscribe;
import res.app.AppStrings;

/** The phrase tips' timers: a new user's entry tip, then a returning user's guide tip, one a start. */
@RunWith(RobolectricTestRunner.class)
public class LivePhrasesTipUtilsTest {

    public static class BottomBar {
        final List<String> tips = new ArrayList<>();

        @EventSubscribe
        public void onTip(LivePhrasesTipUtils.LivePhrasesTipEvent event) {
            tips.add(event.tips);
        }
    }

    private static void advance(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aNewUserGetsTheEntryTipAtTenSecondsAndLaterStartsTheGuideTipAtThirty() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        String entry = ResourceUtils.getString(AppStrings.string_shortphrase_bottombar_entry);
        String guide = ResourceUtils.getString(AppStrings.string_shortphrase_guide_entry);
        BottomBar bar = new BottomBar();
        AppEventBus.register(bar);

        LivePhrasesTipUtils.startTipTimers();
        advance(9999);
        assertEquals(List.of(), bar.tips);
        advance(1);
        assertEquals(List.of(entry), bar.tips);

        // The new user's guide was shown: the next start waits 30 s for the guide tip, and that tip
        // stops the repeating check too.
        LivePhrasesTipUtils.startTipTimers();
        advance(29999);
        assertEquals(List.of(entry), bar.tips);
        advance(1);
        assertEquals(List.of(entry, guide), bar.tips);
        advance(120000);
        assertEquals(List.of(entry, guide), bar.tips);
        AppEventBus.unregister(bar);
    }
}
