/*
 * Tests two sign-up paths against the TestBackend. The full path goes from the phone and password
 * screen, through the six-box code screen, to the name screen. It checks that the backend created
 * the user with the bound number and password. The recommended-broadcaster screen then follows
 * user 5 and leads to the main screen. The second path binds the number to user 5 first and
 * expects the phone-used AlertDialog instead of the code screen. Each hop builds the next activity
 * from the intent the previous one started, waiting for it with awaitTrue.
 */
package com.zalmerio.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.http.BackendState;
import com.facebook.drawee.backends.pipeline.Fresco;
import base.okhttp.api.TestBackend;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.ui.main.MainActivity;
import com.zalmerio.android.ui.widget.DeleteEditText;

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
public class SignUpFlowTest {
    @Test
    public void theCodeAndANameOpenTheAccountThatFollowsTheRecommendedBroadcaster() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco state is per process, so it is initialised only if an earlier test has not done
        // it, with nativeLibraryDir set to an existing path first.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            // User 5 exists before sign-up, and the final assertion expects the new account to
            // follow it from the recommendation screen.
            BackendState.User star = backend.backend.state.user(5);

            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class,
                    SignUpActivity.createIntent(app)).setup().get();
            signUp.showCountryCode("66");
            signUp.mPhoneNumberEt.setText("811112222");
            signUp.mPasswordEt.setText("secret1");
            // Idling runs the work posted by the country code and text changes before Next is
            // tapped.
            ShadowLooper.idleMainLooper();
            signUp.findViewById(R.id.btn_next).performClick();
            Intent[] codeScreen = new Intent[1];
            TestBackend.awaitTrue(() -> (codeScreen[0] = shadowOf(signUp).getNextStartedActivity()) != null);
            ShadowLooper.idleMainLooper();
            assertEquals(PhoneConfirmationActivity.class.getName(), codeScreen[0].getComponent().getClassName());

            PhoneConfirmationActivity confirm = Robolectric.buildActivity(PhoneConfirmationActivity.class, codeScreen[0]).setup().get();
            // The code is at index 1 of the array the backend keeps for the SMS token that was
            // passed in the intent extra.
            String code = backend.backend.state.smsTokens.get(codeScreen[0].getStringExtra("EXTRA_SMS_TOKEN"))[1];
            DeleteEditText[] fields = {confirm.mCodeEtOne, confirm.mCodeEtTwo, confirm.mCodeEtThree,
                    confirm.mCodeEtFour, confirm.mCodeEtFive, confirm.mCodeEtSix};
            for (int i = 0; i < 6; i++) {
                fields[i].setText(code.substring(i, i + 1));
            }
            ShadowLooper.idleMainLooper();
            confirm.findViewById(R.id.btn_next).performClick();
            Intent[] nameScreen = new Intent[1];
            TestBackend.awaitTrue(() -> (nameScreen[0] = shadowOf(confirm).getNextStartedActivity()) != null);
            ShadowLooper.idleMainLooper();

            RegisterPhoneActivity register = Robolectric.buildActivity(RegisterPhoneActivity.class, nameScreen[0]).setup().get();
            register.mNameEt.setText("newbie");
            ShadowLooper.idleMainLooper();
            register.findViewById(R.id.btn_register_phone).performClick();
            Intent[] recommendScreen = new Intent[1];
            TestBackend.awaitTrue(() -> (recommendScreen[0] = shadowOf(register).getNextStartedActivity()) != null);
            ShadowLooper.idleMainLooper();
            // The new uid is unknown, so the account is found by the name just entered; the loop
            // keeps the last match and leaves null if none.
            BackendState.User newbie = null;
            for (BackendState.User each : backend.backend.state.users.values()) {
                if ("newbie".equals(each.name)) {
                    newbie = each;
                }
            }
            assertEquals("811112222", newbie.bound.get(3));
            assertEquals("secret1", newbie.passwords.get(3));

            RecommendBroadcasterActivity recommend = Robolectric.buildActivity(RecommendBroadcasterActivity.class,
                    recommendScreen[0]).setup().get();
            // The recommendation list loads over the network, so OK is tapped only once the
            // MultiStateView has reached state 0.
            TestBackend.awaitTrue(() -> recommend.mMultiStateView.getViewState() == 0);
            recommend.findViewById(R.id.btn_recommend_ok).performClick();
            Intent[] main = new Intent[1];
            TestBackend.awaitTrue(() -> (main[0] = shadowOf(recommend).getNextStartedActivity()) != null);
            ShadowLooper.idleMainLooper();
            assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
            // following is keyed by the followed uid, so this shows the new account follows user
            // 5.
            assertTrue(newbie.following.containsKey(star.uid));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aNumberThatAnotherAccountHoldsShowsThePhoneUsedDialog() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            // Binding the number to another user under login type 3 is what makes the backend
            // report the phone as used.
            backend.backend.state.user(5).bound.put(3, "811112222");
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class,
                    SignUpActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            signUp.showCountryCode("66");
            signUp.mPhoneNumberEt.setText("811112222");
            signUp.mPasswordEt.setText("secret1");
            ShadowLooper.idleMainLooper();
            signUp.findViewById(R.id.btn_next).performClick();
            // No next activity is expected here; the test waits for the AlertDialog and compares
            // its message view with the phone_has_been_used_login string.
            TestBackend.awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(signUp.getString(R.string.phone_has_been_used_login), message.getText().toString());
        } finally {
            backend.stop();
        }
    }
}
