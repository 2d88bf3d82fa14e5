/*
 * Seeds the TestBackend with a live by a host in KR and opens AllRegionActivity. It waits until
 * the list shows "South Korea" with one row per region, then checks that tapping that row starts
 * RegionLiveActivity with the region's ISO code.
 */
package com.zalmerio.android.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class AllRegionActivityTest {
    @Test
    public void listsTheRegionsWithLivesOnNowAndARegionOpensItsLives() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            // the screen's loading views are Fresco's
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // The backend is stopped in the finally block whatever the outcome.
        TestBackend backend = new TestBackend();
        try {
            DataManager dataManager = LiveApplication.get(app).getAppComponent().dataManager();
            // Host 41's country is set in the backend's state before the live starts, so the live
            // counts for KR.
            backend.backend.state.user(41).country = "KR";
            UserModel host = new UserModel();
            host.setUserId(41);
            // Saving the host as the current user makes prepareLive start the live in that host's
            // name; toBlocking().first() waits for it.
            dataManager.getAccountDataManager().saveUser(host);
            dataManager.getDataSource(app).prepareLive("Seoul", null).toBlocking().first();

            AllRegionActivity regions = Robolectric.buildActivity(AllRegionActivity.class,
                    AllRegionActivity.newIntent(app)).setup().get();
            // Polls until the region is listed and the RecyclerView has a child for every region,
            // so index i in getRegions() is also child i.
            TestBackend.awaitTrue(() -> indexOf(regions, "South Korea") >= 0
                    && regions.mRegionRv.getChildCount() == regions.getRegions().size());
            regions.mRegionRv.getChildAt(indexOf(regions, "South Korea")).performClick();
            ShadowLooper.idleMainLooper();
            Intent lives = shadowOf(regions).getNextStartedActivity();
            assertEquals(RegionLiveActivity.class.getName(), lives.getComponent().getClassName());
            // The row was found by its display name, but the extra carries the ISO code, "KR".
            assertEquals("KR", lives.getStringExtra("region_iso"));
        } finally {
            backend.stop();
        }
    }

    /**
     * Returns the position of the first region whose name equals the one given, or -1 if none
     * does.
     */
    private static int indexOf(AllRegionActivity regions, String name) {
        for (int i = 0; i < regions.getRegions().size(); i++) {
            if (name.equals(regions.getRegions().get(i).getName())) {
                return i;
            }
        }
        return -1;
    }
}
