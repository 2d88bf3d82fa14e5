/*
 * Exercises the chat background screens. A picker for chat uid 2 loads its grid from the backend,
 * and a tap on a backend background opens the preview at that background's page. Setting the plain
 * background there stores it for the chat and finishes both screens. A second test serves a
 * truncated download from a local socket and checks that the failure is reported and the partial
 * file removed.
 */
package base.biz.image.bg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import app.res.IdRes2;
import base.biz.image.bg.utils.ChatBgEvent;
import base.biz.image.bg.utils.ChatBgStore;
import base.okhttp.api.TestBackend;
import base.okhttp.api.biz.service.ImageBgResult;
import core.common.storage.CacheDirectories;
import core.media.image.ChatBgDownloader;

/**
 * A chat's background: the picker lists the album slot, the plain background (in use) and the
 * stand-in's backgrounds; a tapped one opens the preview on it, whose pages are the backgrounds;
 * setting the plain one there stores it for the chat and closes both screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBgSelectChatActivityTest {
    /**
     * A new backend for each test, stopped in tearDown.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is initialized once per process; later tests reuse it. Before the first
        // initialize, nativeLibraryDir is pointed at the cache directory.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aChatTakesTheBackgroundSetInThePreview() throws Exception {
        // The uid extra 2 selects the chat whose stored background is checked at the end.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageBgSelectChatActivity.class).putExtra("uid", 2L);
        ImageBgSelectChatActivity picker = Robolectric.buildActivity(ImageBgSelectChatActivity.class, open).setup().get();
        // Waits for the backend's background list, then idles so its result reaches the adapter.
        server.await(ImageBgResult.class);
        shadowOf(Looper.getMainLooper()).idle();
        PullRefreshLayout refreshLayout = picker.findViewById(IdRes2.id_pull_refresh_layout);
        RecyclerView grid = refreshLayout.getRecyclerView();
        // Five items: the album slot, the plain background and three backend backgrounds. The
        // preview's four pages are the plain background plus those three.
        assertEquals(5, grid.getAdapter().getItemCount());
        // Measured and laid out by hand at 1080x1920 so the RecyclerView creates its child views;
        // without layout, getChildAt would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Child 1 is the plain background, marked as the one in use.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(IdRes2.id_bg_selected_tv).getVisibility());

        // the first server background, as its tap hands it on (past the taps' double-tap guard,
        // whose clock other tests leave ahead)
        picker.onItemClick(false, 2);
        // The tap only records a started intent; the preview is built from it below.
        Intent preview = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImageBgBrowserChatActivity.class.getName(), preview.getComponent().getClassName());

        ImageBgBrowserChatActivity browser = Robolectric.buildActivity(ImageBgBrowserChatActivity.class, preview).setup().get();
        Toolbar toolbar = browser.findViewById(IdRes2.id_fixed_toolbar);
        // Grid position 2 is the first backend background. It is the second of the four pages, so
        // the title reads 2/4.
        assertEquals("2/4", toolbar.getTitle().toString());
        // Page 0 is the plain background, and the title follows the page.
        browser.viewPager.setCurrentPage(0);
        assertEquals("1/4", toolbar.getTitle().toString());
        // Advances the main looper one second before the set button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View setNow = browser.findViewById(IdRes2.id_set_now_tv);
        assertTrue(setNow.isEnabled());
        setNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // DEFAULT_BG_CHAT is what the store holds for chat 2 once the plain background is set.
        assertEquals("DEFAULT_BG_CHAT", ChatBgStore.getBg(2));
        assertTrue(browser.isFinishing());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aBackgroundWhoseDownloadDropsIsReportedAsFailed() throws Exception {
        // Port 0 takes any free port on the loopback address. A backlog of 1 is enough for the
        // single download connection.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + socket.getLocalPort() + "/bg.jpg";
            // Called before accept. Since accept blocks this thread until a connection arrives,
            // the download must connect from another thread.
            ChatBgDownloader.download(url, 2L);
            // the connection drops after 3 of the picture's 100 bytes
            try (Socket client = socket.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                // Reads request lines up to the blank line that ends the headers, so the reply
                // follows the full request.
                while (!request.readLine().isEmpty()) {
                }
                // Content-Length promises 100 bytes, but only three are written before the try
                // block closes the socket.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nabc".getBytes());
            }
            // The dropped download is reported as a ChatBgEvent whose url field is the empty
            // string rather than the requested url.
            assertEquals("", server.await(ChatBgEvent.class).url);
            // The partial file, named by the cache path plus ".part", must be gone after the
            // failure.
            assertFalse(new File(CacheDirectories.getCachePath(url) + ".part").exists());
        }
    }
}
