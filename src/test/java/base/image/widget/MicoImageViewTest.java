/*
 * Creates a MicoImageView in a real activity and sets an address while the view has no size. It
 * checks that no controller is attached until measure and layout give the view 40 by 30, after
 * which the image options carry those sizes. An empty address then drops the controller and
 * reports the failure through the listener.
 */
package base.image.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import core.image.loader.listener.DefaultImageLoaderListener;

/** An image view's load through Fresco: held until the view has a size, then sized to it. */
@RunWith(RobolectricTestRunner.class)
public class MicoImageViewTest {
    /**
     * Records each listener callback in order, so the test can check that exactly one failure and
     * no success was reported.
     */
    private final List<String> results = new ArrayList<>();
    private final DefaultImageLoaderListener listener = new DefaultImageLoaderListener() {
        @Override
        public void onLoadSuccess() {
            results.add("success");
        }

        @Override
        public void onLoadFailed() {
            results.add("failed");
        }
    };

    @Before
    public void initFresco() {
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            // Fresco is initialised at most once per process; before that, the native library
            // directory is pointed at the existing cache path.
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
    }

    @Test
    public void loadWaitsForTheViewSizeAndAsksForThatSize() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MicoImageView view = new MicoImageView(activity);

        // Set while the view still has zero width and height, so the request is held and no
        // controller is attached yet.
        view.setImageURI("http://127.0.0.1/a.jpg", listener);
        assertNull(view.getController());

        // EXACTLY measure specs fix the size at 40 by 30, whatever the parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 30);
        assertNotNull(view.getController());
        assertEquals(40, view.display().getImageOptions().getWidth());
        assertEquals(30, view.display().getImageOptions().getHeight());

        // An empty address fails at once and clears the image.
        view.setImageURI("", listener);
        assertNull(view.getController());
        assertEquals(List.of("failed"), results);
    }
}
