/*
 * Runs a report through the chooser, the detail screen and the report picker against a TestBackend
 * server, building each activity from the intent the previous one started. The fake media store
 * serves a three-byte file as its only image. After submit, the test waits for the ReportResult
 * and reads the form fields that the server recorded.
 */
package base.biz.report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.biz.image.select.ui.ImageSelectQrcodeActivityTest;
import base.biz.image.select.ui.ImageSelectReportActivity;
import base.biz.report.model.ReportParams;
import base.biz.report.model.ReportReasonType;
import base.biz.report.model.ReportType;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.upload.ReportResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import lib.basement.databinding.ActivityReportBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A feed's report: the reason picked on the first screen; on the second the text, and a screenshot
 * chosen in the report's picker; the report reaches the server with all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportChooseActivityTest {

    /**
     * A bare BaseActivity subclass that gives ReportChooseActivity.start an activity to start
     * from.
     */
    public static class Host extends base.widget.activity.BaseActivity {
    }

    /**
     * Measures and lays out a list at 1080 by 1920 so that its children exist, and returns the
     * list so a click can be chained onto it.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aReportWithItsReasonTextAndImageReachesTheServer() throws Exception {
        TestBackend server = new TestBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File shot = File.createTempFile("report", ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // The screenshot's content is three arbitrary bytes; the report's images field is
            // checked only for the value 1.
            out.write(new byte[]{1, 2, 3});
        }
        ImageSelectQrcodeActivityTest.Photos.path = shot.getAbsolutePath();
        Robolectric.setupContentProvider(ImageSelectQrcodeActivityTest.Photos.class, MediaStore.AUTHORITY);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ReportChooseActivity.start(host, new ReportParams.Builder(ReportType.CIRCLE.value()).setUid(42L).build());
        ReportChooseActivity chooser = Robolectric.buildActivity(ReportChooseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The reason at position 1 is the one asserted below as VIOLENCE.
        laidOut(chooser.findViewById(app.res.IdRes2.recycler_view)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The controller is kept so that the picker's reply can later be delivered to this same
        // activity through newIntent.
        ActivityController<ReportDetailActivity> controller = Robolectric.buildActivity(ReportDetailActivity.class, shadowOf(chooser).getNextStartedActivity()).setup();
        ReportDetailActivity detail = controller.get();
        ActivityReportBinding binding = detail.getViewBinding();
        binding.edTextInput.setText("spam links");
        // Clicking the first photo slot makes the detail screen start the report picker.
        binding.gvPhotos.performItemClick(null, 0, 0);

        Intent pickerIntent = shadowOf(detail).getNextStartedActivity();
        ImageSelectReportActivity picker = Robolectric.buildActivity(ImageSelectReportActivity.class, pickerIntent).setup().get();
        RecyclerView grid = picker.findViewById(app.res.IdRes2.id_recycler_view);
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Selecting through the index badge enables the picker's next button, which the assertion
        // checks before it is clicked.
        laidOut(grid).getChildAt(1).findViewById(app.res.IdRes2.id_select_index_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ok = picker.findViewById(app.res.IdRes2.tv_next);
        assertTrue(ok.isEnabled());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Delivers the picker's result to the existing detail activity instead of building a new
        // one, so the typed text, the reason and the binding stay in place.
        controller.newIntent(shadowOf(picker).getNextStartedActivity());

        binding.submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Blocks until the server answers the report, then checks the stored fields; images reads
        // 1 for the single screenshot.
        assertTrue(server.await(ReportResult.class).getFlag());
        Map<String, String> report = server.backend.state.reports.get(0);
        assertEquals(String.valueOf(ReportType.CIRCLE.value()), report.get("type"));
        assertEquals(String.valueOf(ReportReasonType.VIOLENCE.value()), report.get("reason"));
        assertEquals("spam links", report.get("content"));
        assertEquals("1", report.get("images"));
        // One more idle lets the detail screen handle the success and finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        server.stop();
    }
}
