/*
 * Checks the withdrawal form: with only the first account field filled, pressing withdraw leaves
 * that field without an error and sets withdraw_account_error_one on the confirmation field. The
 * keyboard callbacks are then expected to hide the tip text and show it again.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class WithdrawActivityTest {
    @Test
    public void anEmptyPayPalAccountIsMarkedAndTheKeyboardHidesTheTip() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                WithdrawActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String error = activity.getString(R.string.withdraw_account_error_one);

        activity.mPaypalAccountEt.setText("me@example.com");
        activity.findViewById(R.id.btn_withdraw).performClick();
        assertNull(activity.mPaypalAccountEt.getError());
        assertEquals(error, activity.mPaypalAccountVerifyEt.getError().toString());

        // A keyboard height of 300 is reported, and 100 ms of looper time lets any posted hide run
        // before the visibility check.
        activity.onKeyboardShown(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(android.view.View.GONE, activity.mTipTv.getVisibility());
        // Hiding the keyboard must bring the tip back straight away, with no looper step needed.
        activity.onKeyboardHidden();
        assertEquals(android.view.View.VISIBLE, activity.mTipTv.getVisibility());
    }
}
