package base.sys.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.zalmerio.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import base.biz.image.select.ui.ImageSelectQrcodeActivity;
import base.common.utils.ClickUtil;
import base.sys.app.AppInfoUtils;
import base.sys.utils.MDImageFilterEvent;
import widget.qrcode.code.QRCaptureActivityHandlerTest;

/** The scanner's album button picks an image; once the camera's surface is up its QR code is read and opens the QR sign-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCaptureActivityTest {

    @Test
    public void aCodePickedFromTheAlbumOpensItsSignIn() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        QRCaptureActivity scanner = Robolectric.buildActivity(QRCaptureActivity.class).setup().get();
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        scanner.findViewById(R.id.id_qrcode_album_iv).performClick();
        Intent album = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ImageSelectQrcodeActivity.class.getName(), album.getComponent().getClassName());
        MDImageFilterEvent.post(QRCaptureActivityHandlerTest.qrImage(scanner, "qrlogin:desk-2").getPath(),
                album.getStringExtra("FROM_TAG"));

        // the entry animation ends, the camera's preview is added; the device then creates its surface
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SurfaceView preview = (SurfaceView) ((ViewGroup) scanner.findViewById(R.id.id_qrcode_surface)).getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(scanner).getNextStartedActivity();
        }
        assertEquals(QRLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qrlogin:desk-2", next.getStringExtra("content"));
        assertTrue(scanner.isFinishing());
    }
}
