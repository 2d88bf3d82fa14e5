/*
 * Drives a video post in the follow feed to playback under Robolectric. showVideoPost seeds the
 * TestBackend so that user 1 follows user 2, who has a video feed. It registers the video's source
 * URL with ShadowMediaPlayer, hosts a FollowFeedListFragment in FeedListFragmentTest.Host, waits
 * for the feed list answer and lays the list out to find the post's VideoPlayerLayout. One test
 * taps the thumbnail and runs the VideoSimplePlayingActivity it starts; the other has the fragment
 * check its visible items. Both read playback through the VideoPlayerManager and VideoMediaManager
 * singletons.
 */
package com.lanvalix.shortvideo.mediaplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.md.feed.ui.list.FeedListFragment;
import com.lanvalix.md.feed.ui.list.FeedListFragmentTest;
import com.lanvalix.md.feed.ui.list.FollowFeedListFragment;
import com.lanvalix.md.main.widget.PullRefreshLayout;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import backend.http.BackendState.Feed;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FeedListHandler;
import base.sys.config.api.ApiImageConstants;
import library.player.video.VideoMediaManager;
import library.player.video.VideoPlaybackController;
import library.player.video.VideoPlayerManager;

/** A video post in the follow list: a tap on its picture plays it full screen; leaving the screen pauses it. */
@RunWith(RobolectricTestRunner.class)
public class VideoSimplePlayingActivityTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // The guard keeps Fresco's one global setup across tests; the native library directory is
        // set to the cache path before initialize.
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The follow list with a followed user's video post, laid out; returns the post's player. */
    private VideoPlayerLayout showVideoPost(FeedListFragment[] fragment) throws Exception {
        // User 1 follows user 2, the author of the seeded feed fv.
        server.backend.state.user(1).following.put(2L, true);
        Feed video = new Feed("fv", 2, "Tonight's rehearsal", 1_800_000_000_000L);
        video.video = true;
        video.fids.add("v1");
        video.fids.add("c1");
        video.videoMd5 = "0cc175b9c0f1b6a831c399e269772661";
        server.backend.state.feeds.add(video);
        // The URL built for v1.mp4 is registered with ShadowMediaPlayer as 12,000 ms long with no
        // preparation delay, so the player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(ApiImageConstants.buildSourceUrl("v1.mp4"))), new ShadowMediaPlayer.MediaInfo(12_000, 0));

        FeedListFragmentTest.Host host = Robolectric.buildActivity(FeedListFragmentTest.Host.class).setup().get();
        // commitNow attaches the fragment before returning, so its first list request is made
        // before the await below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment[0] = new FollowFeedListFragment()).commitNow();
        server.await(FeedListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((PullRefreshLayout) host.findViewById(R.id.id_refresh_layout)).getRecyclerView();
        list.measure(0, 0);
        // A height of 4000 leaves room for the video row to be bound; the first child holding
        // id_feed_video_view is returned, or null if none is found.
        list.layout(0, 0, 1000, 4000);
        VideoPlayerLayout item = null;
        for (int i = 0; i < list.getChildCount() && item == null; i++) {
            item = list.getChildAt(i).findViewById(R.id.id_feed_video_view);
        }
        return item;
    }

    @Test
    public void videoPostPlaysFullScreenAndPausesWhenLeft() throws Exception {
        VideoPlayerLayout item = showVideoPost(new FeedListFragment[1]);
        // The thumbnail click only records an activity start; the test reads that intent and
        // launches VideoSimplePlayingActivity from it, since Robolectric does not start it.
        item.thumbImage.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("fv", started.getStringExtra("id"));
        ActivityController<VideoSimplePlayingActivity> controller = Robolectric.buildActivity(VideoSimplePlayingActivity.class, started).setup();
        // Moving the main looper on by one second lets prepare and start complete. currentState is
        // then expected at 2, and the activity's player must be the current one.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        VideoPlaySimpleLayout player = controller.get().findViewById(R.id.id_video_player);
        assertEquals(2, player.currentState);
        assertTrue(VideoPlayerManager.getInstance().getCurrentPlayer() == player);
        assertTrue(VideoMediaManager.instance().isPlaying());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.id_surface_container).getVisibility());

        // Pausing the activity must pause the media and move the player's state to 4.
        controller.pause();
        assertEquals(4, player.currentState);
        assertFalse(VideoMediaManager.instance().isPlaying());
        controller.destroy();
    }

    /** The list's check of the items in sight starts the video post in place. */
    @Test
    public void listAutoplaysTheVideoInSight() throws Exception {
        FeedListFragment[] fragment = new FeedListFragment[1];
        VideoPlayerLayout item = showVideoPost(fragment);
        // no other test's video plays on
        VideoPlaybackController.releaseAll();
        // The visibility check is called directly, with no scroll; after a second the in-list item
        // must be the current player, in state 2.
        fragment[0].onCheckVisibleItems();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(VideoPlayerManager.getInstance().getCurrentPlayer() == item);
        assertEquals(2, item.currentState);
        // Released again so this test's playing video does not carry into later tests.
        VideoPlaybackController.releaseAll();
    }
}
