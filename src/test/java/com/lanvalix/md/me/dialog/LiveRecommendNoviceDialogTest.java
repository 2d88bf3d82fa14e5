/*
 * Drives LiveRecommendNoviceDialog twice inside a Robolectric activity and counts calls to the
 * callback passed to show with an AtomicInteger. The first showing checks the tip and button text,
 * then closes through the close icon and expects no count and no fragment. The second clicks the
 * jump text and expects one count, the fragment gone and a started profile intent carrying uid 7.
 * Each show and click is followed by idling the main looper, so the fragment transaction or
 * dismissal takes effect before the next lookup by tag.
 */
package com.lanvalix.md.me.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

import base.sys.app.AppInfoUtils;
import base.widget.activity.BaseActivity;

/**
 * The new-user recommendation: it names the user, and only its jump button reports the jump; the
 * jump opens his page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRecommendNoviceDialogTest {

    /**
     * Empty host, so the dialog runs inside the app's BaseActivity; it is static so it can be
     * constructed without an outer test instance.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void jumpIsReportedAndCloseIsNot() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        // Fresco may be initialized only once per process, and another test in the same run may
        // already have done it.
        if (!Fresco.hasBeenInitialized()) {
            // SoLoader, which Fresco.initialize starts, looks up native libraries under
            // nativeLibraryDir; pointing it at the cache directory gives it an existing directory
            // under Robolectric.
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        Screen activity = Robolectric.buildActivity(Screen.class).setup().get();
        AtomicInteger jumps = new AtomicInteger();

        // 7L is the uid the profile intent must carry at the end, and "Ann" is the name the tip
        // must contain.
        LiveRecommendNoviceDialog.show(activity, false, 7L, "", "Ann", jumps::incrementAndGet);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // show must have added the fragment under exactly this tag, or the cast target is null.
        LiveRecommendNoviceDialog dialog = (LiveRecommendNoviceDialog) activity.getSupportFragmentManager().findFragmentByTag("LiveRecommendNoviceDialog");
        TextView tip = dialog.getView().findViewById(R.id.tv_live_recommend_novice_tip);
        TextView jump = dialog.getView().findViewById(R.id.tv_live_recommend_novice_jump);
        assertEquals("Ann is new here: say hello!", tip.getText().toString());
        assertEquals("Follow", jump.getText().toString());
        // The close icon is clicked first, so the count must still be zero after it.
        dialog.getView().findViewById(R.id.iv_live_recommend_novice_close).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, jumps.get());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LiveRecommendNoviceDialog"));

        // The same activity is reused; this works only because the first dialog was removed above.
        LiveRecommendNoviceDialog.show(activity, false, 7L, "", "Ann", jumps::incrementAndGet);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog = (LiveRecommendNoviceDialog) activity.getSupportFragmentManager().findFragmentByTag("LiveRecommendNoviceDialog");
        dialog.getView().findViewById(R.id.tv_live_recommend_novice_jump).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, jumps.get());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LiveRecommendNoviceDialog"));
        // getNextStartedActivity also removes the intent from the shadow's queue, so it can be
        // read only once.
        Intent profile = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalmerio.android.ui.profile.ProfileUserActivity", profile.getComponent().getClassName());
        // The default 0L differs from 7L, so a missing extra fails the assertion.
        assertEquals(7L, profile.getLongExtra("uid", 0L));
    }
}
