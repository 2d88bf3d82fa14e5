/*
 * Runs the QR capture handler end to end on a generated image. ZXing writes a QR code into a PNG
 * file, the handler is asked to decode that file, and the case waits until the decoded Result
 * reaches a fake screen. AppInfoUtils and CameraManager are set up before the handler is made.
 * GraphicsMode NATIVE makes the Bitmap pixel writes and the PNG compression really happen.
 */
package widget.qrcode.code;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import base.sys.app.AppInfoUtils;
import widget.qrcode.camera.CameraManager;
import widget.qrcode.camera.QRSurfaceInfo;
import widget.qrcode.utils.QRViewFinderView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCaptureActivityHandlerTest {

    /**
     * Fake capture screen that counts viewfinder redraws and keeps the last decoded result; its
     * handler field is filled in after the handler is built, because the handler takes the screen
     * in its constructor.
     */
    private static class Screen implements CaptureActivity {
        Handler handler;
        Result result;
        int previews;

        @Override
        public Handler getHandler() {
            return handler;
        }

        @Override
        public QRViewFinderView getViewfinderView() {
            return null;
        }

        @Override
        public void drawViewfinder() {
            previews++;
        }

        @Override
        public void handleDecode(Result rawResult) {
            result = rawResult;
        }
    }

    @Test
    public void decodesAPickedImageAndHandsTheTextToTheScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(context);
        CameraManager.init(context, QRSurfaceInfo.generate(context));
        File image = qrImage(context, "https://example.test/user/7");

        Screen screen = new Screen();
        QRCaptureActivityHandler handler = new QRCaptureActivityHandler(screen, null);
        screen.handler = handler;
        // Building the handler is expected to ask the screen for exactly one viewfinder redraw.
        assertEquals(1, screen.previews);

        // The loop allows for a result that is posted back to the main looper: it sleeps and
        // drains the looper up to 250 × 20 ms = 5 s, stopping as soon as a result arrives.
        handler.decodeFile(image.getPath());
        for (int i = 0; i < 250 && screen.result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // quit runs before the check, so the handler stops whether or not a result came; with no
        // result, the check fails with a NullPointerException at getText.
        handler.quit();

        assertEquals("https://example.test/user/7", screen.result.getText());
    }

    /**
     * Encodes the text into a 240 by 240 bit matrix and copies each cell as a black or white
     * pixel. It writes the image as a PNG named qr.png in the cache directory, so each call
     * overwrites the previous file.
     */
    public static File qrImage(Context context, String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(context.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
