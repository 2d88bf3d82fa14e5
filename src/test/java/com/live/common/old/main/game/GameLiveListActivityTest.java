/*
 * Robolectric test of GameLiveListActivity with the HTTP TestBackend and the socket backend
 * running. It waits for a game room and a web game to show, checks that a room seen in other lists
 * is absent, then taps the web game and checks the started intent's URI. find searches the decor
 * view for shown TextViews, and laidOut forces a layout so the lists have rows to search.
 */
package com.live.common.old.main.game;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import base.okhttp.api.TestBackend;
import ixdevik.micosocket.SocketTestSupport;

/** The game list: only the game lives, under the list's banner and its web games. */
@RunWith(RobolectricTestRunner.class)
public class GameLiveListActivityTest {

    private TestBackend http;

    @After
    public void tearDown() {
        http.stop();
    }

    /**
     * Depth-first search that returns the first shown TextView with exactly this text, or null.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measures and lays out the view at a fixed 1080 by 1920 pixels, so the lists inside it create
     * and bind their rows under Robolectric.
     */
    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    @Test
    public void showsTheGameLivesAndOpensAWebGame() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
        GameLiveListActivity screen = Robolectric.buildActivity(GameLiveListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        // laidOut runs on each poll, so rows that arrive later are laid out before the search; the
        // second find reuses that same layout.
        SocketTestSupport.awaitMain(() -> find(laidOut(root), "Space race game") != null && find(root, "Lucky wheel") != null);
        // Evening songs is listed elsewhere, but it must not be among the game lives.
        assertNull(find(root, "Evening songs"));

        ((View) find(root, "Lucky wheel").getParent()).performClick();
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        // The intent itself serves as the failure message, and the check looks for the wheel
        // game's path in its URI.
        assertTrue(String.valueOf(opened), opened.toUri(0).contains("/game/wheel"));
    }
}
