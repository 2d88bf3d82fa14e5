/*
 * Opens the update screen with a forced-update intent. It checks that the notes are shown with
 * real line breaks, that the close icon is hidden, and that back does not finish the screen. It
 * then checks that the update button starts an activity whose data points at this app's store
 * details page.
 */
package base.biz.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;

/** A forced update shows the new version's notes, cannot be closed, and its button opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateActivityTest {

    @Test
    public void forcedUpdateOpensTheStoreAndStays() {
        // Initialized with the application before the screen is built from the intent.
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // The notes hold a literal backslash followed by n ("\\n" in the Java source), not a
        // newline character.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApkUpdateActivity.class)
                .putExtra("apk_info", new ApkUpdateInfo("2.1.0", 210, 200, "Faster lives\\nNew gifts"))
                .putExtra("is_force_update", true);
        ApkUpdateActivity screen = Robolectric.buildActivity(ApkUpdateActivity.class, intent).setup().get();

        // The screen turns that two-character sequence into a real newline, so "Faster lives\\nNew
        // gifts" is shown as two lines.
        assertEquals("Faster lives\nNew gifts", ((TextView) screen.findViewById(app.R.id.id_apk_update_desc_tv)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(app.R.id.id_apk_update_close_iv).getVisibility());
        // With is_force_update true, the back press is ignored and the screen does not start
        // finishing.
        screen.onDialogBackPressed();
        assertFalse(screen.isFinishing());

        screen.findViewById(app.R.id.id_apk_update_btn).performClick();
        // The button starts an activity on the application. Its data URI must contain
        // "details?id=" followed by this app's package name.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString().contains("details?id=" + RuntimeEnvironment.getApplication().getPackageName()));
    }
}
