/*
 * Starts a looper on its own thread and creates the DecodeHandler there, so decode messages run
 * off the main thread. The latch makes getHandler wait until run has built the handler. The thread
 * must therefore be started before getHandler is called, or the caller waits forever.
 */
package widget.qrcode.code;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread the decoding runs on, so that the screen stays responsive.
 */
final class DecodeThread extends Thread {

    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, ResultPointCallback pointCallback) {
        this.activity = activity;
        // With no formats given, only QR codes are decoded; otherwise the given formats are copied
        // into a set.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : EnumSet.copyOf(decodeFormats));
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, pointCallback);
    }

    Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            // If the wait is interrupted, the interrupt flag is restored and the handler returned
            // may still be null.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerReady.countDown();
        Looper.loop();
    }
}
