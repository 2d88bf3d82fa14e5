/*
 * Drives the guardian upgrade dialog against the socket test backend, and checks a level stepper
 * at the top level. The first test buys a 300-coin guard so the backend holds a guard of the
 * presenter, and reads the app user's id from that record. It then funds that user, lets the
 * dialog fetch the next level's cost and confirms it. The second test sets a stepper straight to
 * level 9.
 */
package com.live.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import backend.socket.SocketBackend;
import base.net.minisock.handler.LiveUserGuardBuyHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import base.widget.activity.BaseActivity;
import com.zalmerio.android.R;
import core.live.api.guard.PageStatReporter;
import ixdevik.micosocket.SocketTestSupport;

/** A guard's upgrade: the server quotes what the next level costs, the confirm buys it and the dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class GuardianUpgradeDialogTest {

    /**
     * A bare BaseActivity subclass that hosts the dialog and the stepper.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void theQuotedNextLevelIsBoughtOnConfirm() throws Exception {
        SocketBackend socket = SocketTestSupport.connect();
        long presenter = 20777L;
        LiveUserGuardBuyHandler.Result bought = SocketTestSupport.call("buy", () ->
                PageStatReporter.buyGuard("buy", new RoomIdentityEntity(1L, presenter), 300, 7, null));
        assertTrue(bought.getFlag());
        // The presenter's guard map is keyed by guardian id, and the first key is read as the
        // buyer's own id.
        long me = socket.state.guard.guards.get(presenter).keySet().iterator().next();
        // Coins are set after the buy, so the upgrade starts from a known balance of 5000.
        socket.state.user(me).coins = 5000;

        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        boolean[] closed = {false};
        // The closing callback sets the flag the test waits on after confirm.
        GuardianUpgradeDialog.create(screen, Collections.emptyList(), 1, presenter, () -> closed[0] = true).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView cost = dialog.findViewById(R.id.tv_level_up_cost);
        // level 2 is reached at 1,500 coins spent: 1,200 more after the 300
        SocketTestSupport.awaitMain(() -> "1200".equals(cost.getText().toString()));

        dialog.findViewById(R.id.tv_btn_confirm).performClick();
        SocketTestSupport.awaitMain(() -> closed[0]);
        // 5000 minus the quoted 1200 is 3800, and the guard's total spent goes from 300 to 1500.
        assertEquals(3800, socket.state.user(me).coins);
        assertEquals(1500, socket.state.guard.guards.get(presenter).get(me).spent);
    }

    @Test
    public void aGuardAtTheTopLevelIsOfferedTheTopLevel() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // AppInfoUtils is set up with the activity before the stepper is built.
        base.sys.app.AppInfoUtils.init(screen);
        GuardLevelSelectView stepper = new GuardLevelSelectView(screen);
        // Level 9 must show in both the amount field and the level label.
        stepper.setCurrentLevel(9);
        assertEquals("9", ((TextView) stepper.findViewById(R.id.etAmount)).getText().toString());
        assertEquals("Lv.9", ((TextView) stepper.findViewById(R.id.tv_level)).getText().toString());
    }
}
