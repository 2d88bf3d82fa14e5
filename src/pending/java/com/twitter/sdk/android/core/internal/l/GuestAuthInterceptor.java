/*
 * OkHttp interceptor that adds guest-token headers to each outgoing request from the session
 * returned by sessionManager.b(), and sends the request unchanged when there is no session or its
 * token is null.
 */
package com.twitter.sdk.android.core.internal.l;

import com.twitter.sdk.android.core.g_2;
import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;
import com.twitter.sdk.android.core.l;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds GuestToken header to all API requests.
 */
public class GuestAuthInterceptor implements Interceptor {
    final g_2 sessionManager;

    public GuestAuthInterceptor(final g_2 sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * header() replaces any existing value: Authorization gets two token values joined by a space
     * and x-guest-token gets a third; GuestAuthenticator reads these same headers back to rebuild
     * the token key.
     */
    static void addAuthHeaders(Request.Builder builder, final GuestAuthToken authToken) {
        builder.header("Authorization", authToken.b() + " " + authToken.a());
        builder.header("x-guest-token", authToken.c());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        l session = sessionManager.b();
        GuestAuthToken authToken = session != null ? (GuestAuthToken)session.a() : null;
        okhttp3.Response response;
        if (authToken == null) {
            response = chain.proceed(request);
        } else {
            Request.Builder builder = request.newBuilder();
            addAuthHeaders(builder, authToken);
            response = chain.proceed(builder.build());
        }
        return response;
    }
}
