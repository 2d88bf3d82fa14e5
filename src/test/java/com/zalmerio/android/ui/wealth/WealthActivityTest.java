/*
 * Follows the rubies path from a push notification to the MOL payment screen. User 7 has 5
 * diamonds on the TestBackend and a login that is valid for another minute. An opened-notification
 * broadcast must start a link that resolves to WealthActivity. That screen must show the count and
 * the five payment rows. The fourth row opens WealthMolActivity, whose AIS card reserves a bill
 * and ends on the pay_not_paid message.
 */
package com.zalmerio.android.ui.wealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import cn.jpush.android.api.JPushInterface;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class WealthActivityTest {
    @Test
    public void theRubiesLinkOpensTheChannelsWhoseMolCardReservesABillThatStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            BackendState.User me = backend.backend.state.user(7);
            // Setting 5 diamonds on the backend gives the screen a known count to show.
            me.diamond = 5;
            AccountDataManager account = LiveApplication.get(app).getAppComponent().accountDataManager();
            UserModel signedIn = new UserModel();
            signedIn.setUserId(7);
            account.saveUser(signedIn);
            // The login expires a minute ahead of now, so requests made during the test go out
            // with a valid token.
            account.saveLogin("token", System.currentTimeMillis() + 60_000);

            // Package and category are both set to the app's package so the app's own notification
            // receiver matches the broadcast.
            app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                    .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, "{\"rubies\":\"\"}"));
            // Runs the receiver, which starts the link activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent link = shadowOf(app).getNextStartedActivity();
            assertEquals(WealthActivity.class.getName(),
                    app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

            WealthActivity rubies = Robolectric.buildActivity(WealthActivity.class, link).setup().get();
            // the pay settings come from the stand-in: the store, LINE, PayPal, MOL and UniPin
            TestBackend.awaitTrue(() -> "5".contentEquals(rubies.mWealthCountTv.getText())
                    && rubies.mWealthRV.getAdapter().getItemCount() == 5 && rubies.mWealthRV.getChildCount() == 5);
            // Index 3 is the fourth row in the order listed above.
            rubies.mWealthRV.getChildAt(3).performClick();
            ShadowLooper.idleMainLooper();
            Intent molIntent = shadowOf(rubies).getNextStartedActivity();
            assertEquals(WealthMolActivity.class.getName(), molIntent.getComponent().getClassName());

            WealthMolActivity mol = Robolectric.buildActivity(WealthMolActivity.class, molIntent).setup().get();
            // The AIS label only appears after the MOL settings load, so it is polled.
            TestBackend.awaitTrue(() -> "50 THB = 450 diamonds".contentEquals(mol.mAisTv.getText()));
            assertEquals(View.VISIBLE, mol.mPointsCv.getVisibility());
            assertEquals(View.VISIBLE, mol.mSMSCv.getVisibility());
            mol.mAISCv.performClick();
            ShadowLooper.idleMainLooper();
            // The dialog may not be up yet or may lack a message view, so both are null-checked on
            // each poll.
            TestBackend.awaitTrue(() -> {
                Dialog shown = ShadowDialog.getLatestDialog();
                TextView message = shown == null ? null : shown.findViewById(android.R.id.message);
                return message != null && app.getString(R.string.pay_not_paid).contentEquals(message.getText());
            });
        } finally {
            backend.stop();
        }
    }
}
