/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk, not served): what a sign-in gives to call LINE's API.
 */
package com.linecorp.linesdk;

public class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
