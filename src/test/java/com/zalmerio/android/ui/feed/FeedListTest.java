package com.zalmerio.android.ui.feed;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class FeedListTest {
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
            FeedList page = FeedList.newInstance(2);
            screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            TestBackend.awaitTrue(() -> page.getRecyclerView().getChildCount() >= 3);

            ViewGroup regionTags = ((RegionHeaderView) page.getRecyclerView().getChildAt(1)).findViewById(
                    R.id.fl_new_live_region);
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
            assertEquals("JP", region.getStringExtra("region_iso"));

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
            assertEquals("nightwalk", tag.getStringExtra("tag_name"));
        } finally {
            backend.stop();
        }
    }
}
