/*
 * Attaches KittyHomeFragment to a bare activity and checks three things: its view pager has pages,
 * the board action starts PlatformRankingBoardActivity, and a tab config whose liveFT is liveGame
 * makes it open with the game tab selected. Each test sets up Fresco once per process, a fresh
 * TestBackend and a socket connection; tearDown stops the backend afterwards.
 */
package com.zalmerio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.live.common.old.rankingboard.platform.PlatformRankingBoardActivity;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import base.okhttp.api.TestBackend;
import base.sys.strategy.TabStrategy;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;

/** The main screen's home tab: the live lists' pages under their tabs, and the board action opens the platform ranking board. */
@RunWith(RobolectricTestRunner.class)
public class KittyHomeFragmentTest {

    /**
     * An empty BaseActivity used only to host the fragment.
     */
    public static class Screen extends BaseActivity {
    }

    private TestBackend http;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is initialized at most once per process; the native library directory is set to
        // the cache path first.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
    }

    @After
    public void tearDown() {
        http.stop();
    }

    @Test
    public void showsTheLiveListPagesAndItsBoardActionOpensTheRankingBoard() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        KittyHomeFragment home = new KittyHomeFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home, "home").commitNow();
        // Drains the work posted to the main looper while the fragment attached, so the pager and
        // tabs are filled before anything is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Only asserts that at least one page exists, not how many.
        assertTrue(home.viewPager.getAdapter().getCount() > 0);

        home.getView().findViewById(R.id.id_tb_action_board).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PlatformRankingBoardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theGameLiveTypeOpensOnTheGameTab() {
        // The tab config is set before the activity and fragment are built, so the fragment sees
        // liveFT = liveGame from its creation.
        TabStrategy.setConfig("{\"liveFT\":\"liveGame\"}");
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        KittyHomeFragment home = new KittyHomeFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home, "home").commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // findTabById looks the tab up by its resource id; the game tab must already be selected
        // without any click.
        assertTrue(home.tabLayout.findTabById(R.id.live_tab_type_game).isSelected());
    }
}
