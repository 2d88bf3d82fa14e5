package base.biz.image.bg.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.feed.personal.UserFeedsActivity;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.feed.nav.FeedNavigator;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.UserUpdateHandler;
import base.biz.image.select.ui.ImageSelectBgFeedActivity;
import base.sys.utils.MDImageFilterEvent;

/**
 * The cover of the user's own feeds page: its tap opens the moments' picker, whose album slot opens
 * the picker and crop of a picture of the user's own; their answer goes to the page, which uploads
 * it and sets it as the user's cover on the server, and the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBgSelectMomentActivityTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
        UserInfo me = new UserInfo();
        me.setUid(5);
        CurrentUserProvider.save(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFeedsPageTakesTheCoverPickedInTheAlbumSlot() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        FeedNavigator.openMyFeeds(profile, true);
        UserFeedsActivity page = Robolectric.buildActivity(UserFeedsActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.id_header_background_miv).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageBgSelectMomentActivity.class.getName(), open.getComponent().getClassName());

        ImageBgSelectMomentActivity picker = Robolectric.buildActivity(ImageBgSelectMomentActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the album slot: the picker and crop of the user's own picture, which answer with its file
        picker.onItemClick(true, 0);
        Intent album = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImageSelectBgFeedActivity.class.getName(), album.getComponent().getClassName());
        File crop = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        Files.write(crop.toPath(), new byte[]{1, 2, 3});
        MDImageFilterEvent.post(crop.getPath(), album.getStringExtra("FROM_TAG"));
        server.await(UserUpdateHandler.Result.class);

        String cover = server.backend.state.user(5).feedBg;
        assertArrayEquals(new byte[]{1, 2, 3}, server.backend.state.files.get(cover));
        assertEquals(cover, MedalEventReporter.getMomentBgTag());
        assertTrue(picker.isFinishing());
    }
}
