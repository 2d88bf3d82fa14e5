/*
 * Calls StatusBarUtils.setStatusBarColor on a real activity window. White sets that colour, turns
 * on the light-status-bar flag and makes the content fit system windows. Black then clears the
 * flag. Once the window is fullscreen, red is not applied.
 */
package app.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {

    @Test
    public void coloursTheBarAndDarkensIconsOnALightBarButLeavesFullscreenAlone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = new FrameLayout(activity);
        // The content view is kept so its fitsSystemWindows flag can be checked.
        activity.setContentView(content);

        StatusBarUtils.setStatusBarColor(activity, Color.WHITE);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((ui & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertTrue(content.getFitsSystemWindows());

        StatusBarUtils.setStatusBarColor(activity, Color.BLACK);
        ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(0, ui & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.setStatusBarColor(activity, Color.RED);
        // With FLAG_FULLSCREEN added, the colour does not become red.
        assertNotEquals(Color.RED, activity.getWindow().getStatusBarColor());
    }
}
