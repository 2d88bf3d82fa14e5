package base.sys.config.api;

/**
 * Gives the hosts that the HTTP services call, from the addresses set in {@link ServerConfig}.
 */
public class ConfigManager {
    private static boolean debug;

    public static void init(ConfigItem configItem, boolean isDebug) {
        debug = isDebug;
        ServerConfig.init(configItem);
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * @param visitHost true for the host that socket users visit over HTTP, false for the API host.
     */
    public static String getApiHost(boolean visitHost) {
        return visitHost ? ServerConfig.currentNioVisitHost : ServerConfig.currentHost;
    }

    public static String getCollectHost() {
        return ServerConfig.currentEventUrl;
    }
}
