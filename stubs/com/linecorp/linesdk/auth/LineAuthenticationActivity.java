/*
 * Stand-in for the LINE SDK's sign-in screen (com.linecorp.linesdk, not served): there is no LINE
 * app or server to sign in with, so it closes at once and gives back nothing.
 */
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.os.Bundle;

public class LineAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
