/*
 * Checks LoadingDialog's static helpers. show and dismiss accept null, and a dialog created for a
 * set-up AppCompat activity reports showing after show and stops after dismiss. Once its activity
 * has finished, show leaves the dialog hidden.
 */
package com.lanvalix.md.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading dialog shows only over a live screen, and its helpers take null. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    /**
     * Minimal AppCompat host whose theme is set before super.onCreate, so AppCompat finds an
     * AppCompat theme when the activity is created.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void showsOverALiveScreenOnly() {
        LoadingDialog.show(null);
        LoadingDialog.dismiss(null);

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        LoadingDialog dialog = LoadingDialog.create(activity);
        LoadingDialog.show(dialog);
        assertTrue(LoadingDialog.isDialogShowing(dialog));
        LoadingDialog.dismiss(dialog);
        assertFalse(dialog.isShowing());

        // After finish(), show must not put the dialog on screen.
        activity.finish();
        LoadingDialog.show(dialog);
        assertFalse(dialog.isShowing());
    }
}
