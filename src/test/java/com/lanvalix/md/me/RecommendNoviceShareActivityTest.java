/*
 * Checks RecommendNoviceShareActivity and ShareHelper's sharing of invite posters. The first test
 * loads the invite info and poster from a TestBackend, then follows the share button to a chooser
 * whose send intent carries the share URL. The second test shares a poster file from the cache
 * directory and checks that it leaves through a content URI with read permission granted. Fresco
 * is initialized before each server is made, and each server is stopped after its test.
 */
package com.lanvalix.md.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.share.InviteInfoGetResult;
import base.sys.share.model.ShareRecommendInfo;
import base.sys.share.model.ShareSource;
import base.sys.share.model.ShareUserType;
import core.common.share.util.ShareHelper;
import lib.basement.databinding.ActivityRecommendNoviceShareBinding;

/** The novice share shows the user's invite poster from the stand-in and shares his invite link. */
@RunWith(RobolectricTestRunner.class)
public class RecommendNoviceShareActivityTest {
    /**
     * A new server for each test, made in setUp and stopped in tearDown.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsThePosterAndSharesTheLink() throws Exception {
        // The backend serves these three bytes as the invite poster that the page loads.
        server.backend.state.files.put("invite_poster", new byte[]{1, 2, 3});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start2 launches the page from the host; the test builds the page from the intent that
        // was started.
        RecommendNoviceShareActivity.start2(host);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        RecommendNoviceShareActivity page = Robolectric.buildActivity(RecommendNoviceShareActivity.class, started).setup().get();
        // The invite info is kept so that its share URL can be compared with the shared text.
        InviteInfoGetResult info = server.await(InviteInfoGetResult.class);
        ActivityRecommendNoviceShareBinding views = page.getViewBinding();
        // Waits until the poster view's layout width equals the screen width, which the page sets
        // once the poster is in place.
        TestBackend.awaitTrue(() -> views.ivRecommendSharePoster.getLayoutParams().width
                == page.getResources().getDisplayMetrics().widthPixels);
        assertEquals(View.VISIBLE, views.tvRecommendNoviceMore.getVisibility());

        views.tvRecommendNoviceShare.performClick();
        // Sharing starts a chooser, and the actual send intent is wrapped in its EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(info.getShareUrl()));
    }

    @Test
    public void aLocalPosterIsSharedThroughTheFileProvider() throws Exception {
        TestBackend.forgetFileProviderRoots();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The poster is written to the host's cache directory, and its plain file path is handed
        // to ShareHelper.
        File poster = new File(host.getCacheDir(), "poster.jpg");
        Files.write(poster.toPath(), new byte[]{1, 2, 3});
        ShareRecommendInfo info = new ShareRecommendInfo();
        info.shareImgPath = poster.getPath();
        info.shareUrl = "https://example.com/invite";
        // The image path makes ShareHelper attach the poster as a stream alongside the link.
        ShareHelper.share(host, ShareUserType.ANCHOR, info, ShareSource.LIVE_RECOMMEND_NOVICE);

        // a file:// link would throw on leaving the app; the receiving app reads a content link it is granted
        Intent send = Shadows.shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must use the content scheme, not a file path.
        assertEquals("content", stream.getScheme());
        // The read grant lets the receiving app open the content URI without its own permission.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = host.getContentResolver().openInputStream(stream)) {
            // Opening the URI through the content resolver must yield the three bytes written to
            // the file.
            assertEquals(3, in.readAllBytes().length);
        }
    }
}
