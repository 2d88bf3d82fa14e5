package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class MyProfileActivityTest {
    @Test
    public void theChosenGenderIsSavedByTheBackendAndShown() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            BackendState.User me = backend.backend.state.user(8);
            UserModel signedIn = new UserModel();
            signedIn.setUserId(8);
            signedIn.setNickname("Omar");
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class,
                    MyProfileActivity.createIntent(app, 0)).setup().get();
            assertEquals("Omar", profile.mNickName.getText().toString());
            profile.findViewById(R.id.gender_edit).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
            choice.getListView().performItemClick(null, 1, 1);
            TestBackend.awaitTrue(() -> app.getString(R.string.user_female).equals(profile.mGender.getText().toString()));
            assertEquals(2, me.gender);
        } finally {
            backend.stop();
        }
    }
}
