/*
 * Walks the forgotten-password flow across three screens against the TestBackend. The phone screen
 * requests a code. The confirm screen is built from the intent that screen started and is fed the
 * code the backend stored for the SMS token. The new-password screen then submits a password and
 * ends on the main screen. Account 9 gets prefix 66 and number 899999999 under login type 3 so the
 * phone lookup finds it. Each hop waits with awaitTrue for the next started intent because the
 * requests complete asynchronously.
 */
package com.zalmerio.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class ForgetPasswordFlowTest {
    @Test
    public void theCodeSentToThePhoneSetsANewPasswordAndSignsIn() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            BackendState.User account = backend.backend.state.user(9);
            account.phonePrefix = "66";
            account.bound.put(3, "899999999");
            account.passwords.put(3, "forgotten");

            ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                    ForgetPasswordActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
            forget.setCountryCode("66");
            forget.mPhoneNumberTv.setText("899999999");
            forget.findViewById(R.id.btn_forget_password_continue).performClick();
            // A one-element array lets the lambda, which may only capture effectively final
            // locals, keep the intent it polls for.
            Intent[] codeScreen = new Intent[1];
            TestBackend.awaitTrue(() -> (codeScreen[0] = shadowOf(forget).getNextStartedActivity()) != null);

            PhoneConfirmTooActivity confirm = Robolectric.buildActivity(PhoneConfirmTooActivity.class, codeScreen[0]).setup().get();
            // The backend keeps each SMS token's data as an array whose index 1 holds the code;
            // the token is read from the extra passed to the confirm screen.
            String code = backend.backend.state.smsTokens.get(codeScreen[0].getStringExtra("EXTRA_SMS_TOKEN"))[1];
            com.zalmerio.android.ui.widget.DeleteEditText[] fields = {confirm.mCodeEtOne, confirm.mCodeEtTwo,
                    confirm.mCodeEtThree, confirm.mCodeEtFour, confirm.mCodeEtFive, confirm.mCodeEtSix};
            // The code is typed one character per box, so it must have six characters;
            // substring(i, i + 1) is its i-th character.
            for (int i = 0; i < 6; i++) {
                fields[i].setText(code.substring(i, i + 1));
            }
            // Idling lets the work posted by the text changes run before the confirm button is
            // pressed.
            ShadowLooper.idleMainLooper();
            confirm.findViewById(R.id.btn_phone_confirm_too).performClick();
            Intent[] passwordScreen = new Intent[1];
            TestBackend.awaitTrue(() -> (passwordScreen[0] = shadowOf(confirm).getNextStartedActivity()) != null);

            ConfirmNewPasswordActivity password = Robolectric.buildActivity(ConfirmNewPasswordActivity.class, passwordScreen[0]).setup().get();
            password.passwordFirst.setText("remembered");
            password.passwordConfirm.setText("remembered");
            ShadowLooper.idleMainLooper();
            password.findViewById(R.id.btn_password_change_finish).performClick();
            Intent[] main = new Intent[1];
            TestBackend.awaitTrue(() -> (main[0] = shadowOf(password).getNextStartedActivity()) != null);
            ShadowLooper.idleMainLooper();
            assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
            // The account record is shared with the test, so the new password is read straight
            // from its map.
            assertEquals("remembered", account.passwords.get(3));
        } finally {
            backend.stop();
        }
    }
}
