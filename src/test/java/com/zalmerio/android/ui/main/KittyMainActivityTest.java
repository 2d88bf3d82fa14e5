/*
 * Drives KittyMainActivity under ScreenTestApplication with user 1 and a secret key stored in
 * UserPref. The tests cover the opening tab and the me tab button, and how a saved chat
 * notification and an update tip reach the me page's unread mark and the me tab's tip. They also
 * check the ban notice's text for an hour or more and for less, and which tab a JPush
 * notification's extra opens. Fragments are found by the string form of the tab id they were added
 * under, and every UI step is followed by idling the main looper.
 */
package com.zalmerio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import cn.jpush.android.api.JPushInterface;

import com.lanvalix.md.chat.event.ChatEventBus;
import com.lanvalix.md.chat.event.ChattingEventType;
import com.lanvalix.model.pref.basic.UserPref;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.local.NotificationStore;
import com.zalmerio.android.data.model.notification.NotificationDBModel;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import base.common.json.JsonWrapper;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.UserBanPersistHandler;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipManager;
import ixdevik.micosocket.SocketTestSupport;

/**
 * The new main screen opens on its home tab; its me tab's button shows the me page; a push's main
 * tab link opens it on that tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class KittyMainActivityTest {
    /**
     * A fresh backend for every test, stopped in tearDown.
     */
    private TestBackend http;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
        // A user id and secret key are stored before any activity is built, so the screen starts
        // with an account in UserPref.
        UserPref.setUID(1);
        UserPref.setSecretKey("secret");
    }

    @After
    public void tearDown() {
        http.stop();
    }

    @Test
    public void opensOnTheHomeTabAndItsMeTabShowsTheMePage() {
        KittyMainActivity main = Robolectric.buildActivity(KittyMainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The home fragment is the one placed in fragment_container when the screen opens.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof KittyHomeFragment);

        main.findViewById(R.id.tab_id_explore).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The me page is tagged with String.valueOf(R.id.tab_id_explore); the next line checks
        // that it is shown as well as added.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_id_explore)) instanceof KittyMeFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_id_explore)).isVisible());
    }

    /** A chat change reaches the main screen and its me page through their receivers: the me tab's tip and the unread mark follow what is kept. */
    @Test
    public void aChatChangeRefreshesTheMeTabsTipAndTheMePagesUnreadMark() throws Exception {
        NotificationStore store = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager().getNotificationStore();
        NotificationDBModel conversation = new NotificationDBModel();
        conversation.setUserInfo(new UserModel());
        conversation.setUnread(1);
        // One conversation under key 5 with one unread message; toBlocking().first() waits for the
        // save to finish before the activity starts.
        store.saveNotificationModels(java.util.Map.of(5, conversation)).toBlocking().first();
        KittyMainActivity main = Robolectric.buildActivity(KittyMainActivity.class).setup().get();
        main.findViewById(R.id.tab_id_explore).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View unread = main.findViewById(R.id.id_msg_unread_tips_iv);
        // awaitTrue waits for the unread mark to become visible after the store has been read.
        TestBackend.awaitTrue(() -> unread.getVisibility() == View.VISIBLE);
        // A chat unread alone leaves the me tab's own tip hidden.
        assertEquals(View.GONE, main.meTabTipsView.getVisibility());

        // The conversation is deleted and a settings tip is raised; SET_ZERO on the chat bus then
        // makes the receivers re-read both, so the mark hides and the tab tip shows.
        store.deleteNotification(5).toBlocking().first();
        UpdateTipManager.showTip(MDUpdateTipType.TIP_SETTINGS, 1);
        ChatEventBus.postEvent(ChattingEventType.SET_ZERO);
        TestBackend.awaitTrue(() -> unread.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.meTabTipsView.getVisibility());
    }

    /** The ban notice tells how long the account stays banned: in hours from an hour on, else in minutes. */
    @Test
    public void theBanNoticeTellsHowLongTheBanLasts() {
        // The activity must exist so the handler's dialog has a screen to appear on; the result
        // itself is not kept.
        Robolectric.buildActivity(KittyMainActivity.class).setup();
        // 7200 seconds is at least an hour, so it is shown as 7200 / 3600 = 2 hours; 1800 seconds,
        // below an hour, is shown as 1800 / 60 = 30 minutes.
        new UserBanPersistHandler().onSuccess(new JsonWrapper("{\"persistSeconds\":7200}"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, so each check reads the notice
        // the handler just opened.
        assertEquals("Your account is banned for 2 more hours", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        new UserBanPersistHandler().onSuccess(new JsonWrapper("{\"persistSeconds\":1800}"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your account is banned for 30 more minutes", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aPushsMainTabLinkOpensTheMainScreenOnThatTab() {
        Application app = RuntimeEnvironment.getApplication();
        AccountDataManager account = LiveApplication.get(app).getAppComponent().dataManager().getAccountDataManager();
        UserModel user = new UserModel();
        user.setUserId(7);
        account.saveUser(user);
        // The login token stays valid for 60 seconds from now, which covers the whole test.
        account.saveLogin("token", System.currentTimeMillis() + 60_000);

        // A mypage key in the extra leads to a link that resolves to KittyMainActivity and selects
        // the me tab, tab_id_explore.
        Intent me = openNotification(app, "{\"mypage\":\"\"}");
        assertEquals(KittyMainActivity.class.getName(), app.getPackageManager().resolveActivity(me, 0).activityInfo.name);
        KittyMainActivity main = Robolectric.buildActivity(KittyMainActivity.class, me).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_id_explore, main.tabBarLayout.getSelectedTabId());

        // A new key leads to the same activity but selects the discover tab.
        Intent discover = openNotification(app, "{\"new\":\"\"}");
        assertEquals(KittyMainActivity.class.getName(), app.getPackageManager().resolveActivity(discover, 0).activityInfo.name);
        main = Robolectric.buildActivity(KittyMainActivity.class, discover).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_id_discover, main.tabBarLayout.getSelectedTabId());
    }

    /** The link intent that a tapped push with this extra starts (the one that carries data). */
    private static Intent openNotification(Application app, String extra) {
        // The opened broadcast is limited to the app's own package and carries the package name as
        // its category, with the JSON under JPush's extra key.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // The receiver runs only once the looper is idled, and only then are its started
        // activities queued.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Each started intent is popped in order; intents without a data URI are skipped, and the
        // first one with data is the link.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getData() != null) {
                return started;
            }
        }
        // Reached when the queue empties without any intent carrying data.
        throw new AssertionError("no link started for " + extra);
    }
}
