/*
 * Stand-in for NetEase's LDNetDiagnoService network diagnosis SDK (served by no registry): on a
 * background thread it describes the app and the device's network, then for each domain of the
 * comma-separated list resolves its addresses and times a TCP connection to port 80, reporting
 * each line to the listener on the main thread. Tracing through the SDK's native code is not
 * done (setIfUseJNICTrace is kept and ignored).
 */
package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class LDNetDiagnoService {
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private final Context context;
    private final String[] appInfo;
    private final String domains;
    private final LDNetDiagnoListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final StringBuilder log = new StringBuilder();
    private volatile boolean stopped;

    public LDNetDiagnoService(Context context, String appCode, String appName, String appVersion,
            String uid, String deviceId, String domains, String carrierName, String isoCountryCode,
            String mobileCountryCode, String mobileNetCode, LDNetDiagnoListener listener) {
        this.context = context;
        this.appInfo = new String[]{"app code: " + appCode, "app name: " + appName, "app version: " + appVersion,
                "uid: " + uid, "device id: " + deviceId, "carrier: " + carrierName,
                "country: " + isoCountryCode, "mobile country code: " + mobileCountryCode,
                "mobile network code: " + mobileNetCode};
        this.domains = domains;
        this.listener = listener;
    }

    public void setIfUseJNICTrace(boolean useJniTrace) {
    }

    public void execute() {
        new Thread(this::diagnose, "LDNetDiagnoService").start();
    }

    public void stopNetDialogsis() {
        stopped = true;
    }

    /**
     * Unlike the SDK, which also pings and traces the route, this only resolves each domain and
     * connects to its port 80.
     */
    private void diagnose() {
        for (String line : appInfo) {
            report(line + "\n");
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        report("network: " + (network != null && network.isConnected() ? network.getTypeName() : "not connected") + "\n");
        for (String domain : domains == null ? new String[0] : domains.split(",")) {
            if (stopped) {
                return;
            }
            check(domain.trim());
            main.post(() -> {
                if (!stopped) {
                    listener.OnNetDiagnoDomainDone(domain.trim());
                }
            });
        }
        String all = log.toString();
        main.post(() -> {
            if (!stopped) {
                listener.OnNetDiagnoFinished(all);
            }
        });
    }

    private void check(String domain) {
        report("\n" + domain + "\n");
        InetAddress[] addresses;
        long start = System.currentTimeMillis();
        try {
            addresses = InetAddress.getAllByName(domain);
        } catch (Exception e) {
            report("  DNS: failed (" + e.getMessage() + ")\n");
            return;
        }
        report("  DNS: " + (System.currentTimeMillis() - start) + " ms\n");
        for (InetAddress address : addresses) {
            start = System.currentTimeMillis();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(address, 80), CONNECT_TIMEOUT_MS);
                report("  " + address.getHostAddress() + ":80 connected in " + (System.currentTimeMillis() - start) + " ms\n");
            } catch (Exception e) {
                report("  " + address.getHostAddress() + ":80 failed (" + e.getMessage() + ")\n");
            }
        }
    }

    private void report(String line) {
        log.append(line);
        main.post(() -> {
            if (!stopped) {
                listener.OnNetDiagnoUpdated(line);
            }
        });
    }
}
