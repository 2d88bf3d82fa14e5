/*
 * Runs a camera QR scanner. It slides its content in, opens the camera, and decodes codes from the
 * preview or from an album image. Control flows from a posted layout pass in onCreate to
 * playEntryAnimation. When that animation ends, CameraManager is initialized and startCamera runs.
 * The new SurfaceView's surfaceCreated callback calls initCamera and posts a SurfaceCreated event,
 * which adjustSurfaceView uses to size the preview. captureHandler is the shared decode state:
 * initCamera creates it, onPause quits and clears it, and onResume rebuilds it if the surface
 * survived. A decoded result vibrates, passes its text to ScanResultHandler and closes the screen.
 */
package base.sys.qrcode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.res.IdRes2;
import app.res.LayoutRes2;

import base.biz.image.select.utils.ImageFilterSourceType;
import base.common.utils.ObjectUtils;
import base.sys.app.AppInfoUtils;
import base.sys.notify.NotifyUtils;
import base.sys.utils.BaseEvent;
import base.sys.utils.MDImageFilterEvent;
import base.widget.activity.BaseActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.launch.ChatImageSender;

import event.bus.annotation.EventSubscribe;

import core.common.log.Logger;
import lib.image.loader.ImageLoader2;
import lib.view.click.ActivityClickListener;

import java.util.Vector;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.qrcode.camera.CameraManager;
import widget.qrcode.camera.QRSurfaceInfo;
import widget.qrcode.code.CaptureActivity;
import widget.qrcode.code.InactivityTimer;
import widget.qrcode.code.QRCaptureActivityHandler;
import widget.qrcode.utils.QRLog;
import widget.qrcode.utils.QRViewFinderView;

public class QRCaptureActivity extends BaseActivity implements CaptureActivity {
    /**
     * Returned by getHandler. It is null from onPause until the next initCamera, and the null
     * check in initCamera keeps a single instance per camera session.
     */
    private QRCaptureActivityHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private SurfaceView surfaceView = null;
    private QRViewFinderView viewFinder;
    private Vector<BarcodeFormat> decodeFormats;

    /**
     * Path of an album image waiting for a decode handler. onImageFilterEvent sets it, and
     * initCamera clears it once the path has been handed over.
     */
    private String pendingImagePath;

    FrameLayout surfaceContainer;
    ImageView darkToLightView;
    View rootLayout;
    RelativeLayout contentLayout;
    ImageView albumView;

    /**
     * Built in onCreate and passed to CameraManager.init; adjustSurfaceView updates it with the
     * new preview width and reads its margin back.
     */
    private QRSurfaceInfo surfaceInfo;

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.applyDefaults();
        return builder.build();
    }

    /**
     * Only surfaceCreated does work: it opens the camera on this holder, then posts an event so
     * the preview can be resized to the camera resolution.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(final SurfaceHolder holder) {
            initCamera(holder);

            EventBus.post(new SurfaceCreated(""));
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    };

    /**
     * Keeps the container's height and sets its width from the camera's aspect ratio. Example: a
     * 1600 px tall container with a 1920x1080 resolution gets width 1600*1080/1920 = 900, and
     * integer division truncates. Nothing changes when no resolution is known. Any error,
     * including division by a zero x, is only logged.
     */
    @EventSubscribe
    public void adjustSurfaceView(SurfaceCreated created) {
        try {
            Point cameraResolution = CameraManager.getInstance().getConfigManager().getCameraResolution();
            QRLog.d("adjustSurfaceViewWhenCamera cameraResolution:" + cameraResolution);

            if (ObjectUtils.isNotNull(cameraResolution)) {
                int currentSurfaceWidth = surfaceContainer.getWidth();
                int currentSurfaceHeight = surfaceContainer.getHeight();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(surfaceContainer.getLayoutParams());
                layoutParams.height = currentSurfaceHeight;
                layoutParams.width = currentSurfaceHeight * cameraResolution.y / cameraResolution.x;
                // surfaceInfo gets the new width before its surfaceLeftParentMargin is read below,
                // and that single margin is applied to both the left and right sides.
                surfaceInfo.updateSurfaceHeight(this, layoutParams.width);
                QRLog.d("adjustSurfaceViewWhenCamera:" + currentSurfaceWidth + "-" + currentSurfaceHeight + "|" + layoutParams.width + "-" + layoutParams.height);
                layoutParams.setMargins(surfaceInfo.surfaceLeftParentMargin, 0, surfaceInfo.surfaceLeftParentMargin, 0);
                surfaceContainer.setLayoutParams(layoutParams);
                QRLog.d("adjustSurfaceViewWhenCamera:" + surfaceInfo);
            }
        } catch (Throwable e) {
            Logger.e(e);
        }
    }

    /**
     * Carries only an empty flag; it marks that the preview surface exists, so adjustSurfaceView
     * can run after the driver is opened.
     */
    private static class SurfaceCreated extends BaseEvent {
        protected SurfaceCreated(Object flag) {
            super(flag);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources suppress the window transition when the screen closes.
        overridePendingTransition(0,0);
    }

    /**
     * Opens the camera driver on the given holder, fades out the darkToLightView overlay, and
     * makes sure a decode handler exists. It is called from surfaceCreated and from onResume.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            QRLog.d("initCamera");
            CameraManager.getInstance()
                    .openDriver(surfaceHolder);

            AlphaAnimation animation = new AlphaAnimation(2.0f, 0.0f);
            animation.setDuration(1000L);//设置动画持续时间

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    darkToLightView.setVisibility(View.VISIBLE);
                    // The viewfinder is redrawn as soon as the overlay starts fading, so the frame
                    // is visible beneath it.
                    viewFinder.invalidate();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    darkToLightView.setVisibility(View.GONE);
                    darkToLightView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            darkToLightView.startAnimation(animation);
        } catch (Throwable e) {
            Logger.e(e);
        }
        // This is reached even when opening the driver threw, because that error is only logged
        // above.
        if (captureHandler == null) {
            captureHandler = new QRCaptureActivityHandler(this, decodeFormats);
        }

        // An image picked from the album before the camera was ready is decoded now
        if (ObjectUtils.isNotEmpty(pendingImagePath)) {
            captureHandler.decodeFile(pendingImagePath);
            pendingImagePath = null;
        }
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    @Override
    public QRViewFinderView getViewfinderView() {
        return viewFinder;
    }

    @Override
    public void drawViewfinder() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_qrcode_capture_user);
        surfaceContainer = (FrameLayout) findViewById(IdRes2.id_qrcode_surface);
        darkToLightView = (ImageView) findViewById(IdRes2.id_from_dark_to_light);
        rootLayout = findViewById(IdRes2.id_root_layout);
        contentLayout = (RelativeLayout) findViewById(IdRes2.id_content_layout);

        // The timer lives for the whole screen; onDestroy shuts it down and handleDecode reports
        // activity to it.
        inactivityTimer = new InactivityTimer(this);
        darkToLightView.setVisibility(View.VISIBLE);
        albumView = (ImageView) findViewById(IdRes2.id_qrcode_album_iv);
        surfaceInfo = QRSurfaceInfo.generate(this);

        // Posting waits for layout so rootLayout's height is measured. The content is moved up by
        // that height, then animated back down before the camera starts.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.d("QRCaptureActivity onCreate");
                    int animationHeight = rootLayout.getHeight();
                    contentLayout.setTranslationY(-animationHeight);
                    contentLayout.setVisibility(View.VISIBLE);
                    playEntryAnimation(animationHeight);
                } catch (Throwable e) {
                    Logger.e(e);
                }
            }
        });

        // The album picker is opened with this page's tag, which onImageFilterEvent matches in
        // order to take the returned image path.
        albumView.setOnClickListener(new ActivityClickListener(this) {
            @Override
            protected void onActivityClick(View view, BaseActivity activity) {
                ChatImageSender.sendFromAlbum(activity, QRCaptureActivity.this.getPageTag(), ImageFilterSourceType.ALBUM_EDIT_QRCODE);
            }
        });
    }

    /**
     * Slides contentLayout from -height to 0 while tilting it to -5 degrees and back, both over
     * 300 ms with one interpolator. The camera is set up only once this set has ended.
     */
    private void playEntryAnimation(int height) {
        ObjectAnimator flipAnimator = ObjectAnimator.ofFloat(contentLayout, "rotation", 0.0f, -5.0f, 0.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", -height, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                contentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // CameraManager gets surfaceInfo before startCamera adds the surface whose
                        // callback opens the driver.
                        CameraManager.init(AppInfoUtils.getAppContext(), surfaceInfo);
                        startCamera();
                    }
                });
            }
        });
        animatorSet.setDuration(300L);

        animatorSet.play(flipAnimator).with(animator);
        animatorSet.start();
    }

    /**
     * Creates a full-size SurfaceView and viewfinder and adds them to the container in that order,
     * so the viewfinder draws on top. Attaching the SurfaceView leads to surfaceCreated, which
     * opens the camera.
     */
    private void startCamera() {
        QRLog.d("startCamera");
        surfaceView = new SurfaceView(this);
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewFinder = new QRViewFinderView(this, null);
        viewFinder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        try {
            surfaceHolder.addCallback(surfaceCallback);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } catch (Throwable e) {
            QRLog.e("startCamera", e);
        }

        if (!ObjectUtils.isNull(surfaceContainer) && !ObjectUtils.isNull(surfaceView))
            surfaceContainer.addView(surfaceView);

        if (!ObjectUtils.isNull(surfaceContainer) && !ObjectUtils.isNull(viewFinder))
            surfaceContainer.addView(viewFinder);
    }

    /**
     * Handles a decoded result: it marks activity on the timer, vibrates for 200 ms, passes the
     * text to ScanResultHandler and closes the screen.
     */
    @Override
    public void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        NotifyUtils.vibrate(this, 200L);
        ScanResultHandler.open(this, rawResult.getText());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: timer, preview views, camera, then the overlay
        // image.
        inactivityTimer.shutdown();

        if (!ObjectUtils.isNull(viewFinder)) {
            viewFinder.destroyDrawingCache();
            viewFinder = null;
        }

        if (!ObjectUtils.isNull(surfaceView)) {
            try {
                surfaceView.getHolder().removeCallback(null);
                surfaceView.destroyDrawingCache();
                surfaceView = null;
            } catch (Throwable e) {
                Logger.e(e);
            }
        }

        if (!ObjectUtils.isNull(CameraManager.getInstance())) {
            CameraManager.getInstance().close();
            CameraManager.getInstance().stopPreview();
        }

        ImageLoader2.clear(darkToLightView);

        if (!ObjectUtils.isNull(surfaceCallback))
            surfaceCallback = null;
        super.onDestroy();
    }

    @EventSubscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        // Events tagged for other pages are ignored; a match only stores the path, since decoding
        // needs initCamera's handler.
        if (MDImageFilterEvent.isMatch(event, getPageTag())) {
            pendingImagePath = event.newImagePath;
            QRLog.d("QRDecodeHandler onImageFilterEvent tempFilePath:"+ pendingImagePath);
        }
    }

    /**
     * A pause that kept the preview's surface brings no surfaceCreated, so the camera is set up again here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs only if startCamera has already built the surface view and its surface is still
        // valid. Otherwise a later surfaceCreated opens the camera.
        if (captureHandler == null && !ObjectUtils.isNull(surfaceView) && surfaceView.getHolder().getSurface().isValid()) {
            initCamera(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Quitting, dropping pending messages and nulling the handler lets initCamera build a
        // fresh one when the screen returns.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler.removeCallbacksAndMessages(null);
            captureHandler = null;
        }

        // The driver is opened again when the screen returns: by onResume, or by the surface callback.
        if (!ObjectUtils.isNull(CameraManager.getInstance())) {
            CameraManager.getInstance().stopPreview();
            CameraManager.getInstance().close();
        }
    }
}
