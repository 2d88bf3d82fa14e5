/*
 * Checks a live house's profile page and its mini card inside a room, both backed by the HTTP test
 * backend. Each test starts a TestBackend and waits until the view's texts include the anchor name
 * user3. It then compares the visible texts, follows the house, and checks the follow in the
 * backend state. The first test also follows an anchor, and the card test opens the profile page
 * from the avatar. The texts helpers lay a view tree out at 1080 by 1920 and collect the text of
 * each shown TextView.
 */
package com.live.house.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.house.LiveHouseInfo;
import base.sys.relation.RelationHelper;
import base.widget.activity.BaseActivity;
import base.sys.app.AppPackageUtils;
import lib.basement.R;

/** A live house's page and its card in the room: its account and anchors, the house and an anchor followed from them. */
@RunWith(RobolectricTestRunner.class)
public class LiveHouseProfileActivityTest {
    /**
     * Created inside each test and stopped in tearDown.
     */
    private TestBackend http;

    @After
    public void tearDown() {
        http.stop();
    }

    /**
     * Walks the tree depth first, adding a TextView's text only when isShown is true, so text
     * under hidden or gone parents is left out.
     */
    private static void texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static List<String> texts(View root) {
        // Each call measures and lays out the tree again at a fixed size before collecting, so
        // views bound since the last pass have been laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> found = new ArrayList<>();
        texts(root, found);
        return found;
    }

    @Test
    public void theHouseAndAnAnchorAreFollowedFromItsPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        // The page takes the house's uid, 9, from the uid extra.
        Intent intent = new Intent(app, LiveHouseProfileActivity.class).putExtra("uid", 9L);
        LiveHouseProfileActivity page = Robolectric.buildActivity(LiveHouseProfileActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The page fills in only after the backend replies, so the anchor name user3 is awaited
        // before the other texts are asserted.
        TestBackend.awaitTrue(() -> texts(root).contains("user3"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("Friday live house", "ID:9", "Live music every Friday", "user2")));

        // the app's build (kitty) says it in words, others by the button's look
        View follow = page.findViewById(R.id.id_livehouse_follow_btn);
        TextView followText = page.findViewById(R.id.id_livehouse_followtv_kitty);
        // One supplier covers both builds, so the same check runs before and after the click.
        java.util.function.BooleanSupplier followed = () -> AppPackageUtils.INSTANCE.isKitty()
                ? "Following".contentEquals(followText.getText()) : follow.isSelected();
        assertFalse(followed.getAsBoolean());
        follow.performClick();
        TestBackend.awaitTrue(followed);
        // The follow is recorded in the default user's following map, keyed by the house uid 9.
        assertTrue(http.backend.state.user(HttpBackend.DEFAULT_UID).following.containsKey(9L));

        // an anchor's follow button goes once he is followed
        ViewGroup anchorRow = (ViewGroup) page.findViewById(R.id.id_user_name_tv).getParent().getParent();
        View anchorFollow = anchorRow.findViewById(R.id.id_follow_btn);
        anchorFollow.performClick();
        ShadowLooper.idleMainLooper();
        // Passes once the clicked button is no longer shown, or the row's follow button now
        // reports GONE.
        TestBackend.awaitTrue(() -> !anchorFollow.isShown() || anchorRow.findViewById(R.id.id_follow_btn).getVisibility() == View.GONE);
        // Anchor uid 2 is now in the default user's following.
        assertTrue(http.backend.state.user(HttpBackend.DEFAULT_UID).following.containsKey(2L));
    }

    /**
     * A bare BaseActivity subclass that hosts the card as a room.
     */
    public static class Room extends BaseActivity {
    }

    @Test
    public void theHousesCardFollowsItAndOpensItsPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        // a new stand-in: the user follows nobody yet (the relations remember other tests' follows)
        RelationHelper.setFollowed(9L, false);
        Room room = Robolectric.buildActivity(Room.class).setup().get();
        LiveHouseInfo house = new LiveHouseInfo();
        // Room 3 of house uid 9. The card shows micoId as its ID text.
        house.roomIdentityEntity = new RoomIdentityEntity(3, 9);
        house.roomName = "Friday live house";
        house.micoId = "9";
        MiniCardFragment card = MiniCardFragment.newInstance(house);
        card.show(room.getSupportFragmentManager(), "MiniCardFragment");
        ShadowLooper.idleMainLooper();
        View root = card.requireView();
        TestBackend.awaitTrue(() -> texts(root).contains("user3"));
        // The card's ID text has a space after the colon, unlike the page's "ID:9".
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Friday live house", "ID: 9", "user2")));

        View follow = root.findViewById(R.id.id_follow_btn);
        assertTrue(follow.isEnabled());
        follow.performClick();
        // A disabled follow button marks the follow as done.
        TestBackend.awaitTrue(() -> !follow.isEnabled());
        assertTrue(http.backend.state.user(HttpBackend.DEFAULT_UID).following.containsKey(9L));

        root.findViewById(R.id.id_livehouse_avatar_iv).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(room).getNextStartedActivity();
        // The avatar opens the profile page with uid 9 as its extra.
        assertTrue(opened.getComponent().getClassName().equals(LiveHouseProfileActivity.class.getName()) && opened.getLongExtra("uid", 0) == 9L);
    }
}
