/* Stand-in for the mini-game library's network (see MCGameError): the status a failed game set reports to the host. */
package com.lanvalix.micogame.network;

public enum MCStatusCode {
    Ok(0),
    NotEnoughCoin(1);

    public final int code;

    MCStatusCode(int code) {
        this.code = code;
    }
}
