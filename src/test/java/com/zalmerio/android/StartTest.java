package com.zalmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.streamingsdk.ShadowStreamingPusher;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.networkmonitor.NetworkUtils;
import com.zalmerio.android.streamingsdk.StreamingPusher;
import com.zalmerio.android.ui.account.LoginActivity;
import com.zalmerio.android.ui.main.KittyMainActivity;
import com.zalmerio.android.ui.setting.SettingActivity;
import com.zalmerio.android.ui.user.MainMeActivity;
import com.zalmerio.android.ui.user.UserReplayActivity;
import com.zalmerio.android.ui.chatroom.LiveActivity;
import com.zalmerio.android.ui.chatroom.adapter.RoomUserAdapter;
import com.zalmerio.android.ui.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import base.biz.account.ui.AccountInfoShowActivity;
import base.sys.app.AppInfoUtils;
import backend.http.BackendState;
import backend.http.HttpBackend;
import backend.socket.SocketBackend;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.ApiBizService;
import base.okhttp.api.secure.normal.ApiNormalService;
import base.syncbox.packet.SyncboxDelegateImpl;
import base.sys.config.api.ServerConfig;
import ixdevik.micosocket.ConnectionsManager;
import ixdevik.micosocket.SocketTestSupport;
import ixdevik.micosocket.sdk.store.NioServer;

/**
 * The app's start, as the README's start command runs it: LiveApplication (BaseApplication's whole
 * onCreate in the main process), then the manifest's launcher activity, then the screen it starts,
 * printed and saved as target/start.png. The app is created once a test process (BaseApplication
 * initialises SoLoader's NativeLoader, which can't be initialised twice), so this is the only test
 * that creates it; the others run on a plain Application (robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class,
        shadows = {ShadowStreamingPusher.class, ShadowStreamingPusher.ShadowGStreamer.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsTheAppThenTheLauncherAndTheScreenItOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LiveApplication);
        // onCreate ran through: the injection component, the image loader, the server settings.
        assertNotNull(LiveApplication.get(app).getAppComponent().dataManager());
        assertEquals(app, AppInfoUtils.getAppContext());
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(app.getString(R.string.server_nio_ip), ServerConfig.host);

        // The socket connection that onCreate opened reaches the backend stand-in once pointed at it.
        SocketBackend backend = SocketBackend.start(0);
        ConnectionsManager.getInstance().init(SyncboxDelegateImpl.INSTANCE, false, new NioServer(ServerConfig.host, backend.getPort()));
        SocketTestSupport.awaitMain(ConnectionsManager.getInstance()::isConnected);
        System.out.println("app: " + app.getClass().getSuperclass().getName() + " started; socket connected: "
                + ConnectionsManager.getInstance().isConnected());
        // The HTTP API goes to the HTTP stand-in.
        HttpBackend http = new HttpBackend().start(0);
        http.coins = backend.state;
        ServerConfig.changeServer(http.url(), http.url(), ServerConfig.host, backend.getPort(), http.url(), http.url(), false);
        ApiNormalService.clearRetrofit();
        ApiBizService.clearRetrofit();
        System.out.println("http stand-in: " + ServerConfig.currentHost);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("launcher: none declared in the manifest yet");
            return;
        }
        // The media player plays the app's clips (the intro guide's) as a device's would: half a second each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Activity launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(launcher.getClass().getSimpleName() + " starts a screen", next);
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().visible().get();

        System.out.println("activity: " + screen.getClass().getName());
        System.out.println("title: " + screen.getTitle());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("text: " + text);
        }
        File png = new File("target/start.png");
        writePng(screen.getWindow().getDecorView(), png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Going live from the old main screen, signed in by phone from the launcher: the broadcast button
     * checks the camera (the prepare dialog asks for it first, then the live camera opens), a title and
     * Go live open the live on the stand-in, the room shows once the streaming SDK's stand-in reports
     * the push connected and counts and lists the viewers who come in, and closing ends the live, whose
     * end screen counts every viewer who came, one who went on to another live among them.
     */
    @Test
    @Config(application = ScreenTestApplication.class)
    public void signedInByPhoneTheBroadcastButtonGoesLiveAndClosingEndsIt() throws Exception {
        TestBackend server = new TestBackend();
        Application app = RuntimeEnvironment.getApplication();
        // on Wi-Fi (the SDK pushes on no 2G network, which is Robolectric's own)
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LiveActivity live = goLive(signInByPhone(server, 31)).get();
        TestBackend.awaitTrue(() -> live.findViewById(R.id.fl_live_container).getVisibility() == View.VISIBLE);
        assertEquals("Evening run", live.getLiveModel().getTitle());
        assertTrue(status(server).contains("\"live_id\":" + live.getLiveModel().getLiveId()));
        // three viewers come in (the stand-in's live/users as each): the room's count and viewer row follow them
        for (String viewer : new String[]{"61", "62", "63"}) {
            as(server, viewer, "live/users?live_id=" + live.getLiveModel().getLiveId());
        }
        TestBackend.awaitTrue(() -> "3".contentEquals(((TextView) live.findViewById(R.id.tv_usernums)).getText())
                && ((RoomUserAdapter) ((RecyclerView) live.findViewById(R.id.recycleview_users)).getAdapter()).getUsers().size() == 3);
        // one goes on to another live
        String elsewhere = as(server, "64", "live/prepare").replaceAll("(?s).*\"live_id\":(\\d+).*", "$1");
        as(server, "63", "live/users?live_id=" + elsewhere);
        TestBackend.awaitTrue(() -> "2".contentEquals(((TextView) live.findViewById(R.id.tv_usernums)).getText()));

        live.findViewById(R.id.img_room_close).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.awaitTrue(() -> !status(server).contains("live_id"));
        TestBackend.awaitTrue(() -> live.findViewById(R.id.txt_users_num) != null
                && "3".contentEquals(((TextView) live.findViewById(R.id.txt_users_num)).getText()));
        as(server, "64", "live/close?live_id=" + elsewhere);
        live.finish();
        server.stop();
    }

    /** On 2G the SDK refuses the push and the room stays hidden; when Wi-Fi comes the push starts again and the room shows. */
    @Test
    @Config(application = ScreenTestApplication.class)
    public void aPushRefusedOn2gStartsWhenWifiComes() throws Exception {
        TestBackend server = new TestBackend();
        Application app = RuntimeEnvironment.getApplication();
        LiveActivity live = goLiveOn2g(server).get();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // what the system's broadcast tells (its receiver is registered once a process, here in the first test's app)
        NetworkUtils.getInstance().updateNetworkState(app);
        TestBackend.awaitTrue(() -> live.findViewById(R.id.fl_live_container).getVisibility() == View.VISIBLE);
        live.onLeaveRoom();
        TestBackend.awaitTrue(() -> !status(server).contains("live_id"));
        live.finish();
        server.stop();
    }

    /** A live on Wi-Fi starts its push once, restarting none, so a later one refused on 2G starts when the system broadcasts Wi-Fi; a live on 5G shows. */
    @Test
    @Config(application = ScreenTestApplication.class)
    public void aLiveOnWifiSpendsNoRestartSoALaterOneOn2gStartsWhenWifiComesAndOneOn5gShows() throws Exception {
        TestBackend server = new TestBackend();
        ReflectionHelpers.setStaticField(StreamingPusher.class, "mRestartPushCount", 0);
        ReflectionHelpers.setField(NetworkUtils.getInstance(), "receiver", null); // (a new process's: registered in this app)
        Activity main = signInByPhone(server, 31);
        onNetwork(ConnectivityManager.TYPE_WIFI, 0);
        LiveActivity wifi = goLive(main).get();
        TestBackend.awaitTrue(() -> wifi.findViewById(R.id.fl_live_container).getVisibility() == View.VISIBLE);
        assertEquals(0, (int) ReflectionHelpers.getStaticField(StreamingPusher.class, "mRestartPushCount"));
        close(server, wifi);

        goLiveOn2gUntilWifiComes(server, main);

        onNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR);
        LiveActivity on5g = goLive(main).get();
        TestBackend.awaitTrue(() -> on5g.findViewById(R.id.fl_live_container).getVisibility() == View.VISIBLE);
        close(server, on5g);
        server.stop();
    }

    /** After a live whose network changed while it ran (the SDK's one restart spent), a later one refused on 2G starts when the system broadcasts Wi-Fi. */
    @Test
    @Config(application = ScreenTestApplication.class)
    public void afterALiveRestartedOnANewNetworkALaterOneOn2gStartsWhenWifiComes() throws Exception {
        TestBackend server = new TestBackend();
        ReflectionHelpers.setStaticField(StreamingPusher.class, "mRestartPushCount", 0);
        ReflectionHelpers.setField(NetworkUtils.getInstance(), "receiver", null); // (a new process's: registered in this app)
        Activity main = signInByPhone(server, 31);
        onNetwork(ConnectivityManager.TYPE_WIFI, 0);
        LiveActivity moving = goLive(main).get();
        TestBackend.awaitTrue(() -> moving.findViewById(R.id.fl_live_container).getVisibility() == View.VISIBLE);
        onNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestBackend.awaitTrue(() -> ShadowLog.getLogsForTag("StreamingPusher-java").stream().anyMatch(log -> log.msg.equals("AsyncTask restartInner done")));
        close(server, moving);

        goLiveOn2gUntilWifiComes(server, main);
        server.stop();
    }

    /** Leaving the app and coming back still on 2G, where the SDK refused the push, keeps the room hidden. */
    @Test
    @Config(application = ScreenTestApplication.class)
    public void backInTheAppStillOn2gTheRoomStaysHidden() throws Exception {
        TestBackend server = new TestBackend();
        ActivityController<LiveActivity> controller = goLiveOn2g(server);
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().findViewById(R.id.fl_live_container).getVisibility() != View.VISIBLE);
        controller.get().onLeaveRoom();
        TestBackend.awaitTrue(() -> !status(server).contains("live_id"));
        controller.get().finish();
        server.stop();
    }

    /** The me page's replays: none shows the empty view without Edit; two are listed with Edit. */
    @Test
    @Config(application = ScreenTestApplication.class)
    public void theReplaysPageShowsNoneWithoutEditAndTwoWithEdit() throws Exception {
        TestBackend server = new TestBackend();
        Activity main = signInByPhone(server, 35); // (the stand-in's replays outlive a test: one of no other test)
        UserReplayActivity none = openReplays(main);
        MultiStateView noneStates = none.findViewById(R.id.multiStateView);
        TestBackend.awaitTrue(() -> noneStates.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        assertTrue(visibleTexts(noneStates).contains("No replays yet"));
        assertTrue(!((Toolbar) none.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit).isVisible());

        for (String title : new String[]{"Morning", "Evening"}) {
            String live = as(server, "35", "live/prepare?title=" + title).replaceAll("(?s).*\"live_id\":(\\d+).*", "$1");
            as(server, "35", "live/close?live_id=" + live);
        }
        UserReplayActivity two = openReplays(main);
        MultiStateView twoStates = two.findViewById(R.id.multiStateView);
        TestBackend.awaitTrue(() -> twoStates.getViewState() == MultiStateView.VIEW_STATE_CONTENT
                && ((RecyclerView) two.findViewById(R.id.rv_my_follow_list)).getChildCount() == 2);
        assertTrue(((Toolbar) two.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit).isVisible());
        server.stop();
    }

    /** The me tab's settings' account security shows the signed-in user's id. */
    @Test
    @Config(application = ScreenTestApplication.class)
    public void theAccountScreenShowsTheUsersId() throws Exception {
        TestBackend server = new TestBackend();
        signInByPhone(server, 31);
        KittyMainActivity kitty = Robolectric.buildActivity(KittyMainActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("kitty://com.zalmerio/me"))).setup().get();
        ShadowLooper.idleMainLooper();
        kitty.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_id_explore)).getView()
                .findViewById(R.id.id_me_row_setting).performClick();
        ShadowLooper.idleMainLooper();
        Activity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(kitty).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.account_security_view).performClick();
        ShadowLooper.idleMainLooper();
        Activity account = Robolectric.buildActivity(AccountInfoShowActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Zalmerio ID:31", ((TextView) account.findViewById(R.id.id_user_id_tv)).getText().toString());
        server.stop();
    }

    /** The user signs in by phone from the launcher; the old main screen he reaches. */
    private static Activity signInByPhone(TestBackend server, long uid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        BackendState.User account = server.backend.state.user(uid);
        account.phonePrefix = "66";
        account.bound.put(3, "812345678");
        account.passwords.put(3, "secret1");
        LiveApplication.get(app).getAppComponent().dataManager().getAccountDataManager().setGuideVersion(55);

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ActivityController<? extends Activity> auth = Robolectric.buildActivity(activityClass(shadowOf(launcher).getNextStartedActivity())).setup();
        auth.get().findViewById(R.id.button_more_option).performClick();
        auth.get().findViewById(R.id.button_login_phone).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(auth.get()).getNextStartedActivity()).setup().get();
        auth.destroy(); // (it listens on the process-wide bus)
        login.setCountryCode("66");
        ((EditText) login.findViewById(R.id.et_login_number)).setText("812345678");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.awaitTrue(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(activityClass(shadowOf(login).getNextStartedActivity())).setup().visible().get();
    }

    /** The old main screen's broadcast button on a device with a front camera: "Evening run" goes live. */
    private static ActivityController<LiveActivity> goLive(Activity main) {
        Application app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        if (app.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            main.findViewById(R.id.iv_main_broadcast).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(main.getString(R.string.prepare_live_camera), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        }
        main.findViewById(R.id.iv_main_broadcast).performClick();
        ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible();
        ShadowLooper.idleMainLooper();
        ((EditText) live.get().findViewById(R.id.edit_roomname)).setText("Evening run");
        live.get().findViewById(R.id.btn_start_live).performClick();
        return live;
    }

    /** Signed in and gone live on a 2G network: the live is open, the SDK refused the push and the room is hidden. */
    private static ActivityController<LiveActivity> goLiveOn2g(TestBackend server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        ActivityController<LiveActivity> live = goLive(signInByPhone(server, 31));
        TestBackend.awaitTrue(() -> live.get().getLiveModel() != null);
        ShadowLooper.idleMainLooper();
        assertTrue(live.get().findViewById(R.id.fl_live_container).getVisibility() != View.VISIBLE);
        return live;
    }

    /** The device's connection now: the system's to Android, which the SDK reads. */
    /** A live on 2G, whose push the SDK refuses, stays hidden until the system broadcasts Wi-Fi, then shows; it is closed. */
    private static void goLiveOn2gUntilWifiComes(TestBackend server, Activity main) throws Exception {
        onNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        LiveActivity on2g = goLive(main).get();
        TestBackend.awaitTrue(() -> on2g.getLiveModel() != null);
        ShadowLooper.idleMainLooper();
        assertTrue(on2g.findViewById(R.id.fl_live_container).getVisibility() != View.VISIBLE);
        onNetwork(ConnectivityManager.TYPE_WIFI, 0);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestBackend.awaitTrue(() -> on2g.findViewById(R.id.fl_live_container).getVisibility() == View.VISIBLE);
        close(server, on2g);
    }

    private static void onNetwork(int type, int subtype) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /** The host leaves his live, which ends on the stand-in. */
    private static void close(TestBackend server, LiveActivity live) throws Exception {
        live.onLeaveRoom();
        TestBackend.awaitTrue(() -> !status(server).contains("live_id"));
        live.finish();
    }

    /** The old main screen's avatar opens the me page, whose replays row opens his replays. */
    private static UserReplayActivity openReplays(Activity main) {
        main.findViewById(R.id.miv_avatar).performClick();
        Activity me = Robolectric.buildActivity(MainMeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        me.findViewById(R.id.tv_me_replays).performClick();
        return Robolectric.buildActivity(UserReplayActivity.class, shadowOf(me).getNextStartedActivity()).setup().visible().get();
    }

    /** The stand-in's answer to a user's call. */
    private static String as(TestBackend server, String uid, String path) throws java.io.IOException {
        java.net.URLConnection call = new URL(server.backend.url() + "/" + path).openConnection();
        call.setRequestProperty("uid", uid);
        try (Scanner in = new Scanner(call.getInputStream())) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** What the stand-in says of user 31's live. */
    private static String status(TestBackend server) {
        try (Scanner in = new Scanner(new URL(server.backend.url() + "/live/status?user_id=31").openStream())) {
            return in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * LiveApplication with the one thing a device gives and Robolectric's package lacks: a native
     * library folder, which SoLoader (started by Fresco in onCreate) reads.
     */
    public static class DeviceApplication extends LiveApplication {
        @Override
        protected void attachBaseContext(Context base) {
            base.getApplicationInfo().nativeLibraryDir = base.getCacheDir().getPath();
            super.attachBaseContext(base);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    private static void writePng(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
