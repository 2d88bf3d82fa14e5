/*
 * Robolectric tests of HotLiveListFragment hosted in a bare activity. For each test, setUp
 * initializes Fresco once per process and starts the HTTP TestBackend and the socket backend. open
 * builds the host activity and attaches the fragment under the tag hot. One test marks today's
 * sign-in as done and checks the rooms. The other resets every user's sign-in state, waits for the
 * DailySignIn dialog, spins it and reads the awards it stops on.
 */
package com.live.common.old.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.md.task.DailySignInShowDialog;
import com.lanvalix.model.pref.basic.UserPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.socket.SocketBackend;
import base.okhttp.api.TestBackend;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/** The hot live list as the main screen shows it: the stand-in's rooms, then the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HotLiveListFragmentTest {

    /**
     * An empty host activity for the fragment.
     */
    public static class Screen extends BaseActivity {
    }

    private TestBackend http;
    /**
     * Kept so a test can change the users in the socket state before calling open.
     */
    private SocketBackend socket;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        socket = SocketTestSupport.connect();
    }

    @After
    public void tearDown() {
        http.stop();
    }

    /**
     * Collects the text of shown TextViews depth-first, in view tree order.
     */
    private static void texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        texts(root, found);
        return found;
    }

    /**
     * disableLazyOad(true) is set before commitNow, which runs the lifecycle at once; the tag lets
     * the tests find the fragment again.
     */
    private static Screen open() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        HotLiveListFragment fragment = new HotLiveListFragment();
        fragment.disableLazyOad(true);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "hot").commitNow();
        return screen;
    }

    @Test
    public void showsTheRoomsOfTheStandIn() {
        // Signed in today already: the list asks for no sign-in.
        UserPref.setDailySignInTask();
        Screen screen = open();
        // The fragment is found by the tag that open gave it.
        View list = screen.getSupportFragmentManager().findFragmentByTag("hot").getView();
        SocketTestSupport.awaitMain(() -> texts(list).contains("Evening songs"));
        List<String> shown = texts(list);
        // Once Evening songs shows the list has loaded, so the other two titles are checked
        // directly.
        assertTrue(shown.toString(), shown.contains("Space race game"));
        assertTrue(shown.toString(), shown.contains("Friday live house"));
    }

    @Test
    public void firstRefreshOfTheDayOpensTheSignInWhoseSpinShowsTheDaysAwards() {
        socket.state.users.values().forEach(user -> {
            // Zero days and Long.MIN_VALUE as the last sign-in day leave every user with no
            // sign-in for today, so the first refresh asks for one.
            user.signInDays = 0;
            user.lastSignInDay = Long.MIN_VALUE;
        });
        Screen screen = open();
        // The dialog is looked up by the tag it is shown under.
        SocketTestSupport.awaitMain(() -> screen.getSupportFragmentManager().findFragmentByTag("DailySignIn") != null);
        DailySignInShowDialog dialog = (DailySignInShowDialog) screen.getSupportFragmentManager().findFragmentByTag("DailySignIn");
        assertEquals(7, dialog.getAwards().size());
        View panel = dialog.getDialog().getWindow().getDecorView();
        // The zero in this text matches the signInDays reset above.
        assertTrue(texts(panel).toString(), texts(panel).contains("Signed in 0 days in a row"));

        // The spin runs until the stand-in names day 1, then stops on its awards: 20 exp, 30 silver coins.
        panel.findViewById(R.id.btn_action).performClick();
        // Runs the click's queued main thread work before polling starts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SocketTestSupport.awaitMain(() -> {
            // Each poll moves the main looper 200 ms ahead, so the spin animation keeps advancing
            // until the OK text appears.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return texts(panel).contains("OK");
        });
        List<String> result = texts(panel);
        // Each award's amount shows as X followed by the count.
        assertTrue(result.toString(), result.contains("X 20") && result.contains("X 30"));
    }
}
