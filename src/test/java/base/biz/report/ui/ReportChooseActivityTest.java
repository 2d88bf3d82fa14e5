package base.biz.report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import base.biz.report.model.ReportParams;
import base.biz.report.model.ReportReasonType;
import base.biz.report.model.ReportType;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.upload.ReportResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import lib.basement.databinding.ActivityReportBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A feed's report: the reason picked on the first screen, the text and a screenshot on the
 * second, and the report reaches the server with all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportChooseActivityTest {

    public static class Host extends base.widget.activity.BaseActivity {
    }

    @Test
    public void aReportWithItsReasonTextAndImageReachesTheServer() throws Exception {
        TestBackend server = new TestBackend();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ReportChooseActivity.start(host, new ReportParams.Builder(ReportType.CIRCLE.value()).setUid(42L).build());
        Intent choose = shadowOf(host).getNextStartedActivity();
        ReportChooseActivity chooser = Robolectric.buildActivity(ReportChooseActivity.class, choose).setup().get();
        RecyclerView reasons = chooser.findViewById(app.res.IdRes2.recycler_view);
        reasons.measure(1080, 1920);
        reasons.layout(0, 0, 1080, 1920);
        reasons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent detail = shadowOf(chooser).getNextStartedActivity();
        File shot = File.createTempFile("report", ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<Uri> images = new ArrayList<>();
        images.add(Uri.fromFile(shot));
        detail.putParcelableArrayListExtra("IMAGE_REPORT_URIS", images);
        ActivityController<ReportDetailActivity> controller = Robolectric.buildActivity(ReportDetailActivity.class, detail).setup();
        ActivityReportBinding binding = controller.get().getViewBinding();
        binding.edTextInput.setText("spam links");
        binding.submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(server.await(ReportResult.class).getFlag());
        Map<String, String> report = server.backend.state.reports.get(0);
        assertEquals(String.valueOf(ReportType.CIRCLE.value()), report.get("type"));
        assertEquals(String.valueOf(ReportReasonType.VIOLENCE.value()), report.get("reason"));
        assertEquals("spam links", report.get("content"));
        assertEquals("1", report.get("images"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        server.stop();
    }
}
