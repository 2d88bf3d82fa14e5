/*
 * Robolectric test that opens NetworkDiagnosticActivity, waits for its log text to hold DNS
 * results for the pull and push domains, and checks that the upload button shares that same text.
 * The shared intent is a chooser whose wrapped ACTION_SEND intent carries the log as its text.
 */
package com.zalmerio.android.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import base.okhttp.api.TestBackend;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class NetworkDiagnosticActivityTest {
    @Test
    public void checksEachDomainAndSendsTheReport() throws Exception {
        NetworkDiagnosticActivity activity = Robolectric.buildActivity(NetworkDiagnosticActivity.class,
                NetworkDiagnosticActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Polls until the pull domain's DNS line appears, then reads the whole log once for both
        // checks.
        TestBackend.awaitTrue(() -> activity.mCheckNetwork.getText().toString().contains("pull.app.example\n  DNS"));
        String log = activity.mCheckNetwork.getText().toString();
        // The log is passed as the failure message so a miss shows what was written.
        assertTrue(log, log.contains("push.app.example\n  DNS"));

        activity.findViewById(R.id.btn_upload_network_info).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must equal the whole log as read above.
        assertEquals(log, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
