package ixdevik.micosocket.sdk.store;

/**
 * One socket server address: the host and port that ConnectionsManager connects to.
 */
public class NioServer {

    private final String nioIp;
    private final int nioPort;

    public NioServer(String nioIp, int nioPort) {
        this.nioIp = nioIp;
        this.nioPort = nioPort;
    }

    public String getNioIp() {
        return nioIp;
    }

    public int getNioPort() {
        return nioPort;
    }

    @Override
    public String toString() {
        return nioIp + ":" + nioPort;
    }
}
