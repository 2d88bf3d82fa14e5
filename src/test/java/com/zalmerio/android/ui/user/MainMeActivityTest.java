/*
 * Checks the signed-in user's own page. The name and id show from the locally saved user, and the
 * coin balance comes from the TestBackend. The test then clicks each row and checks the screen it
 * starts, along with the extras that carry the balance and the user id.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.wealth.WealthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class MainMeActivityTest {

    @Test
    public void showsTheSignedInUserAndEachRowOpensHisScreen() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            // The backend balance of 30 is what the coins row must pass on once it is loaded.
            backend.backend.state.user(42).coin = 30;
            UserModel user = new UserModel();
            user.setUserId(42);
            user.setNickname("Mina");
            // The user is saved through the data manager's account manager, which the screen reads
            // from.
            LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager()
                    .getAccountDataManager().saveUser(user);

            MainMeActivity screen = Robolectric.buildActivity(MainMeActivity.class).setup().get();
            // Name and id come from the saved user, so they are checked at once, without waiting.
            assertEquals("Mina", ((TextView) screen.findViewById(R.id.tv_me_name)).getText().toString());
            assertEquals("ID: 42", ((TextView) screen.findViewById(R.id.tv_me_id)).getText().toString());
            // The balance arrives from the backend; the coins row reads it, so the test waits
            // before tapping.
            TestBackend.awaitTrue(() -> screen.balance != null);

            assertEquals(MyProfileActivity.class.getName(), open(screen, R.id.tv_me_profile).getComponent().getClassName());
            // The balance is passed as the string extra "TOTAL_COINS", so "30" must match the
            // loaded backend balance.
            Intent coins = open(screen, R.id.tv_me_coins);
            assertEquals(CoinsActivity.class.getName(), coins.getComponent().getClassName());
            assertEquals("30", coins.getStringExtra("TOTAL_COINS"));
            assertEquals(WealthActivity.class.getName(), open(screen, R.id.tv_me_rubies).getComponent().getClassName());
            assertEquals(LevelActivity.class.getName(), open(screen, R.id.tv_me_level).getComponent().getClassName());
            Intent replays = open(screen, R.id.tv_me_replays);
            assertEquals(UserReplayActivity.class.getName(), replays.getComponent().getClassName());
            // The replays screen gets the signed-in user's id, 42, as its "user_id" extra.
            assertEquals(42, replays.getIntExtra("user_id", 0));
        } finally {
            backend.stop();
        }
    }

    /**
     * Clicks a row and returns the next started intent. Each call takes one intent off the
     * recorded queue, so every call must follow a click that starts a screen.
     */
    private static Intent open(MainMeActivity screen, int row) {
        screen.findViewById(row).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }
}
