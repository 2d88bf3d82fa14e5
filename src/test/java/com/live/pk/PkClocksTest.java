/*
 * Checks the PK dialog's two clocks. The random-match timer task reports each tick to a callback
 * as text, a finished flag and a "go" flag, driven from the shared elapsed seconds. The friend-PK
 * view passes the chosen length in seconds to its invite listener, but only once a friend has been
 * set.
 */
package com.live.pk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.live.pk.view.ChooseFriendPkTimeView;
import com.live.util.LiveTimerManager;
import com.live.util.PkMatchTimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import base.common.utils.ClickUtil;
import base.syncbox.model.live.pk.PkFriendInfo;
import lib.basement.databinding.LayoutLivePkStateBinding;

/** The PK dialog's clocks: the random match's elapsed time, and the friend PK's chosen length. */
@RunWith(RobolectricTestRunner.class)
public class PkClocksTest {

    @Test
    public void randomMatchClockShowsSecondsThenMinutesAndGoAtOneMinute() {
        List<String> ticks = new ArrayList<>();
        // Each tick is recorded as "time,finished,showGo" so the whole sequence can be compared at
        // once.
        PkMatchTimerTask task = new PkMatchTimerTask((time, finished, showGo) -> {
            ticks.add(time + "," + finished + "," + showGo);
            return kotlin.Unit.INSTANCE;
        });
        // From 59 elapsed seconds, three runs give 59s, then 60s with "go" shown, then 01:01,
        // because from 61 seconds on the clock turns to minutes and seconds.
        LiveTimerManager.INSTANCE.setElapsedSeconds(59);
        task.run();
        task.run();
        task.run();
        // At 1800 seconds, thirty minutes, the tick reports 30:00 and finished.
        LiveTimerManager.INSTANCE.setElapsedSeconds(1800);
        task.run();
        // Runs any work still queued on the main thread before the ticks are compared.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("59s,false,false", "60s,false,true", "01:01,false,false", "30:00,true,false"), ticks);
    }

    @Test
    public void friendPkInviteCarriesTheChosenLengthInSeconds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The view is taken from the inflated PK state layout, so it has the same children as in
        // the dialog.
        ChooseFriendPkTimeView view = LayoutLivePkStateBinding.inflate(LayoutInflater.from(activity)).pkFriendChooseTimeView;
        List<String> invites = new ArrayList<>();
        view.setChooseFriendPkTimeListener(new ChooseFriendPkTimeView.ChooseListener() {
            @Override
            public void onBackClick() {
            }

            @Override
            public void onInviteClick(PkFriendInfo friend, int seconds) {
                invites.add(friend.userInfo + ":" + seconds);
            }
        });
        View invite = view.findViewById(com.zalmerio.android.R.id.bt_invite_friend);

        // Without a friend the invite does nothing and the listener is not called.
        invite.performClick();
        assertEquals(List.of(), invites);

        view.setFriendInfo(new PkFriendInfo());
        view.findViewById(com.zalmerio.android.R.id.tv_pk_time_30).performClick();
        // The click guard's last click may come from an earlier test's clock: move past it.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second past the guard, so that the invite tap counts as a new click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        invite.performClick();
        // The 30-minute choice arrives as 1800 seconds; the friend's userInfo prints as null
        // because the PkFriendInfo is empty.
        assertEquals(List.of("null:1800"), invites);
    }
}
