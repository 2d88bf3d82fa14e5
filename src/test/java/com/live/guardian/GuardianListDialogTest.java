/*
 * Checks that a presenter's guardian list dialog, shown over a bare activity, comes back after
 * that activity is recreated and loads the guardian count for its room again. The dialog is looked
 * up afterwards by its fragment tag in the new activity.
 */
package com.live.guardian;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import base.syncbox.model.live.RoomIdentityEntity;
import base.widget.activity.BaseActivity;
import com.lanvalix.model.protobuf.PbLive;
import com.zalmerio.android.R;
import ixdevik.micosocket.SocketTestSupport;

/** A presenter's guardian list, over the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class GuardianListDialogTest {

    /**
     * A bare BaseActivity subclass that hosts the dialog.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void theListComesBackForItsRoomWhenItsScreenIsRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fresco is set up once per process, with the native library dir set to the cache dir
        // before that first initialize.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        SocketTestSupport.connect();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        GuardianListDialog.newInstance(controller.get(), new RoomIdentityEntity(1L, 20778L),
                PbLive.GuardBidEntrance.kGuardBidEntrance_liveroom).setFromRoom(true).showDialog();

        // Recreation replaces the activity, so the lookup below must go through controller.get()
        // again.
        controller.recreate();
        GuardianListDialog list = (GuardianListDialog) controller.get().getSupportFragmentManager().findFragmentByTag("GuardianListDialog");
        TextView board = list.getView().findViewById(R.id.tv_guardian_board);
        // The board stays empty until the room's data arrives, so the test waits for any text
        // before comparing it.
        SocketTestSupport.awaitMain(() -> board.getText().length() > 0);
        assertEquals("0 guardians", board.getText().toString());
    }
}
