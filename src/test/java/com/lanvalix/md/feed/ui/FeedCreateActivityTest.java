/*
 * Walks through FeedCreateActivity once. It enters text, opens the emoji panel and sends with no
 * image, which only shows a tip toast. Then images come back from a picker through onNewIntent,
 * and a second send creates a feed on the TestBackend. EventCenter is registered and unregistered
 * around each test alongside the server, and Fresco is initialised once per process.
 */
package com.lanvalix.md.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.feed.service.FeedPostService;
import com.lanvalix.launch.FeedImageSender;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import backend.http.BackendState.Feed;
import base.common.utils.ClickUtil;
import base.app.AppEventBus;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FeedCreateHandler;
import base.sys.utils.EventCenter;
import widget.nice.common.MentionedEditText;

/** Writing a post: the emoji panel; no image, no post; the picker's images come back, and the post goes to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedCreateActivityTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
        // as the app's start does: the post's answer ends its task
        EventCenter.INSTANCE.register();
    }

    @After
    public void tearDown() {
        AppEventBus.unregister(EventCenter.INSTANCE);
        server.stop();
    }

    @Test
    public void postsTextWithPickedImage() throws Exception {
        // The feed count is taken first, so the new feed is the last one and the count grows by
        // exactly one.
        int before = server.backend.state.feeds.size();
        ActivityController<FeedCreateActivity> controller = Robolectric.buildActivity(FeedCreateActivity.class).setup();
        FeedCreateActivity screen = controller.get();
        MentionedEditText edit = screen.findViewById(R.id.et_feed_content);
        // The surrounding spaces are expected to be trimmed from the posted text, as the later
        // assert on "Night sky" shows.
        edit.setText(" Night sky ");
        // the emoji button opens the emoji panel in the keyboard's place
        assertEquals(View.GONE, screen.findViewById(R.id.id_keyboard_panel).getVisibility());
        screen.findViewById(R.id.id_input_emoji_keyboard_msiv).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_keyboard_panel).getVisibility());
        // the send button's double-tap guard remembers other tests' taps
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(R.id.id_feed_send).performClick();
        // idleFor runs a second of main-thread work, including delayed work, so the toast has been
        // shown before the check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no image chosen, the send shows only this tip and posts nothing.
        assertEquals(screen.getString(R.string.feed_create_image_empty_tips), TestBackend.lastToast());

        // the picker hands its choice back (FeedImageSender.startCreateFeed -> onNewIntent)
        File image = new File(screen.getCacheDir(), "sky.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The bytes are arbitrary, since only the file's uri is handed over.
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(image));
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        // startCreateFeed starts the create screen with the picked uris, and its intent is
        // delivered to the existing screen through controller.newIntent.
        FeedImageSender.startCreateFeed(picker, picked);
        Intent back = Shadows.shadowOf(picker).getNextStartedActivity();
        controller.newIntent(back);
        screen.findViewById(R.id.id_feed_send).performClick();

        // The test waits for the create result, then checks the last feed: it holds the trimmed
        // text and one image id.
        server.await(FeedCreateHandler.Result.class);
        Feed posted = server.backend.state.feeds.get(server.backend.state.feeds.size() - 1);
        assertEquals(before + 1, server.backend.state.feeds.size());
        assertEquals("Night sky", posted.text);
        assertEquals(1, posted.fids.size());
        // Posting finishes the screen, and with EventCenter registered, no posting task is left.
        assertTrue(screen.isFinishing());
        assertTrue(FeedPostService.getPostingTasks().isEmpty());
    }
}
