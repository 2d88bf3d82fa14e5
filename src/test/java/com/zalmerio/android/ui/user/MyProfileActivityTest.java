/*
 * Exercises the user's own profile screen under Robolectric against an in-process TestBackend.
 * Each test saves a signed-in user with id 8 into the account store, builds MyProfileActivity and
 * clicks through its dialogs. The gender test follows a dialog choice to the backend's user record
 * and back onto the screen. The avatar test follows gallery pick, crop request, upload service,
 * backend file store and local avatar cache in that order. The camera test only inspects the
 * capture intent's output URI. Every test starts its own TestBackend and stops it in finally, so a
 * failed assertion does not leave it running.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.service.UploadAvatarService;
import com.zalmerio.android.util.CachePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * Runs with ScreenTestApplication as the application, so LiveApplication.get(app) reaches the
 * component whose account store each test fills before building the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class MyProfileActivityTest {
    /**
     * Fresco is initialised at most once, because the flag stays set for later tests in the same
     * process. The native library directory is pointed at the existing cache directory before
     * initialize, so the image views the profile inflates have a working pipeline.
     */
    @Before
    public void setUpFresco() {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
    }

    @Test
    public void theChosenGenderIsSavedByTheBackendAndShown() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            // Keeps a handle on the backend's record for user 8 so the test can read the gender
            // the server stored after the click.
            BackendState.User me = backend.backend.state.user(8);
            UserModel signedIn = new UserModel();
            signedIn.setUserId(8);
            signedIn.setNickname("Omar");
            // The user must be saved before the activity is built, since the nickname is read from
            // the store during setup.
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class,
                    MyProfileActivity.createIntent(app, 0)).setup().get();
            assertEquals("Omar", profile.mNickName.getText().toString());
            profile.findViewById(R.id.gender_edit).performClick();
            // The click only posts the dialog, so the looper is drained before asking for the
            // latest dialog.
            ShadowLooper.idleMainLooper();
            AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
            // Position 1 is the second entry of the choice list, and the assertions expect it to
            // end up as gender value 2 on the backend and the user_female label on screen.
            choice.getListView().performItemClick(null, 1, 1);
            // The save goes through the backend asynchronously, so the label is polled rather than
            // checked once.
            TestBackend.awaitTrue(() -> app.getString(R.string.user_female).equals(profile.mGender.getText().toString()));
            assertEquals(2, me.gender);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aPickedPictureIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            UserModel signedIn = new UserModel();
            signedIn.setUserId(8);
            AccountDataManager account = LiveApplication.get(app).getAppComponent().accountDataManager();
            account.saveUser(signedIn);
            // The read permission is granted up front so the gallery path is not stopped at a
            // runtime permission request.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class,
                    MyProfileActivity.createIntent(app, 0)).setup().get();

            profile.findViewById(R.id.portrait_edit).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.fragment_get_img_dialog_photo).performClick();
            ShadowLooper.idleMainLooper();
            // Popping the started-for-result intent both checks it was sent and frees the queue
            // for the crop request that follows.
            Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
            Uri picked = Uri.parse("content://gallery/1");
            shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
            ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
            // The crop screen is started with request code 22 and receives the gallery URI
            // unchanged in the crop_uri extra.
            assertEquals(22, crop.requestCode);
            assertEquals(picked, crop.intent.getParcelableExtra("crop_uri"));
            // the crop screen (CropActivityTest) hands back the cropped picture's file
            File cropped = new File(app.getCacheDir(), "crop.jpg");
            // Three known bytes let the upload and the local cache copy be compared byte for byte
            // with what the crop returned.
            byte[] picture = {5, 6, 7};
            Files.write(cropped.toPath(), picture);
            shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));

            // The activity hands the upload to UploadAvatarService instead of doing it itself, and
            // Robolectric only records the start, so the test runs the service by hand with flags
            // 0 and start id 1.
            Intent upload = shadowOf(app).getNextStartedService();
            assertEquals(UploadAvatarService.class.getName(), upload.getComponent().getClassName());
            Robolectric.buildService(UploadAvatarService.class, upload).create().startCommand(0, 1);
            // The upload is asynchronous, so the test polls until the account store reports avatar
            // source 2 before reading the saved URL.
            TestBackend.awaitTrue(() -> account.getAvatarSource() == 2);
            // The avatar URL is the backend's /file endpoint with the stored name, built from user
            // id 8 and suffix 0.
            assertEquals(backend.backend.url() + "/file?name=/avatar/8_0.jpg", account.getUser().getAvatarUrl());
            assertArrayEquals(picture, backend.backend.state.files.get("/avatar/8_0.jpg"));
            // the main screen shows the picked avatar from this device
            assertArrayEquals(picture, Files.readAllBytes(new File(CachePaths.getAvatarCachePath()).toPath()));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theCameraIsGivenAFileOfTheExternalCacheToWrite() throws Exception {
        TestBackend.forgetFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            UserModel signedIn = new UserModel();
            signedIn.setUserId(8);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);
            MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class,
                    MyProfileActivity.createIntent(app, 0)).setup().get();

            profile.findViewById(R.id.portrait_edit).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.fragment_get_img_dialog_camera).performClick();
            ShadowLooper.idleMainLooper();
            // The camera button starts an image capture for result, and its EXTRA_OUTPUT tells the
            // camera where to write.
            Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The URI must come from the app's FileProvider authority, with camera as the first
            // path segment.
            assertEquals("com.zalmerio.android.fileprovider", output.getAuthority());
            assertEquals("camera", output.getPathSegments().get(0));
        } finally {
            backend.stop();
        }
    }
}
