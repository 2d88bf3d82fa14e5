/*
 * Checks that the room contributors dialog lists two givers with the larger gift first and shows
 * the coin total. The test first seeds backend users and gifts in an in-process test backend and
 * saves a current user locally. It then hosts the dialog in a plain themed AppCompatActivity and
 * waits for the adapter to hold both rows. Finally it reads the dialog's views through its fields.
 */
package com.zalmerio.android.ui.chatroom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class RoomContributionFragmentTest {

    @Test
    public void theRoomsContributorsDialogListsTheHostsGiversByAmount() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is set up once per process, so the guard skips a second initialize after an
        // earlier test has already done it. The native library directory is pointed at the
        // existing cache path first, so initialization has a real directory.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            BackendState state = backend.backend.state;
            state.user(5).name = "Lina";
            state.user(6).name = "Omar";
            // Both gifts carry 7, the same value passed as the second newInstance argument. Omar's
            // 50 outweighs Lina's 30, so Omar is expected on the first row.
            state.gifts.add(new BackendState.Gift(5, 7, 30, 1));
            state.gifts.add(new BackendState.Gift(6, 7, 50, 2));
            UserModel me = new UserModel();
            me.setUserId(8);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(me);

            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            // The theme is set before setup because AppCompatActivity needs an AppCompat theme
            // when its views are created.
            controller.get().setTheme(R.style.AppTheme_NoActionBar);
            AppCompatActivity room = controller.setup().get();
            RoomContributionFragment dialog = RoomContributionFragment.newInstance(80, 7, false);
            dialog.show(room.getSupportFragmentManager(), "contributors");
            TestBackend.awaitTrue(() -> dialog.mContributionRv != null && dialog.mContributionRv.getAdapter().getItemCount() == 2);
            assertEquals("80 coins received", dialog.mCoinsNum.getText().toString());
            assertEquals(0, dialog.mMultiStateView.getViewState());
            assertEquals("Omar", ((TextView) dialog.mContributionRv.getChildAt(0)
                    .findViewById(R.id.tv_contribution_first_name)).getText().toString());
        } finally {
            // Stopping in finally releases the backend even when a wait or assertion fails.
            backend.stop();
        }
    }
}
