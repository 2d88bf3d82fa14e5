/*
 * Drives TurntableResultView directly. showEliminate shows a player's nickname with a fixed line,
 * and the view goes GONE within 3.1 s. showWinner shows the player's coins with the elimination
 * container hidden. The second test overrides setVisibility to record the time of the first GONE
 * after the winner appears. It checks that the winner stays at least 5 s, even though an
 * elimination shown one second earlier still had time left on its own timer.
 */
package com.live.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.live.turntable.view.TurntableResultView;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import base.sys.app.AppInfoUtils;
import base.syncbox.model.live.superwinner.SuperWinnerInfo;

/** The turntable's result: a knocked-out player shows for 3 s; a winner shows the coins won. */
@RunWith(RobolectricTestRunner.class)
public class TurntableResultViewTest {

    @Test
    public void eliminationShowsThreeSecondsAndAWinnerItsCoins() {
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        // The guard keeps Fresco from being initialised twice in the same process.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        TurntableResultView view = new TurntableResultView(activity);
        SuperWinnerInfo player = new SuperWinnerInfo();
        player.nickname = "Mia";
        // The coins set here are checked later as the winner's text, "1200".
        player.coins = 1200;

        view.showEliminate(player);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Mia", ((TextView) view.findViewById(R.id.tv_eliminate_nick)).getText().toString());
        assertEquals("is out of this round", ((TextView) view.findViewById(R.id.tv_eliminate_content)).getText().toString());
        // The view is expected to be GONE once 3.1 s of main-looper time has passed.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, view.getVisibility());

        view.showWinner(player);
        assertEquals("1200", ((TextView) view.findViewById(R.id.tv_win_coin)).getText().toString());
        // While the winner shows, the elimination container is GONE.
        assertEquals(View.GONE, view.findViewById(R.id.ll_eliminate_container).getVisibility());
    }

    @Test
    public void aWinnerShownSoonAfterAnEliminationStaysItsFiveSeconds() {
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // When the view hides (the win's 9 s turn runs the clock on while the looper idles).
        long[] hiddenAt = {0};
        // Each visibility change still goes through the real view. The override only records the
        // clock time of a GONE.
        TurntableResultView view = new TurntableResultView(Robolectric.setupActivity(Activity.class)) {
            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                // Only the first GONE is kept, because hiddenAt stays zero until then.
                if (visibility == View.GONE && hiddenAt[0] == 0) {
                    hiddenAt[0] = SystemClock.uptimeMillis();
                }
            }
        };
        SuperWinnerInfo player = new SuperWinnerInfo();
        player.nickname = "Mia";

        view.showEliminate(player);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Clears any hide from the elimination's first second, so only a hide after showWinner
        // counts.
        hiddenAt[0] = 0;
        long shownAt = SystemClock.uptimeMillis();
        view.showWinner(player);
        // Six seconds covers both the winner's 5 s and the elimination's own 3 s. The
        // elimination's time would end 2 s after the winner appeared: shown at 0, winner at 1000
        // ms, 3000 − 1000 = 2000.
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, view.getVisibility());
        // A hide at 2000 ms after shownAt, where the elimination's 3 s ends, fails this check. A
        // hide at 5000 ms or later passes.
        assertTrue(hiddenAt[0] - shownAt >= 5000);
    }
}
