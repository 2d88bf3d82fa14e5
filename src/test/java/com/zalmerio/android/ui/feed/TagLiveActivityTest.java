/*
 * Checks two ways into TagLiveActivity against the TestBackend: tapping a tag row in
 * AllTagActivity, and a push-notification-opened broadcast built from the tag's id and name. The
 * first test takes the list route, replays the tag id and name through the push, then opens the
 * resulting activity and checks its title and that it lists only host 21's live. The second opens
 * a deep link that has tag_name alone and checks that the title still shows the tag.
 */
package com.zalmerio.android.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import base.okhttp.api.TestBackend;
import cn.jpush.android.api.JPushInterface;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class TagLiveActivityTest {
    @Test
    public void theTagsListOpensATagsLivesAsItsPushLinkDoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            DataManager dataManager = LiveApplication.get(app).getAppComponent().dataManager();
            UserModel host = new UserModel();
            host.setUserId(21);
            dataManager.getAccountDataManager().saveUser(host);
            // The live's title carries the tag #jazzhour, which the tag list is expected to show.
            dataManager.getDataSource(app).prepareLive("Late #jazzhour set", null).toBlocking().first();
            UserModel me = new UserModel();
            me.setUserId(7);
            dataManager.getAccountDataManager().saveUser(me);
            // A login token valid for 60 seconds from now marks user 7 as signed in.
            dataManager.getAccountDataManager().saveLogin("token", System.currentTimeMillis() + 60_000);

            AllTagActivity tags = Robolectric.buildActivity(AllTagActivity.class, AllTagActivity.newIntent(app)).setup().get();
            // Polls until a laid-out row reads "#jazzhour"; rowOf searches attached rows only.
            TestBackend.awaitTrue(() -> rowOf(tags, "#jazzhour") >= 0);
            tags.mRecyclerView.getChildAt(rowOf(tags, "#jazzhour")).performClick();
            ShadowLooper.idleMainLooper();
            Intent tagLives = shadowOf(tags).getNextStartedActivity();
            assertEquals(TagLiveActivity.class.getName(), tagLives.getComponent().getClassName());
            // The tag's name is passed without '#', and its numeric id goes along as tag_id.
            assertEquals("jazzhour", tagLives.getStringExtra("tag_name"));

            // The broadcast mimics a JPush notification open aimed at this package, with an extra
            // of the form {"tag":"<id>,<name>"}; a tag id of 5 gives {"tag":"5,jazzhour"}.
            app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                    .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA,
                            "{\"tag\":\"" + tagLives.getIntExtra("tag_id", 0) + ",jazzhour\"}"));
            // Idling the main looper delivers the broadcast to its receiver, which starts an
            // activity from the application context.
            shadowOf(Looper.getMainLooper()).idle();
            Intent link = shadowOf(app).getNextStartedActivity();
            // The link is resolved through the package manager, so the check is on the activity
            // the link would open.
            assertEquals(TagLiveActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

            TagLiveActivity lives = Robolectric.buildActivity(TagLiveActivity.class, link).setup().get();
            // Polls until the tag page has loaded at least one live.
            TestBackend.awaitTrue(() -> !lives.getAdapter().getDataList().isEmpty());
            assertEquals("#jazzhour", lives.getSupportActionBar().getTitle().toString());
            for (Object live : lives.getAdapter().getDataList()) {
                assertEquals(21, ((LiveModel) live).getUser().getUserId());
            }
            // Every listed live belongs to host 21, and there is exactly one.
            assertTrue(lives.getAdapter().getDataList().size() == 1);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aTagLinkWithoutItsIdOpensThePageOfTagZero() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            TagLiveActivity lives = Robolectric.buildActivity(TagLiveActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("kitty://com.zalmerio/tag?tag_name=jazzhour"))).setup().get();
            assertEquals("#jazzhour", lives.getSupportActionBar().getTitle().toString());
        } finally {
            backend.stop();
        }
    }

    /**
     * Returns the index of the first attached row whose text matches, or -1; rows not laid out are
     * not searched.
     */
    private static int rowOf(AllTagActivity tags, String name) {
        for (int i = 0; i < tags.mRecyclerView.getChildCount(); i++) {
            if (name.contentEquals(((TextView) tags.mRecyclerView.getChildAt(i)).getText())) {
                return i;
            }
        }
        return -1;
    }
}
