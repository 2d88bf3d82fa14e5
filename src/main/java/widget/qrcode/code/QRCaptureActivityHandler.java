/*
 * Runs the scan loop on the UI thread: it starts a DecodeThread, starts the camera preview, and
 * asks for one preview frame at a time to be sent to the decode thread's handler. The decode
 * thread reports back with decode_succeeded or decode_failed messages. A failure asks for the next
 * frame, and a success hands the Result to the activity. State makes sure a new frame is requested
 * only after a success. quit shuts the thread down and drops any results still queued.
 */
package widget.qrcode.code;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import res.values.IdRes2;

import widget.qrcode.camera.CameraManager;
import widget.qrcode.utils.QRLog;
import widget.qrcode.utils.ViewFinderPointCallback;

import java.util.Vector;

public final class QRCaptureActivityHandler extends Handler {

    private CaptureActivity activity;
    private final DecodeThread decodeThread;
    private State state;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public QRCaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats) {
        QRLog.d("QRCaptureActivityHandler");
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, new ViewFinderPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        // Set to SUCCESS first so that the requestDecode call below is not skipped by its state
        // check.
        state = State.SUCCESS;
        CameraManager.getInstance().startPreview();
        requestDecode();
    }

    @Override
    public void handleMessage(Message message) {

        if (message.what == IdRes2.restart_preview) {
            QRLog.d("QRDecodeHandler handleMessage restart_preview");
            requestDecode();
        } else if (message.what == IdRes2.decode_succeeded) {
            QRLog.d("QRDecodeHandler handleMessage decode_succeeded");
            state = State.SUCCESS;
            // State stays SUCCESS, so a later restart_preview message can start a new round of
            // decoding.
            activity.handleDecode((Result) message.obj);
        } else if (message.what == IdRes2.decode_failed) {// Request the next preview frame after a failed decode.
            state = State.PREVIEW;
            // Unlike requestDecode, this keeps looping without redrawing the viewfinder.
            CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), IdRes2.decode);
        }
    }

    /**
     * Sends the path to the decode thread, which decodes it apart from the camera frames.
     */
    public void decodeFile(String filePath) {
        Message msg = Message.obtain(decodeThread.getHandler(), IdRes2.decode_file);
        msg.obj = filePath;
        msg.sendToTarget();
    }

    public void quit() {
        state = State.DONE;
        CameraManager.getInstance().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), IdRes2.quit);
        quit.sendToTarget();
        try {
            // Waits at most 500 ms for the decode thread to end, so the UI thread is not blocked
            // for long.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
        }
        // Drops results already posted by the decode thread so that handleDecode does not run
        // after quit.
        removeMessages(IdRes2.decode_succeeded);
        removeMessages(IdRes2.decode_failed);
    }

    private void requestDecode() {
        // Runs only after a success. While a frame is being decoded (PREVIEW) or after quit
        // (DONE), restart requests do nothing.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), IdRes2.decode);
            activity.drawViewfinder();
        }
    }
}
