/*
 * Runs on the decode thread's looper and turns two kinds of message into a decode. One is a YUV
 * preview frame with its width and height in arg1 and arg2; the other is an image file path. The
 * reader is reset after every decode. The outcome goes to whatever handler the screen returns at
 * that moment: decode_succeeded with the Result, or decode_failed. A quit message stops the
 * looper, which ends the thread.
 */
package widget.qrcode.code;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import res.values.IdRes2;
import widget.qrcode.utils.QRLog;

/**
 * Decodes camera frames and picked image files on the decode thread, and sends the result (or
 * the failure) to the screen's handler.
 */
final class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == IdRes2.decode) {
            byte[] data = (byte[]) message.obj;
            int width = message.arg1;
            int height = message.arg2;
            // Only the luminance plane is read. The crop is the whole frame, from (0,0) at full
            // width and height, and it is not mirrored.
            reply(decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)));
        } else if (message.what == IdRes2.decode_file) {
            Bitmap bitmap = BitmapFactory.decodeFile((String) message.obj);
            // A file that cannot be read still counts as a failed decode, so the screen always
            // gets an answer.
            if (bitmap == null) {
                reply(null);
                return;
            }
            // One ARGB int per pixel, with rows packed at a stride equal to the width. A 640x480
            // image takes 307200 ints.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            reply(decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        } else if (message.what == IdRes2.quit) {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                // Ends this thread's loop; any messages still queued are dropped.
                looper.quit();
            }
        }
    }

    /**
     * Any decoder exception, including finding no code, gives null. The reset in finally runs on
     * success and on failure, so no state is carried into the next frame.
     */
    private Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            QRLog.d("decode failed: " + e);
            return null;
        } finally {
            reader.reset();
        }
    }

    private void reply(Result result) {
        // The handler is read when the reply is sent. While the screen has none, the result is
        // dropped.
        Handler handler = activity.getHandler();
        if (handler == null) {
            return;
        }
        if (result != null) {
            Message.obtain(handler, IdRes2.decode_succeeded, result).sendToTarget();
        } else {
            Message.obtain(handler, IdRes2.decode_failed).sendToTarget();
        }
    }
}
