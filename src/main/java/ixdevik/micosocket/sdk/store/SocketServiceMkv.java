package ixdevik.micosocket.sdk.store;

import java.util.ArrayList;
import java.util.List;

/**
 * The socket servers this process knows: ConnectionsManager records each server it is started with.
 */
public class SocketServiceMkv {

    private static final List<NioServer> serverList = new ArrayList<>();

    public static synchronized List<NioServer> getServerList() {
        return new ArrayList<>(serverList);
    }

    public static synchronized void save(NioServer server) {
        for (NioServer known : serverList) {
            if (known.getNioIp().equals(server.getNioIp()) && known.getNioPort() == server.getNioPort()) {
                return;
            }
        }
        serverList.add(server);
    }
}
