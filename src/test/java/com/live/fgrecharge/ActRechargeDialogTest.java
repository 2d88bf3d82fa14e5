/*
 * Shows the recharge dialog with a page address on top of an AppCompat activity, runs the main
 * looper so the dialog and its WebView exist, and checks that the shadow WebView's last loaded URL
 * is the one given.
 */
package com.live.fgrecharge;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import base.sys.app.AppInfoUtils;

/** The recharge web dialog: it loads the page it was given. */
@RunWith(RobolectricTestRunner.class)
public class ActRechargeDialogTest {

    /**
     * The theme is set before super.onCreate, so AppCompat finds an AppCompat theme when the
     * activity is created.
     */
    public static class RoomActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void loadsThePageItWasGiven() {
        // AppInfoUtils is initialized with the application before the activity and dialog are
        // built.
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class).setup().get();
        ActRechargeDialog dialog = ActRechargeDialog.newInstance("https://pay.example/act");
        dialog.show(activity.getSupportFragmentManager(), "recharge");
        // Runs the pending fragment transaction, so getDialog() is non-null when the WebView is
        // looked up.
        ShadowLooper.idleMainLooper();

        WebView page = dialog.getDialog().findViewById(R.id.webview);
        assertEquals("https://pay.example/act", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
