/*
 * Runs the report picker against the fake media store from the QR picker's test, whose single row
 * has id 7. It then follows the scan screen the picker starts and the intent the picker starts
 * after OK. Because the grid fills after setup, the test polls the adapter, sleeping and idling
 * the main looper, and then lays the grid out by hand so that its children exist to be clicked.
 */
package base.biz.image.select.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import base.sys.app.AppInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The report picker's tapped image opens the scan screen on it; its OK hands the choice back to
 * the picker, which passes it on to the report.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageScanFeedActivityTest {

    @Test
    public void theScansChoiceGoesBackThroughThePickerToTheReport() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Points the fake provider's DATA column at a real temporary file.
        ImageSelectQrcodeActivityTest.Photos.path = File.createTempFile("scanned", ".png").getAbsolutePath();
        Robolectric.setupContentProvider(ImageSelectQrcodeActivityTest.Photos.class, MediaStore.AUTHORITY);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageSelectReportActivity.class).putExtra("FROM_TAG", "report-page");
        ImageSelectReportActivity picker = Robolectric.buildActivity(ImageSelectReportActivity.class, open).setup().get();
        RecyclerView grid = picker.findViewById(app.res.IdRes2.id_recycler_view);
        // Waits until at least two items are present, giving up after 100 rounds of 50 ms, about
        // five seconds; the image the test uses sits at position 1.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // Tapping the index badge selects the image first, so the scan screen opens showing
        // selection index 1, which the assertion below checks.
        grid.getChildAt(1).findViewById(app.res.IdRes2.id_select_index_tv).performClick();
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent scanIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImageScanFeedActivity.class.getName(), scanIntent.getComponent().getClassName());
        ImageScanFeedActivity scan = Robolectric.buildActivity(ImageScanFeedActivity.class, scanIntent).setup().get();
        assertEquals("1", scan.selectIndexView.getText().toString());
        scan.okLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The URIs arrive in the next activity started by the picker, not by the scan screen, so
        // the choice travels back through the picker; the 7 in the URI comes from the fake
        // provider's _ID column.
        Intent toReport = shadowOf(picker).getNextStartedActivity();
        ArrayList<Uri> images = toReport.getParcelableArrayListExtra("IMAGE_REPORT_URIS");
        assertEquals(List.of(Uri.parse("content://media/external/images/media/7")), images);
        assertEquals(true, picker.isFinishing());
    }
}
