/*
 * Runs a launcher screen that loops an intro video on a TextureView, switches to a guide video
 * when the main button is tapped, and then leaves for the main or sign-in screen. setupPlayer
 * prepares the intro, and the prepared and completion listeners branch on guidePlaying, so one
 * KSYMediaPlayer drives both videos. While the guide plays, checkSkipAvailable polls through the
 * WeakHandler until the skip button may appear. Skipping or finishing the guide sets videoFinished
 * and relabels the main button, and the button's next tap calls goToNextScreen. The SurfaceTexture
 * and Surface are kept across surface callbacks and released only in onDestroy.
 */
package com.zalmerio.android.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import core.common.log.Logger;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.injection.BaseActivity;
import com.zalmerio.android.ui.account.AuthActivity;
import com.zalmerio.android.ui.main.MainActivity;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

@NBSInstrumented
public class StarVedioActivity extends BaseActivity implements TextureView.SurfaceTextureListener {
    @BindView(R.id.surface_player_view)
    TextureView mTextureView;
    @BindView(R.id.rl_starvedio_btn)
    RelativeLayout mStarVideoBtn;
    @BindView(R.id.rl_starvedio_skip)
    RelativeLayout mStarVideoSkipBtn;
    @BindView(R.id.tv_starvedio_text)
    TextView mStarVideoTv;
    @Inject
    DataManager dataManager;
    /**
     * The first SurfaceTexture the view delivers and the one Surface wrapping it; both outlive
     * onSurfaceTextureDestroyed and are freed in onDestroy.
     */
    private SurfaceTexture surfaceTexture = null;
    private Surface surface = null;
    private KSYMediaPlayer mediaPlayer;
    private WeakHandler handler;
    /**
     * False while the intro loops and true once the guide has been requested; it picks the branch
     * in the prepared and completion listeners and what a main-button tap does.
     */
    private boolean guidePlaying;
    /**
     * Set when the guide ends or is skipped, so that onStart does not restart a finished video.
     */
    private boolean videoFinished;
    private AccountDataManager preferences;

    public static Intent newIntent(Context context) {
        return new Intent(context, StarVedioActivity.class);
    }

    /**
     * Reattaches the listener and hands back the kept SurfaceTexture when the view has none, so
     * video continues on the same texture after the activity returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            bindTextureView(mTextureView);
        }
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // After a skip the player stays at its end, so returning to the screen does not replay the
        // guide.
        if (mediaPlayer != null && !videoFinished) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Queued skip checks are removed first so that none queries the released player; the player is
     * released before the Surface and texture it draws to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
        mTextureView = null;
        this.surfaceTexture = null;
    }

    /**
     * Every exit, including the one from goToNextScreen, uses the anim_out_disappear exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_out_disappear);
    }

    /**
     * Returning true for the back key consumes it, so back never closes this screen; other keys
     * get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_vidio;
    }

    @Override
    public void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        this.videoFinished = false;
        this.preferences = dataManager.getAccountDataManager();
    }

    @Override
    protected void initViews() {
        handler = new WeakHandler(this);
        mStarVideoTv.setText(R.string.star_vedio_join);
    }

    @Override
    protected void onViewReady() {
        setupPlayer();
    }

    /**
     * The first tap switches from the intro to the guide and hides the button until the guide ends
     * or is skipped; a tap once the button is visible again leaves the screen.
     */
    @OnClick(R.id.rl_starvedio_btn)
    public void starVideoCrl() {
        if (guidePlaying) {
            goToNextScreen();
        } else {
            // Set before playRawVideo so that, once the guide is prepared, the listener starts the
            // skip polling instead of showing the main button.
            this.guidePlaying = true;
            mStarVideoBtn.setVisibility(View.INVISIBLE);
            playRawVideo(R.raw.vedio_guide);
        }
    }

    /**
     * Seeks to the end and sets the same state the completion listener sets after the guide, so
     * the main button now offers to start; videoFinished keeps onStart from replaying.
     */
    @OnClick(R.id.rl_starvedio_skip)
    public void starVideoSkip() {
        this.videoFinished = true;
        mediaPlayer.seekTo(mediaPlayer.getDuration());
        mStarVideoSkipBtn.setVisibility(View.INVISIBLE);
        mStarVideoBtn.setVisibility(View.VISIBLE);
        mStarVideoTv.setText(R.string.star_vedio_start);
    }

    private void bindTextureView(TextureView mTextureView) {
        this.mTextureView = mTextureView;
        this.mTextureView.setSurfaceTextureListener(this);
        // The kept texture is handed back only when the view has none, so a live texture is never
        // replaced.
        if (!this.mTextureView.isAvailable() && surfaceTexture != null) {
            this.mTextureView.setSurfaceTexture(surfaceTexture);
        }
    }

    /**
     * If the data source cannot be set, the error is tracked and the screen is left at once; later
     * playback failures reach errorListener instead.
     */
    private void setupPlayer() {
        mediaPlayer = new KSYMediaPlayer.Builder(this).build();
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setBufferTimeMax(3.0f);
        mediaPlayer.setTimeout(20, 100);
        try {
            mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/2131230724"));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            AnalyticsTracker.trackStartVideoError(this);
            goToNextScreen();
        }
    }

    /**
     * Stores the video size for the size-change listener and starts playback; for the intro it
     * reveals the main button, and for the guide it begins the skip check.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();
            mediaPlayer.setVideoScalingMode(2);
            mediaPlayer.start();
            if (guidePlaying) {
                checkSkipAvailable();
            } else {
                mStarVideoBtn.setVisibility(View.VISIBLE);
            }
        }
    };
    private int videoWidth = 0;
    private int videoHeight = 0;

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            // Does nothing until onPrepared has stored a positive size; after that a changed size
            // is stored and scaling mode 2 is applied again.
            if (videoWidth > 0 && videoHeight > 0) {
                if (width != videoWidth || height != videoHeight) {
                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();
                }
                if (mediaPlayer != null)
                    mediaPlayer.setVideoScalingMode(2);
            }
        }
    };

    /**
     * The intro restarts on completion, so it loops until the user taps; completion of the guide
     * marks it finished, hides skip and relabels the main button.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (guidePlaying) {
                videoFinished = true;
                mStarVideoSkipBtn.setVisibility(View.INVISIBLE);
                mStarVideoBtn.setVisibility(View.VISIBLE);
                mStarVideoTv.setText(R.string.star_vedio_start);
            } else {
                mediaPlayer.start();
            }
        }
    };

    /**
     * Any playback error, in either video, leaves the screen for the next one.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            goToNextScreen();
            return false;
        }
    };

    /**
     * The player is stopped and reset so it accepts a new data source, and the kept Surface is
     * attached again so the guide draws onto the same view. Preparation is asynchronous, so
     * playback begins in preparedListener.
     */
    private void playRawVideo(int rawResId) {
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + rawResId));
            mediaPlayer.prepareAsync();
            mediaPlayer.setSurface(surface);
        } catch (IOException e) {
            e.printStackTrace();
            AnalyticsTracker.trackGuideVideoError(StarVedioActivity.this);
            goToNextScreen();
        }
    }

    /**
     * Records the guide version from LauncherPresenter, then opens MainActivity when a user is
     * stored and the login is valid, otherwise AuthActivity; in both cases this activity finishes.
     */
    private void goToNextScreen() {
        preferences.setGuideVersion(LauncherPresenter.GUIDE_VERSION);
        if (dataManager.getCurrentUser() != null && preferences.isLoginValid()) {
            startActivity(MainActivity.createIntent(this));
        } else {
            startActivity(AuthActivity.createIntent(this, false));
        }
        finish();
    }

    /**
     * Holds the activity weakly so a delayed poll message does not keep a destroyed activity
     * alive; messages that arrive after it is collected are dropped.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<StarVedioActivity> activityRef;

        public WeakHandler(StarVedioActivity activity) {
            this.activityRef = new WeakReference<StarVedioActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StarVedioActivity activity = activityRef.get();
            if (activity != null) {
                activity.dispatchMessage(msg);
            }
        }
    }

    /**
     * Only code 0, the skip poll, is handled; other codes are ignored.
     */
    private void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                checkSkipAvailable();
                break;
        }
    }

    // Shows the skip button once five seconds have played, polling once a second until then.
    public void checkSkipAvailable() {
        Message msg = new Message();
        msg.what = 0;
        // Whole seconds by integer division: at 4999 ms this gives 4 and another check is queued
        // 1000 ms later, while at 5100 ms it gives 5 and the skip button is shown, which ends the
        // polling.
        if (mediaPlayer.getCurrentPosition() / 1000 >= 5) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mStarVideoSkipBtn.setVisibility(View.VISIBLE);
                }
            });
        } else {
            if (handler != null) {
                handler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    /**
     * Only the first texture and one Surface are kept, so later callbacks reuse them; the Surface
     * is handed to the player each time a texture becomes available.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
        }
        if (surface == null) {
            surface = new Surface(this.surfaceTexture);
        }
        if (mediaPlayer != null) {
            Logger.d(TAG, "setSurface ..........");
            mediaPlayer.setSurface(surface);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setVideoScalingMode(2);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    /**
     * Returning false tells the TextureView not to release the texture itself; onDestroy releases
     * it, and until then onResume can reuse it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * The onCreate, onPostCreate, onPostResume and onStop overrides, like the first call in
     * onStart, only report lifecycle events to the NBS tracing classes around the default
     * behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
