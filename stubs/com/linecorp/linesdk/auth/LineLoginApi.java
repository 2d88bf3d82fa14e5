/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk, not served). Sign-in services are not rebuilt:
 * the login intent opens LineAuthenticationActivity, which closes at once, and every result read
 * from it is a refusal (INTERNAL_ERROR), so the caller takes its failure path.
 */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

public final class LineLoginApi {

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class).putExtra("channelId", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        return LineLoginResult.error(LineApiResponseCode.INTERNAL_ERROR,
                new LineApiError("LINE sign-in is not available"));
    }
}
