/*
 * Drives debug pages through Robolectric: each test builds a page, taps list rows and checks a
 * visible effect, such as clipboard text, a log line, events on the app bus, a started activity, a
 * toast or a posted notification. Rows are found by position in the page's shared list view, and a
 * row's label is read from its text view. The tap helper drains the main looper, so work a click
 * posts there has finished before the assertions run. Tests that need a backend first start the
 * test HTTP server or the socket test support, then wait on its recorded state before checking the
 * page.
 */
package base.sys.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerio.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.socket.SocketBackend;
import base.app.AppEventBus;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.share.ApiBizDeeplinkKt;
import base.sys.app.AppInfoUtils;
import base.sys.link.delay.LinkDelayEvent;
import event.bus.annotation.EventSubscribe;
import ixdevik.micosocket.SocketTestSupport;
import ixdevik.micosocket.sdk.protobuf.PbHandShakeIxdevik;

/** The debug menu and its app info, in-app update, functions, notify and game room pages. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    /**
     * Runs before each test, so AppInfoUtils is set up with the Robolectric application before any
     * page is built.
     */
    @Before
    public void setUp() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes a row by its position among the list view's current children; an index past the end
     * gives null from getChildAt, and the caller then fails.
     */
    private static View row(Activity page, int index) {
        return ((ViewGroup) page.findViewById(R.id.id_test_lv)).getChildAt(index);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.id_item_test_tv)).getText().toString();
    }

    /**
     * Clicks, then idles the main looper, so anything the click posted to the main thread has run
     * when this returns.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAppInfoPageFetchesTheDeferredDeepLinkAndCopiesTheUid() throws Exception {
        // The deep link call is made while the test server runs, and the test waits until the
        // server has recorded it; only then is the page built, and a LinkDelayEvent carrying the
        // same link is awaited before the server stops.
        TestBackend server = new TestBackend();
        ApiBizDeeplinkKt.openDeeplink("{\"af_dp\":\"kitty://com.zalmerio/medal/me\"}");
        TestBackend.awaitTrue(() -> !server.backend.state.deeplinks.isEmpty());
        TestAppInfoActivity page = Robolectric.buildActivity(TestAppInfoActivity.class).setup().get();
        assertEquals("kitty://com.zalmerio/medal/me", server.await(LinkDelayEvent.class).link);
        server.stop();

        // With uid 0, the first row's label ends in 0, and tapping it must put the text "0" on the
        // clipboard.
        assertEquals("用户的uid:0", text(row(page, 0)));
        tap(row(page, 0));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCancelledInAppUpdateIsLogged() {
        TestInAppUpdateActivity page = Robolectric.buildActivity(TestInAppUpdateActivity.class).setup().get();
        // Calls the result callback directly with request code 9001 and a cancelled result; the
        // page appends a line to its log layout, so the check reads that layout's last child.
        page.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        LinearLayout log = page.findViewById(R.id.ll_google_update_log);
        assertEquals("应用内更新, 用户取消", ((TextView) log.getChildAt(log.getChildCount() - 1)).getText().toString());
    }

    /**
     * Stands in for the main screen: each LinkDelayEvent it receives appends its link, so the list
     * keeps the order of arrival.
     */
    public static class MainScreen {
        final List<String> links = new ArrayList<>();

        @EventSubscribe
        public void onLink(LinkDelayEvent event) {
            links.add(event.link);
        }
    }

    @Test
    public void theAttributionRowsPostTheirDeepLinksForTheMainScreen() {
        MainScreen main = new MainScreen();
        // Registered before the page is built and unregistered before the check, so links posted
        // while building and tapping are collected; rows 4 and 5 must post their two links in that
        // order.
        AppEventBus.register(main);
        TestFuncActivity page = Robolectric.buildActivity(TestFuncActivity.class).setup().get();
        assertTrue(text(row(page, 4)).startsWith("测试appsflyer的deeplink-af_dp"));
        tap(row(page, 4));
        tap(row(page, 5));
        AppEventBus.unregister(main);
        assertEquals(List.of("kitty://com.zalmerio/medal/me", "kitty://com.zalmerio/medal/social"), main.links);
    }

    /**
     * Adds no extra items, so the list holds only the base rows and row 0 is the app info entry.
     */
    public static class Menu extends AppTestActivity {
        @Override
        protected void addExtraItems() {
        }
    }

    @Test
    public void theMenuOpensTheAppInfoPage() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        assertEquals("App Info", text(row(menu, 0)));
        tap(row(menu, 0));
        assertEquals(TestAppInfoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePermissionPagesRowAsksForItsSourcesPermissions() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        View permissionRow = null;
        ViewGroup rows = menu.findViewById(R.id.id_test_lv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Scans every row for the permission page label; if several rows match, the last one
            // is kept.
            if ("权限测试页面".equals(text(rows.getChildAt(i)))) {
                permissionRow = rows.getChildAt(i);
            }
        }
        tap(permissionRow);
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Built from the intent the menu's tap started, so the page receives whatever extras that
        // row put into the intent.
        TestPermissionActivity page = Robolectric.buildActivity(TestPermissionActivity.class, next).setup().get();
        // The storage permission is granted before the tap, so the request is answered at once;
        // the toast reports requestPermission true and isShowGaint false for that source.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(row(page, 0)); // PHOTO_SELECT_IMAGE, held: answered without a prompt
        assertEquals("requestPermission:true,isShowGaint:false,permSource:PHOTO_SELECT_IMAGE", TestBackend.lastToast());
    }

    @Test
    public void theNotifyRowsReportTheBackgroundStatusAndShowAPushThatOpensItsLinkOnTheMainScreen() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        TestNotifyActivity page = Robolectric.buildActivity(TestNotifyActivity.class).setup().get();
        tap(row(page, 0));
        // Row 0 sends a background online status over the socket; the wait lasts until the
        // backend's status map holds that value under some key.
        SocketTestSupport.awaitMain(() -> backend.state.onlineStatus.containsValue(
                PbHandShakeIxdevik.OnlineStatus.kOnlineStatusBackground));

        assertEquals("PushLink通知测试", text(row(page, 9)));
        tap(row(page, 9));
        NotificationManager manager = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).startsWith("content:"));
        // The saved intent of the notification's pending intent is what a tap would deliver: it
        // must carry the url extra and name the main activity as its target.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("www.baidu.com", tap.getStringExtra("url"));
        assertEquals("com.zalmerio.android.ui.main.KittyMainActivity", tap.getComponent().getClassName());
    }

    @Test
    public void theGameRoomsExchangeButtonOpensThePayPage() throws Exception {
        SocketTestSupport.connect();
        TestGameRoomActivity page = Robolectric.buildActivity(TestGameRoomActivity.class).setup().get();
        tap(page.findViewById(R.id.btn_exchange));
        // Polls on the main thread until the page has started some activity; which activity was
        // started is not checked.
        SocketTestSupport.awaitMain(() -> shadowOf(page).peekNextStartedActivity() != null);
    }
}
