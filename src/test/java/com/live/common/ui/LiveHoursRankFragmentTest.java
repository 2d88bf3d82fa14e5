/*
 * Shows the hour-rank dialog in a bare activity, recreates the activity, and reads the restored
 * dialog back through its view binding. The dialog is found again by its tag after recreation, so
 * the uid, name and rank given to newInstance must survive the activity being rebuilt. Worked: a
 * notice with idx 3 and differ 40 shows a former rank of 2 and a gap of 40.
 */
package com.live.common.ui;

import static org.junit.Assert.assertEquals;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import base.syncbox.model.live.room.LiveHourRankNty;
import base.widget.activity.BaseActivity;
import lib.basement.databinding.IncludeLiveHoursRankMeBinding;

/** The room's place on the hour rank, as the top panel shows it. */
@RunWith(RobolectricTestRunner.class)
public class LiveHoursRankFragmentTest {

    /**
     * A do-nothing host; public and static so Robolectric can build it by class.
     */
    public static class Screen extends BaseActivity {
    }

    /** The screen recreated (a rotation) shows the dialog again with the presenter and his place. */
    @Test
    public void aRecreatedDialogStillShowsThePresenterAndHisPlace() {
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        LiveHourRankNty rank = new LiveHourRankNty();
        rank.idx = 3;
        rank.differ = 40;
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        LiveHoursRankFragment.newInstance(5, "Kim", "avatar_5", rank).show(screen.get().getSupportFragmentManager(), "LiveHoursRank");
        // Runs the posted fragment transaction so the dialog is attached before the activity is
        // recreated.
        ShadowLooper.idleMainLooper();

        screen.recreate();
        // Lets the recreated activity restore its fragments before the dialog is looked up by tag.
        ShadowLooper.idleMainLooper();
        LiveHoursRankFragment dialog = (LiveHoursRankFragment) screen.get().getSupportFragmentManager().findFragmentByTag("LiveHoursRank");
        IncludeLiveHoursRankMeBinding shown = IncludeLiveHoursRankMeBinding.bind(dialog.requireView());
        assertEquals(5, dialog.getUid());
        assertEquals("Kim", shown.username.getText().toString());
        assertEquals("2", shown.formerRank.getText().toString());
        assertEquals("40", shown.formerDiamond.getText().toString());
    }
}
