/*
 * Initializes AppInfoUtils and, once per process, Fresco, then creates the float view under an
 * AppCompat theme. It puts the view in the buffering state and checks that the loading image has a
 * view animation set.
 */
package com.live.floatview;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.appcompat.view.ContextThemeWrapper;

import base.sys.app.AppInfoUtils;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live stream's float window and its status views. */
@RunWith(RobolectricTestRunner.class)
public class LiveFloatViewTest {

    @Test
    public void bufferingTurnsTheLoadingMark() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        if (!Fresco.hasBeenInitialized()) {
            // Fresco.initialize reads nativeLibraryDir, so it is pointed at the cache directory
            // path beforehand.
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        LiveFloatView view = new LiveFloatView(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat));
        view.setLiveBuffering();
        // View.getAnimation is non-null only while an animation is set on the view, so this shows
        // that buffering started one on the loading image.
        assertNotNull(view.findViewById(app.R.id.id_live_loading_iv).getAnimation());
    }
}
