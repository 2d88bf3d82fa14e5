/*
 * The first test connects to the socket backend, resets every user's sign-in and task-award
 * history, builds DailyTaskActivity and finds task rows by id through the action helper, which
 * reads the DailyTaskItem stored in each row's action button tag. It claims task 1 and compares
 * total coins across all users before and after. It then clicks task 20 and drives the DailySignIn
 * panel until its content fragment is the result fragment. The second test needs no backend: it
 * shows the panel with one award and a JSON tag of titles in a bare FragmentActivity, recreates
 * the activity and reads both back from the restored fragment.
 */
package com.lanvalix.md.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.md.task.model.DailyTaskItem;
import com.lanvalix.md.task.model.SignInAward;
import com.lanvalix.md.task.ui.DailySiginResultFragment;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.socket.SocketBackend;
import backend.socket.SocketState;
import base.sys.app.AppInfoUtils;
import ixdevik.micosocket.SocketTestSupport;

/**
 * The daily task list shows the stand-in's tasks; the day's login award is taken once (its coins
 * given, its row done), and the sign-in task opens the sign-in panel, whose turn signs the user in and
 * ends on the day's awards.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskActivityTest {

    /**
     * Only rows currently attached to the list are searched, so null means the task's row is not
     * bound yet and callers keep polling. Each action button is expected to carry its
     * DailyTaskItem under info_tag.
     */
    private static View action(RecyclerView list, int taskId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.id_task_action_fl);
            if (button != null && ((DailyTaskItem) button.getTag(R.id.info_tag)).taskId == taskId) {
                return button;
            }
        }
        return null;
    }

    @Test
    public void loginAwardIsTakenOnceAndSignInOpensThePanel() throws Exception {
        SocketBackend socket = SocketTestSupport.connect();
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // signInDays 0 and a lastSignInDay of Long.MIN_VALUE leave no prior day that could match
        // today, and clearing taskAwardDays leaves today's awards unclaimed.
        socket.state.users.values().forEach(user -> {
            user.signInDays = 0;
            user.lastSignInDay = Long.MIN_VALUE;
            user.taskAwardDays.clear();
        });
        DailyTaskActivity screen = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        RecyclerView list = screen.getViewBinding().idPullRefreshLayout.getRecyclerView();
        // Both the login task (id 1) and the sign-in task (id 20) must be bound before either is
        // used.
        SocketTestSupport.awaitMain(() -> action(list, 20) != null && action(list, 1) != null);
        View login = action(list, 1);
        assertTrue(login.isEnabled());
        // Coins are snapshotted in the map's iteration order; the later snapshot is compared index
        // by index in the same order.
        long[] coins = socket.state.users.values().stream().mapToLong(user -> user.coins).toArray();

        login.performClick();
        // The claim completes once the backend answers, so the row is polled until it is disabled.
        SocketTestSupport.awaitMain(() -> {
            View row = action(list, 1);
            return row != null && !row.isEnabled();
        });
        assertEquals(DailyTaskItem.STATUS_AWARD_RECEIVED, ((DailyTaskItem) action(list, 1).getTag(R.id.info_tag)).status);
        long[] after = socket.state.users.values().stream().mapToLong(user -> user.coins).toArray();
        // Differences are summed over all users, and any user beyond the first snapshot counts
        // from 0; for example before {500, 800} and after {500, 800 + L} gives L.
        long gained = 0;
        for (int i = 0; i < after.length; i++) {
            gained += after[i] - (i < coins.length ? coins[i] : 0);
        }
        assertEquals(SocketState.LOGIN_TASK_COINS, gained);
        // After the claim the row's tag_type flag is false.
        assertFalse((boolean) action(list, 1).getTag(R.id.tag_type));

        action(list, 20).performClick();
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("DailySignIn") != null);

        DailySignInShowDialog panel = (DailySignInShowDialog) screen.getSupportFragmentManager().findFragmentByTag("DailySignIn");
        // The panel's view and its action button come after the panel is added, so both are
        // polled.
        SocketTestSupport.awaitMain(() -> panel.getView() != null && panel.getView().findViewById(R.id.btn_action) != null);
        panel.getView().findViewById(R.id.btn_action).performClick();
        SocketTestSupport.awaitMain(() -> {
            // Each poll moves the main looper's clock on by 500 ms, so steps the panel posts with
            // a delay get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return panel.getChildFragmentManager().findFragmentById(R.id.id_fragment_content_fl) instanceof DailySiginResultFragment;
        });
        // The reset set signInDays to 0, so one user at 1 shows that the sign-in was recorded.
        assertTrue(socket.state.users.values().stream().anyMatch(user -> user.signInDays == 1));
    }

    /** The sign-in panel keeps its awards and titles when its screen is recreated. */
    @Test
    public void signInPanelKeepsItsAwardsWhenRecreated() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The award has an empty item list, so only its presence is checked after recreation.
        SignInAward award = new SignInAward();
        award.items = new ArrayList<>();
        // The tag is a JSON object whose "titles" array holds one entry, "day1", which the panel
        // must expose through getTitles.
        DailySignInShowDialog.newBuilder("me").setAwards(Collections.singletonList(award))
                .setTag("{\"titles\": [\"day1\"]}").build().showDialog(screen.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one, whose fragment manager restores the
        // panel, so the awards and titles must survive that restore.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DailySignInShowDialog panel = (DailySignInShowDialog) screen.get().getSupportFragmentManager().findFragmentByTag("DailySignIn");
        assertEquals(1, panel.getAwards().size());
        assertEquals("day1", panel.getTitles().get(0));
    }
}
