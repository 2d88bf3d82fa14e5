/*
 * Checks the level screen for user 7, whose experience comes from gifts given on the TestBackend.
 * With one 250-diamond gift, the screen is expected to show level 2 of 3, the experience still
 * needed, the progress, and how experience is earned.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class LevelActivityTest {
    @Test
    public void showsTheLevelFromTheGiftsGivenAndHowExperienceIsEarned() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            // User 7 has given a single gift of 250, which becomes 250 experience at one point per
            // diamond.
            backend.backend.state.gifts.add(new BackendState.Gift(7, 9, 250, 0));
            UserModel signedIn = new UserModel();
            signedIn.setUserId(7);
            // The signed-in user is saved with the same id, so the screen asks the backend about
            // the giver of that gift.
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            LevelActivity level = Robolectric.buildActivity(LevelActivity.class, LevelActivity.newIntent(app)).setup().get();
            // The screen fills these from the backend answer, so it polls until both appear: 150
            // experience still needed and the online rate.
            TestBackend.awaitTrue(() -> "150".contentEquals(level.mNextExpTv.getText())
                    && "+5 exp every 10 min".contentEquals(level.mOnlineNumTv.getText()));
            assertEquals("Lv.2", level.mLevelTv.getText().toString());
            assertEquals("Lv.3", level.mNextLevelTv.getText().toString());
            // The bar stands at 50 out of its maximum for 250 experience at level 2.
            assertEquals(50, level.mProgressBar.getProgress());
            assertEquals("250", level.mExpTv.getText().toString());
            assertEquals("+1 exp every 1 diamonds", level.mSendGiftNumTv.getText().toString());
        } finally {
            backend.stop();
        }
    }
}
