package base.sys.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.View;

import base.sys.config.api.ImagePathPrefix;
import base.sys.config.api.ServerConfig;
import base.widget.activity.BaseActivity;

import com.lanvalix.launcher.ActivityLauncher;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import java.util.ArrayList;

import ixdevik.micosocket.sdk.store.NioServer;
import ixdevik.micosocket.sdk.store.SocketServiceMkv;

/**
 * Developer screen for switching server addresses. The first row shows the current configuration.
 * After it come one tappable row for each simulation server, each sandbox server and each
 * production socket server. Tapping a row stores that host set through ServerConfig.changeServer,
 * shows the new addresses and a loading dialog, then kills the process after five seconds.
 */
public class TestApiChangeActivity extends BaseTestActivity {
    private LoadingDialog dialog;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler();

    @Override
    protected String getPageTitle() {
        return "地址切换";
    }

    @Override
    protected void setupItems(Bundle savedInstanceState) {
        // The dialog is created before any row exists, so applyServer always has it to show.
        dialog = LoadingDialog.create(this);
        addItem("当前测试地址\n\n" + ServerConfig.formatInfo(ServerConfig.currentHost, ServerConfig.currentNioVisitHost,
                ServerConfig.currentNioIp, ServerConfig.currentNioPort, ServerConfig.currentEventUrl,
                ServerConfig.currentWebHost), null);
        for (NioServer nioServer : ServerConfig.simServers) {
            // The IP and port are copied into final locals for each loop pass, so each row's
            // action applies its own server.
            final String ip = nioServer.getNioIp();
            final int port = nioServer.getNioPort();
            addItem("仿真环境地址\n\n" + ServerConfig.formatInfo(ServerConfig.simHost, ServerConfig.simNioVisitHost, ip, port,
                    ServerConfig.simEventUrl, ServerConfig.simWebHost), new ItemAction() {
                @Override
                public void onItemClick(BaseActivity activity, View view) {
                    applyServer(ServerConfig.simHost, ServerConfig.simNioVisitHost, ip, port,
                            ServerConfig.simEventUrl, ServerConfig.simWebHost, true);
                }
            });
        }
        for (NioServer nioServer : ServerConfig.sandboxServers) {
            final String ip = nioServer.getNioIp();
            final int port = nioServer.getNioPort();
            // Sandbox rows pair the sandbox hosts with the production event URL and web host taken
            // from ImagePathPrefix.
            addItem("Sanbox环境地址\n\n" + ServerConfig.formatInfo(ServerConfig.sandboxHost, ServerConfig.sandboxNioVisitHost, ip, port,
                    ImagePathPrefix.eventUrl, ImagePathPrefix.webHost), new ItemAction() {
                @Override
                public void onItemClick(BaseActivity activity, View view) {
                    applyServer(ServerConfig.sandboxHost, ServerConfig.sandboxNioVisitHost, ip, port,
                            ImagePathPrefix.eventUrl, ImagePathPrefix.webHost, false);

                }
            });
        }
        // Iterates over a copy of the stored server list, so later changes to that list don't
        // affect this loop.
        for (NioServer nioServer : new ArrayList<>(SocketServiceMkv.getServerList())) {
            final String ip = nioServer.getNioIp();
            final int port = nioServer.getNioPort();
            addItem("线上环境地址\n\n" + ServerConfig.formatInfo(ImagePathPrefix.host, ImagePathPrefix.nioVisitHost, ip, port,
                    ImagePathPrefix.eventUrl, ImagePathPrefix.webHost), new ItemAction() {
                @Override
                public void onItemClick(BaseActivity activity, View view) {
                    applyServer(ImagePathPrefix.host, ImagePathPrefix.nioVisitHost, ip, port,
                            ImagePathPrefix.eventUrl, ImagePathPrefix.webHost, false);

                }
            });
        }
    }

    private void applyServer(String host, String nioVisitHost, String nioIp, int nioPort, String eventUrl, String webUrl, boolean showToast) {
        ServerConfig.changeServer(host, nioVisitHost, nioIp, nioPort, eventUrl, webUrl, showToast);
        ToastUtils.showToast("地址更换成功：http:" + host + ",socket:" + nioIp + ",eventUrl:" + eventUrl + ",webHost:" + webUrl);
        LoadingDialog.show(dialog);
        // restart the app so that the new addresses take effect
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss(dialog);
                // The delay is 5 * 1000 = 5000 ms; ending the process gives the dialog and toast
                // time to appear first.
                Process.killProcess(Process.myPid());
            }
        }, 5 * 1000);
    }

    public static void start(Activity activity) {
        ActivityLauncher.start(activity, TestApiChangeActivity.class);
    }
}
