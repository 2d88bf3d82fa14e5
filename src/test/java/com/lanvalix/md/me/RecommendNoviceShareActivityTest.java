package com.lanvalix.md.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.share.InviteInfoGetResult;
import lib.basement.databinding.ActivityRecommendNoviceShareBinding;

/** The novice share shows the user's invite poster from the stand-in and shares his invite link. */
@RunWith(RobolectricTestRunner.class)
public class RecommendNoviceShareActivityTest {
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
        server.backend.state.files.put("invite_poster", new byte[]{1, 2, 3});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecommendNoviceShareActivity.start2(host);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        RecommendNoviceShareActivity page = Robolectric.buildActivity(RecommendNoviceShareActivity.class, started).setup().get();
        InviteInfoGetResult info = server.await(InviteInfoGetResult.class);
        ActivityRecommendNoviceShareBinding views = page.getViewBinding();
        TestBackend.awaitTrue(() -> views.ivRecommendSharePoster.getLayoutParams().width
                == page.getResources().getDisplayMetrics().widthPixels);
        assertEquals(View.VISIBLE, views.tvRecommendNoviceMore.getVisibility());

        views.tvRecommendNoviceShare.performClick();
        Intent chooser = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(info.getShareUrl()));
    }
}
