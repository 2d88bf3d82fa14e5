package ixdevik.service.api

import ixdevik.micosocket.ConnectionsManager

/** Whether the socket connection is up (handshake done). */
fun isIxdevikConnected(): Boolean = ConnectionsManager.getInstance().isConnected

/** Brings the socket connection back at once when a screen returns and it is down. */
fun resumeIxdevik() {
    if (!isIxdevikConnected()) {
        ConnectionsManager.getInstance().resume()
    }
}
