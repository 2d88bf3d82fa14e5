/*
 * Starts lives on the TestBackend and opens FeedList pages in a bare FragmentActivity to check
 * what each page lists and what a tap opens. The first test has user 43 follow host 41 out of two
 * live hosts. It expects the following page's first card to carry only 41's live, while the hot
 * page's card carries both. The second test checks that the new page's region and tag chips start
 * RegionLiveActivity and TagLiveActivity with the right extras.
 */
package com.zalmerio.android.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.feed.view.RegionHeaderView;
import com.zalmerio.android.ui.feed.view.TagHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class FeedListTest {
    /** The lives that a tap on the page's first card opens the room with, from the list (type) they came from. */
    private ArrayList<Integer> hostsOfFirstCard(FragmentActivity screen, FeedList page, String type) throws Exception {
        // Waits until the page's list has laid out at least one card before tapping it.
        TestBackend.awaitTrue(() -> page.getRecyclerView().getChildCount() > 0);
        page.getRecyclerView().getChildAt(0).performClick();
        // The room's intent carries the list type as extra_source and the list of lives under
        // extra_lives, whose hosts' ids are collected in order.
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(type, room.getStringExtra("extra_source"));
        ArrayList<Integer> hosts = new ArrayList<>();
        for (LiveModel live : room.<LiveModel>getParcelableArrayListExtra("extra_lives")) {
            hosts.add(live.getUser().getUserId());
        }
        return hosts;
    }

    @Test
    public void theFollowingPageListsTheFollowedHostsLivesAndHotAllLivesOnNow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        DataManager dataManager = LiveApplication.get(app).getAppComponent().dataManager();
        UserModel[] hosts = {new UserModel(), new UserModel()};
        int[] liveIds = new int[2];
        try {
            // Host ids 41 and 42 map to slots 0 and 1 of hosts and liveIds by subtracting 41.
            for (int hostId : new int[]{41, 42}) {
                hosts[hostId - 41].setUserId(hostId);
                dataManager.getAccountDataManager().saveUser(hosts[hostId - 41]);
                // Each host is saved as the current user before prepareLive, so each live belongs
                // to that host; its id is kept for closing later.
                liveIds[hostId - 41] = dataManager.getDataSource(app).prepareLive("Live", null).toBlocking().first().getLive().getLiveId();
            }
            UserModel me = new UserModel();
            me.setUserId(43);
            dataManager.getAccountDataManager().saveUser(me);
            // User 43 is saved last, so the follow of 41 is made as 43.
            dataManager.getDataSource(app).follow(41).toBlocking().first();

            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // Page 0 is the following list and page 1 the hot list, as the extra_source values
            // checked below confirm; both are attached in one transaction.
            FeedList following = FeedList.newInstance(0);
            FeedList hot = FeedList.newInstance(1);
            screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, following)
                    .add(android.R.id.content, hot).commitNow();
            // The following page's first card holds only the lives of hosts 43 follows, so its
            // list is exactly [41].
            assertEquals(java.util.List.of(41), hostsOfFirstCard(screen, following, "following"));
            ArrayList<Integer> hotHosts = hostsOfFirstCard(screen, hot, "hot");
            // The hot list holds both lives, in any order.
            assertTrue(hotHosts.contains(41) && hotHosts.contains(42));
        } finally {
            // the stand-in keeps the lives on across tests
            for (int i = 0; i < 2; i++) {
                // Each host is saved again as the current user before its live is closed, the same
                // way the live was started.
                dataManager.getAccountDataManager().saveUser(hosts[i]);
                dataManager.getDataSource(app).closeLive(liveIds[i]).toBlocking().first();
            }
            backend.stop();
        }
    }

    @Test
    public void theNewPagesTagsAndRegionsOpenTheirLives() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            DataManager dataManager = LiveApplication.get(app).getAppComponent().dataManager();
            backend.backend.state.user(31).country = "JP";
            UserModel host = new UserModel();
            host.setUserId(31);
            dataManager.getAccountDataManager().saveUser(host);
            dataManager.getDataSource(app).prepareLive("Tokyo #nightwalk", null).toBlocking().first();
            UserModel me = new UserModel();
            me.setUserId(7);
            dataManager.getAccountDataManager().saveUser(me);

            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // Page 2 is the new list; its first two rows are a tag header and a region header.
            FeedList page = FeedList.newInstance(2);
            screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // At least three children means both headers and at least one live card are laid out.
            TestBackend.awaitTrue(() -> page.getRecyclerView().getChildCount() >= 3);

            // Row 1 is the region header, whose chip group holds one TextView per region, matched
            // here by display name.
            ViewGroup regionTags = ((RegionHeaderView) page.getRecyclerView().getChildAt(1)).findViewById(
                    R.id.fl_new_live_region);
            // If no chip reads "Japan", japan stays null and the click below throws, which fails
            // the test.
            View japan = null;
            for (int i = 0; i < regionTags.getChildCount(); i++) {
                if ("Japan".contentEquals(((TextView) regionTags.getChildAt(i)).getText())) {
                    japan = regionTags.getChildAt(i);
                }
            }
            japan.performClick();
            ShadowLooper.idleMainLooper();
            Intent region = shadowOf(screen).getNextStartedActivity();
            assertEquals(RegionLiveActivity.class.getName(), region.getComponent().getClassName());
            // The started intent carries JP, the country set for host 31.
            assertEquals("JP", region.getStringExtra("region_iso"));

            // Row 0 is the tag header; the chip sought reads "#nightwalk", the tag in the live's
            // title.
            ViewGroup tags = ((TagHeaderView) page.getRecyclerView().getChildAt(0)).findViewById(
                    R.id.fl_new_live_tag);
            for (int i = 0; i < tags.getChildCount(); i++) {
                if ("#nightwalk".contentEquals(((TextView) tags.getChildAt(i)).getText())) {
                    tags.getChildAt(i).performClick();
                }
            }
            ShadowLooper.idleMainLooper();
            Intent tag = shadowOf(screen).getNextStartedActivity();
            assertEquals(TagLiveActivity.class.getName(), tag.getComponent().getClassName());
            // The tag name is passed without its leading '#'.
            assertEquals("nightwalk", tag.getStringExtra("tag_name"));
        } finally {
            backend.stop();
        }
    }
}
