package base.sys.config.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ixdevik.micosocket.sdk.store.NioServer;

/**
 * The addresses in use: the HTTP host, the host socket users visit, the socket server, the event
 * (stat) URL and the web host. They start from the {@link ConfigItem} settings; a server chosen on
 * the address switch page ({@link #changeServer}) is stored and wins from then on.
 */
public class ServerConfig {
    private static final String PREFS = "server_config";

    public static String currentHost;
    public static String currentNioVisitHost;
    public static String currentNioIp;
    public static int currentNioPort;
    public static String currentEventUrl;
    public static String currentWebHost;

    // the simulation and sandbox environments: the configured backend
    public static String simHost;
    public static String simNioVisitHost;
    public static String simEventUrl;
    public static String simWebHost;
    public static String sandboxHost;
    public static String sandboxNioVisitHost;
    public static List<NioServer> simServers = Collections.emptyList();
    public static List<NioServer> sandboxServers = Collections.emptyList();

    // the socket server the connection opens
    public static String host;
    public static int port;

    private static Context context;

    static void init(ConfigItem item) {
        context = item.context;
        simHost = simNioVisitHost = simEventUrl = simWebHost = item.apiHost;
        sandboxHost = sandboxNioVisitHost = item.apiHost;
        simServers = sandboxServers = Collections.singletonList(new NioServer(item.nioIp, item.nioPort));
        ImagePathPrefix.init(item.apiHost);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        apply(prefs.getString("host", item.apiHost), prefs.getString("nioVisitHost", item.apiHost),
                prefs.getString("nioIp", item.nioIp), prefs.getInt("nioPort", item.nioPort),
                prefs.getString("eventUrl", item.apiHost), prefs.getString("webHost", item.apiHost));
    }

    private static void apply(String apiHost, String nioVisitHost, String nioIp, int nioPort, String eventUrl, String webHost) {
        currentHost = apiHost;
        currentNioVisitHost = nioVisitHost;
        currentNioIp = nioIp;
        currentNioPort = nioPort;
        currentEventUrl = eventUrl;
        currentWebHost = webHost;
        host = nioIp;
        port = nioPort;
    }

    public static String formatInfo(String host, String nioVisitHost, String nioIp, int nioPort, String eventUrl, String webHost) {
        return String.format(Locale.ENGLISH, "http:%s\nnioVisitHost:%s\nsocket:%s:%d\neventUrl:%s\nwebHost:%s",
                host, nioVisitHost, nioIp, nioPort, eventUrl, webHost);
    }

    /**
     * Stores the chosen addresses for the next start and uses them from now on.
     */
    public static void changeServer(String host, String nioVisitHost, String nioIp, int nioPort, String eventUrl, String webHost, boolean showToast) {
        apply(host, nioVisitHost, nioIp, nioPort, eventUrl, webHost);
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString("host", host).putString("nioVisitHost", nioVisitHost)
                    .putString("nioIp", nioIp).putInt("nioPort", nioPort)
                    .putString("eventUrl", eventUrl).putString("webHost", webHost).commit();
        }
    }
}
