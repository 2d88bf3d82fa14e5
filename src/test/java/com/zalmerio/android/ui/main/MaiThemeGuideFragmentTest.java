/*
 * Signs in user 7, opens MainActivity from its createIntent with broadcast mode 0, then shows
 * MaiThemeGuideFragment under the tag theme. Clicking its try-new button sets the account's
 * broadcast mode to 1 and removes the dialog fragment. The looper is idled after show and after
 * the click, so the dialog exists before its view is read and is gone before the tag is looked up.
 */
package com.zalmerio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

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

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class MaiThemeGuideFragmentTest {

    @Test
    public void theNewThemeChosenInTheGuideBecomesTheMainScreensBroadcastMode() {
        AccountDataManager account = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent()
                .dataManager().getAccountDataManager();
        UserModel user = new UserModel();
        user.setUserId(7);
        account.saveUser(user);
        // The login stays valid for 60 seconds, so MainActivity starts with user 7 signed in.
        account.saveLogin("token", System.currentTimeMillis() + 60_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(0, account.getBroadcastMode());

        MaiThemeGuideFragment.newInstance().show(main.getSupportFragmentManager(), "theme");
        shadowOf(Looper.getMainLooper()).idle();
        MaiThemeGuideFragment guide = (MaiThemeGuideFragment) main.getSupportFragmentManager().findFragmentByTag("theme");
        // The button belongs to the dialog's own view tree, so it is found through getDialog, not
        // the activity.
        guide.getDialog().findViewById(R.id.mai_theme_guide_dialog_try_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, account.getBroadcastMode());
        // Once dismissed, the fragment is no longer found under its tag.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("theme"));
    }
}
