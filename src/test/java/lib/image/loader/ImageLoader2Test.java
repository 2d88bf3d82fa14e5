/*
 * Initializes Fresco as the app does, sizes a MicoImageView to 40 by 40, and gives it a URI so
 * that it has a controller. It then checks that ImageLoader2.setImageRes swaps that controller for
 * a local drawable, and that releaseImages leaves the view with no drawable.
 */
package lib.image.loader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.image.widget.MicoImageView;
import res.image.DrawableRes2;

/** A drawable resource shown in a Fresco image view replaces its load, and release drops it. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {

    @Test
    public void aResourceReplacesTheLoadAndReleaseClearsIt() {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // The view gets an activity as its context and is measured and laid out before any image
        // is set, so it has a nonzero size when the images are applied.
        MicoImageView view = new MicoImageView(Robolectric.setupActivity(Activity.class));
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        view.setImageURI("http://127.0.0.1/a.jpg");
        assertNotNull(view.getController());

        ImageLoader2.setImageRes(view, DrawableRes2.ic_avatar_guardian_default);
        // A null controller shows that the resource replaced the pending URI load instead of being
        // layered over it.
        assertNull(view.getController());
        assertNotNull(view.getDrawable());

        ImageLoader2.releaseImages(view, null);
        assertNull(view.getDrawable());
    }
}
