/*
 * Checks the quick comment dialog: it is shown for a feed over a bare app activity, text is typed
 * and sent, and the backend stores the comment trimmed while the app shows a confirmation toast.
 * Fresco is set up once per process and a fresh backend is created before each test and stopped
 * after it. The send step first moves the clock past the double-tap guard, then drains the main
 * looper around the wait for the create result.
 */
package com.lanvalix.md.feed.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import backend.http.BackendState.Feed;
import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.CommentCreateHandler;
import base.widget.activity.BaseActivity;

/** The quick comment: typed text sent from the dialog lands on the feed in the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedQuicklyRemarkDialogTest {
    /** A feed screen of the app (the dialog's host is one). */
    public static class FeedScreen extends BaseActivity {
    }

    /**
     * Built before each test and stopped after it, so feeds added in one test do not leak into
     * another.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is initialized once per process, with the native library directory pointed at an
        // existing directory first.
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
    public void sendsTheTypedComment() throws Exception {
        // Adds feed "f7" to the backend so a comment sent for that id has a feed to attach to.
        Feed feed = new Feed("f7", 3, "Hello", 1_700_000_200_000L);
        server.backend.state.feeds.add(feed);
        // The client-side feed info uses the same id "f7" and owner uid 3, so the dialog's send
        // targets the backend feed above.
        MDFeedInfo feedInfo = new MDFeedInfo();
        feedInfo.setFeedId("f7");
        UserInfo owner = new UserInfo();
        owner.setUid(3);
        feedInfo.setUserInfo(owner);

        // The host is made visible before the dialog is shown, and the idle that follows lets the
        // fragment transaction run.
        FragmentActivity host = Robolectric.buildActivity(FeedScreen.class).setup().visible().get();
        FeedQuicklyRemarkDialog.showDialog(host, feedInfo);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The dialog adds itself under the tag "FeedQuicklyRemark", which is how the test finds
        // it.
        FeedQuicklyRemarkDialog dialog = (FeedQuicklyRemarkDialog) host.getSupportFragmentManager().findFragmentByTag("FeedQuicklyRemark");
        EditText input = dialog.getView().findViewById(R.id.id_input_edit_text);
        // Leading and trailing spaces check that the comment is stored trimmed, as "nice one".
        input.setText("  nice one ");
        // the send button's double-tap guard remembers other tests' taps
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            // Steps the clock a second at a time until the guard would let a click through.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second after the last guard check, so the send tap counts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.getView().findViewById(R.id.id_input_send_iv).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The create request goes out only after the tap is handled on the main looper, so the
        // test idles before waiting for it.
        server.await(CommentCreateHandler.Result.class);
        // A second idle lets the create result reach the UI, where the "Done" toast is shown.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, feed.comments.size());
        assertEquals("nice one", feed.comments.get(0).text);
        assertEquals("Done", TestBackend.lastToast());
    }
}
