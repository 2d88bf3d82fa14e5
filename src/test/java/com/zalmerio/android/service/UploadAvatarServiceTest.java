/*
 * Checks that UploadAvatarService, given a url and a user_id, downloads the picture, uploads it
 * and makes it the user's avatar. The backend serves four bytes as social/7.jpg, and
 * FileDownloader's separate-process service is bound inside the test process so the download can
 * run. The test polls the main looper until the avatar source becomes 2, then checks that the
 * avatar url points at /avatar/7_1.jpg and that the backend holds the same bytes there.
 */
package com.zalmerio.android.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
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

import base.okhttp.api.TestBackend;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class UploadAvatarServiceTest {

    @Test
    public void aPictureAtALinkIsDownloadedUploadedAndBecomesTheUsersAvatar() throws Exception {
        TestBackend test = new TestBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            byte[] picture = {1, 2, 3, 4};
            test.backend.state.files.put("social/7.jpg", picture);
            AccountDataManager account = LiveApplication.get(app).getAppComponent().dataManager().getAccountDataManager();
            UserModel user = new UserModel();
            user.setUserId(7);
            account.saveUser(user);
            // the downloader's service runs in this process here
            FileDownloader.setup(app);
            // Binding to SeparateProcessService's component returns the binder of a service
            // instance set up here, so the downloader talks to it directly.
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                    Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent()));

            // The download link goes through the backend's file endpoint, and user_id is passed as
            // the string "7".
            Robolectric.buildService(UploadAvatarService.class, new Intent()
                    .putExtra("url", test.backend.url() + "/file?name=social/7.jpg").putExtra("user_id", "7"))
                    .create().startCommand(0, 1);
            // the downloader's and the upload's answers come to the main thread, some a few ms later
            for (long end = System.currentTimeMillis() + 10_000; account.getAvatarSource() != 2 && System.currentTimeMillis() < end; ) {
                // Each pass runs 20 ms of queued main-looper work and sleeps 10 ms of real time,
                // ending once the source is 2 or 10_000 ms pass.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            // On timeout the loop ends with the old source, and this assertion is what reports it.
            assertEquals(2, account.getAvatarSource());
            String avatar = account.getUser().getAvatarUrl();
            assertEquals(test.backend.url() + "/file?name=/avatar/7_1.jpg", avatar);
            // The uploaded bytes must equal the downloaded ones, {1, 2, 3, 4}.
            assertArrayEquals(picture, test.backend.state.files.get("/avatar/7_1.jpg"));
        } finally {
            // Stopped in finally so the backend shuts down even when an assertion fails.
            test.stop();
        }
    }
}
