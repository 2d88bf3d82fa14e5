/*
 * Opens the avatar viewer with an image URL, checks that the avatar view is shown, and checks that
 * the close control finishes the activity.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvatarActivityTest {
    @Test
    public void showsTheAvatarUntilClosed() {
        // Fresco is initialized only once per process, after the native library directory is
        // pointed at the existing cache directory.
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // The URL only needs to be accepted by newIntent; the test checks visibility, not the
        // loaded picture.
        AvatarActivity activity = Robolectric.buildActivity(AvatarActivity.class,
                AvatarActivity.newIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/avatar_5.jpg")).setup().get();
        assertTrue(activity.mAvatarIV.isShown());

        activity.findViewById(R.id.id_avatar_close).performClick();
        // Idle the main looper so that work posted by the click has run before isFinishing is
        // checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
