/*
 * Hosts KittyDiscoverFragment in a bare activity under Robolectric and checks two things: it nests
 * a LiveDiscoverFragment in its own container, and a click on its title bar's search action starts
 * SearchActivity. Each test gets Fresco set up once per process, a fresh TestBackend and a socket
 * connection; tearDown stops that backend afterwards.
 */
package com.zalmerio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.live.common.old.main.discover.LiveDiscoverFragment;
import com.zalmerio.android.R;
import com.zalmerio.android.ui.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import base.okhttp.api.TestBackend;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;

/** The main screen's discover tab: the live discover page under a title bar whose search action opens the search. */
@RunWith(RobolectricTestRunner.class)
public class KittyDiscoverFragmentTest {

    /**
     * An empty BaseActivity subclass, so the fragment can be attached to a real activity that has
     * no content of its own.
     */
    public static class Screen extends BaseActivity {
    }

    private TestBackend http;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco may be initialized only once per process, so later tests skip this; the native
        // library directory is pointed at an existing cache path before the first call.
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
    public void showsTheDiscoverPageAndItsSearchActionOpensTheSearch() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        KittyDiscoverFragment discover = new KittyDiscoverFragment();
        // commitNow attaches the fragment synchronously, so its view exists right after;
        // android.R.id.content needs no layout in Screen.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover, "discover").commitNow();
        // Robolectric's main looper is paused, so the work posted during attachment runs only when
        // it is idled here.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(discover.getChildFragmentManager().findFragmentById(R.id.id_fragment_container) instanceof LiveDiscoverFragment);

        discover.getView().findViewById(R.id.id_tb_action_search).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the intent queued by startActivity; it is null if the click
        // started nothing.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }
}
