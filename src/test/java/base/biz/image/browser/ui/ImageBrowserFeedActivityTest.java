/*
 * Opens the feed image browser for a cached feed on the second of three images. It checks the
 * index text and that the like guide fragment was added. It then lays out the window, finds the
 * shown page, and sends two quick taps on its photo. The like must appear in the page's likes view
 * without changing the zoom, mark the cached feed liked, and reach the backend.
 */
package base.biz.image.browser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedCache;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.feed.view.FeedLikesView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.res.IdRes2;
import backend.http.BackendState.Feed;
import base.biz.image.browser.utils.MDImageBrowserData;
import base.image.loader.options.ImageSourceType;
import base.okhttp.api.TestBackend;
import widget.photodraweeview.PhotoDraweeView;

/**
 * A feed's images in the browser: it opens on the tapped one ("2/3"), shows the like guide once,
 * and a double tap on the image likes the feed on the stand-in (a like shows where it was tapped)
 * instead of zooming.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowserFeedActivityTest {
    /**
     * A new backend for each test, stopped in tearDown.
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
    public void aDoubleTapOnTheImageLikesTheFeed() throws Exception {
        // Feed id 1 with owner uid 2 goes into FeedCache, and the intent's cid of 1 ties the
        // browser to this feed.
        MDFeedInfo feed = new MDFeedInfo();
        feed.setFeedId("1");
        UserInfo owner = new UserInfo();
        owner.setUid(2);
        feed.setUserInfo(owner);
        FeedCache.updateFeed(feed);
        // Three image ids with f1-1 as the opened one, so the index reads 2/3 and the pager starts
        // at item 1.
        MDImageBrowserData images = new MDImageBrowserData(List.of("f1-0", "f1-1", "f1-2"), "f1-1", ImageSourceType.MOMENT_MULTI);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageBrowserFeedActivity.class)
                .putExtra("images", images).putExtra("cid", "1");

        ImageBrowserFeedActivity screen = Robolectric.buildActivity(ImageBrowserFeedActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", ((TextView) screen.findViewById(IdRes2.id_index_tv)).getText().toString());
        // The like guide is a fragment added under the tag FeedImgLikedGuide.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("FeedImgLikedGuide"));

        // The decor view is laid out at 1080x1920 so the pager creates and sizes its page views.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ViewPager pager = screen.findViewById(IdRes2.id_image_vp);
        assertEquals(1, pager.getCurrentItem());
        // The pager may hold neighbouring pages in any child order. The shown page is found by its
        // image view's tag, which must be the second image info.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(IdRes2.item_image_pager_iv).getTag() == images.imageInfos.get(1)) {
                page = pager.getChildAt(i);
            }
        }
        PhotoDraweeView photo = page.findViewById(IdRes2.item_image_pager_iv);
        FeedLikesView likes = page.findViewById(IdRes2.id_feed_likes_view);

        // Two down/up pairs at (400, 600), 150 ms apart and each 50 ms long, fall within the
        // platform's double-tap timeout.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 150}) {
            photo.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 400, 600, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 400, 600, 0));
        }
        // One view is added to the likes view, and a scale of 1 shows the double tap did not zoom.
        assertEquals(1, likes.getChildCount());
        assertEquals(1f, photo.getAttacher().getScale(), 0.001f);
        // The cached feed is marked liked as soon as the taps are handled, before the backend is
        // polled.
        assertTrue(feed.isLiked());

        Feed onServer = server.backend.state.feeds.get(0);
        // Polls up to 200 times, 20 ms apart (about four seconds), idling the main looper each
        // round, until the backend feed records a like.
        for (int i = 0; i < 200 && onServer.likes.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The backend's like map must hold the key 1L, and the cached feed's count must be one.
        assertTrue(onServer.likes.containsKey(1L));
        assertEquals(1, feed.getLikeCount());
    }
}
