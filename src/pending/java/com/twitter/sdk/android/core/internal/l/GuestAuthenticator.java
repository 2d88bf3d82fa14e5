package com.twitter.sdk.android.core.internal.l;

import com.twitter.sdk.android.core.g_2;
import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;
import com.twitter.sdk.android.core.l;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Route;

/**
 * Handles auth error responses in case the guest auth token expired.
 */
public class GuestAuthenticator implements Authenticator {
    final g_2 sessionManager;

    public GuestAuthenticator(g_2 sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Each priorResponse is an earlier attempt. With no prior response this returns true; with one
     * prior response attempts is 2, so it returns false and the retry stops.
     */
    boolean canRetry(okhttp3.Response response) {
        int attempts = 1;
        do {
            response = response.priorResponse();
            if (response == null) {
                break;
            }
            attempts++;
        } while (true);

        boolean isFirstAttempt = true;
        if (attempts >= 2) {
            isFirstAttempt = false;
        }
        return isFirstAttempt;
    }

    /**
     * Returning null makes OkHttp give up and deliver the failing response.
     */
    @Override
    public Request authenticate(Route route, okhttp3.Response response) throws IOException {
        return reauth(response);
    }

    /**
     * Rebuilds the key from the headers GuestAuthInterceptor.addAuthHeaders wrote, stripping
     * "bearer " from Authorization. Returns null if either header is missing.
     */
    com.twitter.sdk.android.core.f_2 getTokenKey(okhttp3.Response response) {
        com.twitter.sdk.android.core.f_2 tokenKey = null;
        Headers headers = response.request().headers();
        String token = headers.get("Authorization");
        String guestToken = headers.get("x-guest-token");
        if (token != null && guestToken != null) {
            tokenKey = new com.twitter.sdk.android.core.f_2(new GuestAuthToken("bearer", token.replace("bearer ", ""), guestToken));
        }
        return tokenKey;
    }

    Request reauth(okhttp3.Response response) {
        Request signedRequest = null;
        // Retries once at most, and only when a guest session holding a token is found; otherwise
        // returns null.
        if (canRetry(response)) {

            // retrieve the latest auth token by looking it up by keys
            final com.twitter.sdk.android.core.f_2 tokenKey = getTokenKey(response);
            // Ensure a auth token is actually available
            final l session = sessionManager.d(tokenKey);
            GuestAuthToken authToken = session != null ? (GuestAuthToken)session.a() : null;

            // Build a new request with the "Authorization" and "x-guest-token" header from the latest session
            if (authToken != null) {
                signedRequest = resign(response.request(), authToken);
            }
        }
        return signedRequest;
    }

    Request resign(Request request, final GuestAuthToken authToken) {
        final Request.Builder builder = request.newBuilder();
        GuestAuthInterceptor.addAuthHeaders(builder, authToken);
        return builder.build();
    }
}
