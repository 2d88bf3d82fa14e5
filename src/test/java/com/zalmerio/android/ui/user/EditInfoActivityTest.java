/*
 * Tests the nickname editor. The first test seeds a TestBackend and the local account with user 7
 * and saves a new name. It then checks that both the backend and the locally kept user hold the
 * new name. The second test checks that a blank name is refused with a toast, while the screen
 * stays open and usable.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class EditInfoActivityTest {
    @Test
    public void theNewNameIsSavedByTheBackendAndKeptForTheSignedInUser() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            // The backend and the local user start with the same old name, so the check at the end
            // shows that both were changed.
            backend.backend.state.user(7).name = "Old name";
            UserModel me = new UserModel();
            me.setUserId(7);
            me.setNickname("Old name");
            // The same account manager is used to save the user here and to read it back after the
            // edit.
            AccountDataManager account = LiveApplication.get(RuntimeEnvironment.getApplication())
                    .getAppComponent().accountDataManager();
            account.saveUser(me);

            EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class,
                    EditInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "Name", EditInfoActivity.TYPE_NICKNAME, 0))
                    .setup().get();
            // The field is filled in from the saved user's nickname before any typing.
            assertEquals("Old name", edit.mUpdateInfoEdt.getText().toString());
            edit.mUpdateInfoEdt.setText("Lina");
            edit.postTAV.performClick();
            ShadowLooper.idleMainLooper();
            // The activity finishes only once the save has gone through, so waiting for that means
            // the backend and local state can be read.
            TestBackend.awaitTrue(edit::isFinishing);

            assertEquals("Lina", backend.backend.state.user(7).name);
            // The locally kept user is updated too, not only the backend record.
            assertEquals("Lina", account.getUser().getNickname());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void anEmptyNameIsRefusedSayingANameIsNeeded() {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class,
                EditInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "Name", EditInfoActivity.TYPE_NICKNAME, 0))
                .setup().get();
        // A single space counts as an empty name.
        edit.mUpdateInfoEdt.setText(" ");
        edit.postTAV.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        // The post button stays enabled and the screen stays open, so the user can correct the
        // name and try again.
        assertTrue(edit.postTAV.isEnabled() && !edit.isFinishing());
    }
}
