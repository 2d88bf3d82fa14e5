/*
 * Shows a LiveRecordShareFragment in the shared Host activity, with an image path and two options.
 * It checks that the picture view shows at its computed size while both video views are gone. It
 * then taps the first option and expects FACEBOOK to be handed to the listener and the dialog to
 * be removed. The main looper is idled after show and after the tap, so the fragment transaction
 * and the dismissal both run.
 */
package base.sys.share.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

import base.sys.app.AppInfoUtils;
import base.sys.share.model.ShareOption;
import base.sys.share.model.SharePlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A screenshot's share dialog shows the picture over the options; a tapped option is handed on and the dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class LiveRecordShareFragmentTest {

    @Test
    public void screenshotShareHandsOnThePlatform() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // Fresco is initialised once per process; the check skips it when another test in the same
        // process already did.
        if (!Fresco.hasBeenInitialized()) {
            // Fresco reads the application's native library folder at start, so an existing
            // directory is set first.
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        ShareDialogFragmentTest.Host host = Robolectric.buildActivity(ShareDialogFragmentTest.Host.class).setup().get();
        List<SharePlatform> picked = new ArrayList<>();
        LiveRecordShareFragment dialog = new LiveRecordShareFragment();
        // The image path is set before show, because the preview is built when the dialog's views
        // are created.
        dialog.setImagePath(RuntimeEnvironment.getApplication().getCacheDir() + "/shot.jpg");
        dialog.setShareOptions(Arrays.asList(
                new ShareOption(SharePlatform.FACEBOOK, android.R.drawable.ic_menu_share, "Facebook"),
                new ShareOption(SharePlatform.MICO_CONTACT, android.R.drawable.ic_menu_send, "Chat")));
        // Each handed platform is appended, so an empty list means none was picked and a duplicate
        // means two calls.
        dialog.setPlatformListener(picked::add);
        // show only commits a transaction; the dialog exists only after the idle below.
        dialog.show(host.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getDialog().findViewById(app.res.IdRes2.content).getRootView();
        assertEquals(View.VISIBLE, root.findViewById(app.res.IdRes2.imageView).getVisibility());
        // A portrait screen (320x470 at density 1) gives a portrait preview: 60 wide, 88 tall.
        assertEquals(60, root.findViewById(app.res.IdRes2.imageView).getLayoutParams().width);
        assertEquals(88, root.findViewById(app.res.IdRes2.imageView).getLayoutParams().height);
        assertEquals(View.GONE, root.findViewById(app.res.IdRes2.videoView).getVisibility());
        assertEquals(View.GONE, root.findViewById(app.res.IdRes2.videoDownload).getVisibility());
        RecyclerView row = root.findViewById(app.res.IdRes2.recycler_view);
        // A RecyclerView creates its children only on measure and layout; 1000 by 300 gives room
        // for both options, so child 0 exists.
        row.measure(0, 0);
        row.layout(0, 0, 1000, 300);
        // Child 0 is the first option passed in, FACEBOOK.
        row.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(SharePlatform.FACEBOOK), picked);
        // isAdded being false shows that the tap dismissed the dialog.
        assertFalse(dialog.isAdded());
    }
}
