/*
 * Starts the capture service against a room screen and checks what it leaves behind: a foreground
 * notification, a virtual display named for the capture, and a stop request sent through the room
 * screen. The room screen is handed to the service through its static setter before the service is
 * built. The screen-capture grant is made by hand as an intent holding a binder that resolves to a
 * projection proxy. The second case leaves the grant out, so the service runs without a projection
 * yet must still post its notification and be stoppable. Stopping goes through the static
 * stopCapture, and a second call must send no second stop.
 */
package com.live.common.old.recod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.view.Display;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;

import base.okhttp.api.TestBackend;
import base.sys.app.AppInfoUtils;
import ixdevik.micosocket.SocketTestSupport;

import com.live.common.ui.BaseRoomActivity;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.live.service.LiveRoomService;

/**
 * The room's capture service: a granted projection puts it in the foreground and mirrors the room's
 * screen into the capture's display; stopping the capture stops the service, once.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureScreenServiceTest {

    /**
     * Set only by the first test; the second never starts the HTTP backend, which is why tearDown
     * checks it for null.
     */
    private TestBackend http;

    @After
    public void tearDown() {
        if (http != null) {
            http.stop();
        }
    }

    /** The system's grant: the projection's binder under the manager's extra. */
    private static Intent grant() {
        // Each projection method gets a default answer: true where a boolean is returned, 0 where
        // an int is, and null otherwise.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? Boolean.TRUE
                                : method.getReturnType() == int.class ? Integer.valueOf(0) : null);
        // An AIDL stub's asInterface asks queryLocalInterface first, so returning the proxy here
        // turns the binder into the projection in-process, with no transaction.
        Binder binder = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return projection;
            }
        };
        Bundle extras = new Bundle();
        // The extra from which the platform's projection manager reads the projection binder when
        // it turns a result intent into a projection.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        return new Intent().putExtras(extras);
    }

    /**
     * Scans every display the display manager knows; the capture's virtual display is recognised
     * by its name alone.
     */
    private static boolean captureDisplayShows(Context context) {
        for (Display display : context.getSystemService(DisplayManager.class).getDisplays()) {
            if ("live_capture".equals(display.getName())) return true;
        }
        return false;
    }

    @Test
    public void aGrantedCaptureMirrorsTheRoomUntilStopped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            // The guard means Fresco is set up once per process and skipped by later tests; the
            // native library directory is pointed at the cache directory before initialising.
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
        Intent open = new Intent().putExtra(BaseRoomActivity.EXTRA_UID, 20001L);
        ActivityController<LiveRoomAudienceActivity> room =
                Robolectric.buildActivity(LiveRoomAudienceActivity.class, open).setup();
        LiveRoomAudienceActivity screen = room.get();

        // Set before the service is built, so the room screen is in place when the start command
        // runs; the stop checked below is expected to arrive through this screen.
        CaptureScreenService.setRoomActivity(screen);
        Intent start = new Intent(screen, CaptureScreenService.class)
                .putExtra("code", Activity.RESULT_OK).putExtra("data", grant());
        // create() then startCommand(0, 1): no flags and start id 1, the steps the system takes on
        // a started service.
        CaptureScreenService service = Robolectric.buildService(CaptureScreenService.class, start).create().startCommand(0, 1).get();

        assertNotNull(Shadows.shadowOf(service).getLastForegroundNotification());
        assertTrue(captureDisplayShows(screen));

        // The stop is recorded on the room screen's shadow, so it went through that screen's
        // context; after the second call nothing is recorded, so a capture already stopped sends
        // no further stop.
        CaptureScreenService.stopCapture();
        Intent stopped = Shadows.shadowOf(screen).getNextStoppedService();
        assertEquals(CaptureScreenService.class.getName(), stopped.getComponent().getClassName());
        CaptureScreenService.stopCapture();
        assertNull(Shadows.shadowOf(screen).getNextStoppedService());

        // Tearing the room down ends the room service; waiting for that keeps the next test from
        // finding it still initialised.
        room.pause().stop().destroy();
        SocketTestSupport.awaitMain(() -> !LiveRoomService.INSTANCE.isInitialized());
    }

    @Test
    public void aCaptureWhoseProjectionFailsIsStillStoppedByTheRoom() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // The room screen is only constructed, never taken through its lifecycle, which is why the
        // app info is initialised directly just above.
        LiveRoomAudienceActivity screen = Robolectric.buildActivity(LiveRoomAudienceActivity.class).get();
        CaptureScreenService.setRoomActivity(screen);
        // no grant: the projection is not made
        Intent start = new Intent(screen, CaptureScreenService.class).putExtra("code", Activity.RESULT_OK);
        CaptureScreenService service = Robolectric.buildService(CaptureScreenService.class, start).create().startCommand(0, 1).get();
        // Even without a projection the service goes into the foreground, and stopCapture below
        // still reaches it.
        assertNotNull(Shadows.shadowOf(service).getLastForegroundNotification());

        CaptureScreenService.stopCapture();
        Intent stopped = Shadows.shadowOf(screen).getNextStoppedService();
        assertEquals(CaptureScreenService.class.getName(), stopped.getComponent().getClassName());
    }
}
