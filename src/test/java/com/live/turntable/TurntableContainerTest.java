/*
 * Plays one host game on a TurntableContainer, checking panel texts and the listener calls after
 * each step. The host picks a fee from a popup and starts. Then three status reports are fed in:
 * PREPARE with two players, ENGAGING with one knocked out, and END with the winner. The Recorder
 * listener appends a line to calls for each callback that matters, and the assertions read calls
 * by position. That way the order of the callbacks is checked as well as their contents.
 */
package com.live.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.live.turntable.utils.TurntableUtils;
import com.live.turntable.view.TurntableContainer;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import base.sys.app.AppInfoUtils;
import base.syncbox.model.live.superwinner.SuperWinnerInfo;
import base.syncbox.model.live.superwinner.SuperWinnerStatus;
import base.syncbox.model.live.superwinner.SuperWinnerStatusReport;
import turntable.game.ui.listener.TurntableListener;

/**
 * The host's turntable: he picks the fee from the server's list and starts gathering players
 * (not playing himself when he can't pay the fee), starts the wheel once two have joined, the
 * wheel stops on the one knocked out and the last one left wins the coins at stake.
 */
@RunWith(RobolectricTestRunner.class)
public class TurntableContainerTest {

    /**
     * Appended to by the Recorder. Index 0 is the start, 1 is the start-and-join click, 2 is the
     * elimination and 3 is the end diamonds.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void theHostStartsAGameAndTheWheelKnocksOutUntilAWinnerIsLeft() {
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        // The guard keeps Fresco from being initialised twice in the same process.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // Saves fees 10 and 100 and max players 3 and 5. The start panel then shows the first of
        // each, 10 and 3, as its defaults.
        TurntableUtils.saveSuperWinnerConfig(Arrays.asList(10, 100), Arrays.asList(3, 5));
        Activity activity = Robolectric.setupActivity(Activity.class);
        TurntableContainer container = new TurntableContainer(activity);
        activity.setContentView(container);
        // The listener is set before show so every callback from then on reaches calls.
        container.setTurntableListener(new Recorder());
        container.setIsPresenter(true);
        container.show();
        assertEquals(View.VISIBLE, container.findViewById(R.id.fl_turntable_start).getVisibility());
        assertEquals("10", text(container, R.id.tv_selected_entrance_fee));
        assertEquals("3", text(container, R.id.tv_selected_max_player));

        container.findViewById(R.id.ll_entrance_fee).performClick();
        // The fee row's click opens a PopupWindow. Its content's child 1 is the second fee, 100,
        // and clicking it closes the popup and selects that fee.
        PopupWindow fees = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) fees.getContentView()).getChildAt(1).performClick();
        assertFalse(fees.isShowing());
        assertEquals("100", text(container, R.id.tv_selected_entrance_fee));
        // The start call carries join=true, the picked fee 100 and the default max 3. It is the
        // only call so far.
        container.findViewById(R.id.bt_turntable_start).performClick();
        assertEquals(Arrays.asList("prepare join=true fee=100 max=3"), calls);
        assertFalse(container.findViewById(R.id.ll_join).isSelected());

        SuperWinnerInfo ann = player(1, "Ann");
        SuperWinnerInfo bo = player(2, "Bo");
        // report() sets joinedPlayerNum to the number of players passed, here 2, and maxPlayerNum
        // to 3. That gives the "2/3" shown once the join panel is up.
        container.onStatusReport(report(SuperWinnerStatus.PREPARE, 200, ann, bo));
        // the room turns the host's panel to the players once his start is answered
        container.showJoinPanel();
        assertEquals(View.VISIBLE, container.findViewById(R.id.fl_turntable_join).getVisibility());
        assertEquals("2/3", text(container, R.id.tv_turntable_people_num));
        assertEquals("200", text(container, R.id.tv_turntable_coin));
        assertTrue(container.findViewById(R.id.ll_turntable_start_and_join).isEnabled());
        // The start-and-join click is recorded with join=false as the second call.
        container.findViewById(R.id.ll_turntable_start_and_join).performClick();
        assertEquals("engage join=false", calls.get(1));

        // Ann is marked kicked out, and kickOutIndex 0 points at her as the first entry of
        // memberList.
        ann.kickedOut = true;
        SuperWinnerStatusReport engaging = report(SuperWinnerStatus.ENGAGING, 200, ann, bo);
        engaging.kickOutIndex = 0;
        container.onStatusReport(engaging);
        // The main looper's clock moves 2.1 s before the elimination's name, count and notify call
        // are checked.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals("Ann", text(container, R.id.tv_eliminate_nick));
        // The report still lists both players, yet the count reads 1/3 because Ann is marked
        // kicked out.
        assertEquals("1/3", text(container, R.id.tv_turntable_people_num));
        assertEquals("out Ann", calls.get(2));

        // The END report lists only Bo. Its totalCoin of 200 becomes the win amount, and the
        // diamond value of 180 comes back through onEndDiamond.
        SuperWinnerStatusReport end = report(SuperWinnerStatus.END, 200, bo);
        end.diamond = 180;
        container.onStatusReport(end);
        assertEquals("Bo", text(container, R.id.tv_win_nick));
        assertEquals("200", text(container, R.id.tv_win_coin));
        assertEquals("diamonds 180", calls.get(3));
    }

    private static SuperWinnerInfo player(long uid, String name) {
        SuperWinnerInfo player = new SuperWinnerInfo();
        player.uid = uid;
        player.nickname = name;
        return player;
    }

    /**
     * Every report gets seq 1, max 3 and entrance fee 100, and only the status, coins and players
     * vary. The member list is copied into an ArrayList so a test can change it after the call.
     */
    private static SuperWinnerStatusReport report(SuperWinnerStatus status, int coins, SuperWinnerInfo... players) {
        SuperWinnerStatusReport report = new SuperWinnerStatusReport();
        report.seq = 1;
        report.superWinnerStatus = status;
        report.memberList = new ArrayList<>(Arrays.asList(players));
        report.maxPlayerNum = 3;
        report.joinedPlayerNum = players.length;
        report.entranceFee = 100;
        report.totalCoin = coins;
        return report;
    }

    /**
     * Reads a TextView's text by id, as a string for assertEquals.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Always answers true to isStartable and false to isJoinPending. The callbacks the test checks
     * append a line to calls, and the rest do nothing.
     */
    private class Recorder implements TurntableListener {
        @Override
        public boolean isStartable() {
            return true;
        }

        @Override
        public boolean isJoinPending() {
            return false;
        }

        @Override
        public void onPrepareStart(View view, boolean join, SuperWinnerStatus status, int entranceFee, int maxPlayer) {
            calls.add("prepare join=" + join + " fee=" + entranceFee + " max=" + maxPlayer);
        }

        @Override
        public void onEngageJoin(View view, boolean join, SuperWinnerStatus status, int entranceFee, int maxPlayer) {
            // Only the join flag is recorded here, so this call's fee and max are not checked.
            calls.add("engage join=" + join);
        }

        @Override
        public void onJoinClick(int entranceFee) {
            calls.add("join " + entranceFee);
        }

        @Override
        public void onCloseClick(View view, int memberNum, boolean notStarted) {
            calls.add("close");
        }

        @Override
        public void onHelpClick() {
        }

        @Override
        public void onHide() {
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onJoinedCountChanged(int memberNum) {
        }

        @Override
        public void onMemberEliminatedNotify(SuperWinnerInfo member) {
            calls.add("out " + member.nickname);
        }

        @Override
        public void onEntranceFeeSynced(int entranceFee) {
        }

        @Override
        public void onEndDiamond(long diamond) {
            calls.add("diamonds " + diamond);
        }
    }
}
