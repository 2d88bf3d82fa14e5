/*
 * Starts the audience room screen from a plain activity through AppConfig.startLiveRoom, building
 * it from the intent that call fired, and waits for the room service's common helper. It then
 * opens two bottom pages and one centre page through the helper, finding each dialog by its
 * fragment tag and checking the URL its WebView last loaded. Finally it tears the screen down and
 * waits until the room service reports it is no longer initialized.
 */
package app.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

import base.okhttp.api.TestBackend;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.room.LiveRoomActivityModel;
import base.syncbox.model.live.room.LiveRoomEntity;
import core.app.config.AppConfig;
import ixdevik.micosocket.SocketTestSupport;

import com.live.common.old.task.LivePageSourceType;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.live.common.ui.dialog.LiveActivityBottomDialog;
import com.live.common.ui.dialog.LiveActivityDialog;
import com.live.service.LiveRoomService;

/** A room's activity page (the gift panel's banner, the lucky gift bar, the top panel's star) opens as the room asks: a sheet at the bottom, a popup in the middle. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityDisplayHelperTest {

    /**
     * Kept in a field so tearDown stops it even when the test fails.
     */
    private TestBackend http;

    @After
    public void tearDown() {
        if (http != null) {
            http.stop();
        }
    }

    /**
     * The WebView is the first child of id_web_container; its shadow gives back the last URL
     * passed to it.
     */
    private static String loadedUrl(Fragment dialog) {
        WebView web = (WebView) ((android.view.ViewGroup) dialog.getView().findViewById(com.zalmerio.android.R.id.id_web_container)).getChildAt(0);
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void theRoomOpensAnActivityPageAsItsUrlTypeSays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco stays initialized across tests in the same process, so it is set up only the
        // first time.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // Started before the room screen is built.
        http = new TestBackend();
        SocketTestSupport.connect();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomEntity room = new LiveRoomEntity();
        room.identity = new RoomIdentityEntity(1L, 20001L);
        AppConfig.startLiveRoom(list, room, LivePageSourceType.LIVE_HOT_LIST, Collections.singletonList(room), 0, 2);
        // getNextStartedActivity returns the intent startLiveRoom fired, so the audience screen is
        // built with that intent.
        org.robolectric.android.controller.ActivityController<LiveRoomAudienceActivity> roomScreen = Robolectric.buildActivity(
                LiveRoomAudienceActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup();
        LiveRoomAudienceActivity screen = roomScreen.get();
        // The helper is set up asynchronously, so the test waits on the main thread until it
        // exists.
        SocketTestSupport.awaitMain(() -> LiveRoomService.INSTANCE.getCommonHelper() != null);

        // A bottom page replaces the one before it.
        LiveRoomService.INSTANCE.getCommonHelper().openActivityUrl(1, "http://127.0.0.1/lucky_gift.html", LiveRoomActivityModel.UrlType.BOTTOM);
        // Running the main looper until idle lets the dialog's fragment transaction finish before
        // findFragmentByTag looks for it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment first = screen.getSupportFragmentManager().findFragmentByTag("LiveActivityBottomDialog");
        assertTrue(first instanceof LiveActivityBottomDialog);
        assertEquals("http://127.0.0.1/lucky_gift.html", loadedUrl(first));
        LiveRoomService.INSTANCE.getCommonHelper().openActivityUrl(1, "http://127.0.0.1/banner.html", LiveRoomActivityModel.UrlType.BOTTOM);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The earlier bottom dialog is no longer added; a new one holds the same tag.
        assertTrue(!first.isAdded());
        assertEquals("http://127.0.0.1/banner.html",
                loadedUrl(screen.getSupportFragmentManager().findFragmentByTag("LiveActivityBottomDialog")));

        // The star's page is a popup in the middle.
        LiveRoomService.INSTANCE.getCommonHelper().openActivityUrl(1, "http://127.0.0.1/star.html", LiveRoomActivityModel.UrlType.CENTER);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment center = screen.getSupportFragmentManager().findFragmentByTag("LiveActivityDialog");
        assertNotNull(center);
        // Checks the exact class, not just the type.
        assertEquals(LiveActivityDialog.class, center.getClass());
        assertEquals("http://127.0.0.1/star.html", loadedUrl(center));

        roomScreen.pause().stop().destroy();
        // Waits until the service shuts down, so later tests do not find it still initialized.
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }
}
