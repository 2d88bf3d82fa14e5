/*
 * Hosts the screen-recording controls: a record button, a close icon, a progress bar and a seconds
 * counter that fill over a 30-second recording. Touches on the button either start recording,
 * which also enters fullscreen, or end it. An ending is reported through ProgressListener as
 * either a stop or an end, depending on how far the bar got. The button's onStart callback calls
 * startProgress, which prepares a fresh ObjectAnimator that drives setProgress from 0 to 1000; the
 * animator only runs once resumeProgressAnimator is called. stopRecording restores the idle state,
 * and the stopRequested flag keeps that reset from being reported as an end.
 */
package com.live.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.common.old.recod.CaptureScreenService;
import com.live.common.ui.record.ScreenRecordListener;
import com.live.util.LiveLogger;

import res.live.IdRes2;
import res.live.LayoutRes2;

import widget.ui.touch.DisallowInterceptFrameLayout;

/**
 * Serves as the touch listener for its own record button, so every touch on that button passes
 * through onTouch.
 */
public class ScreenRecoderLayout extends DisallowInterceptFrameLayout implements View.OnTouchListener {
    private ProgressBar progressBar;
    private ObjectAnimator progressAnimator;
    private View progressLayout;
    private RecoderClickButton recordButton;
    private TextView timerText;
    private ImageView closeView;
    private ProgressListener progressListener;
    /**
     * Bar position on a 0–1000 scale, written by the animator through setProgress and reset to 0
     * when the animator ends, so the next run starts from 0.
     */
    private float progress;
    private ScreenRecordTips tips;
    /**
     * Time of the last ACTION_DOWN in milliseconds; 0 means no press is in progress, which stops
     * an UP or CANCEL without a matching DOWN from ending a recording.
     */
    private long touchDownTime;
    /**
     * Set by stopRecording before the animator is cancelled, so the animator's end callback, which
     * also fires on cancel, does not report an end; startProgress clears it again.
     */
    private boolean stopRequested = false;

    public ScreenRecoderLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScreenRecoderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenRecoderLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Picks the callback by how far the bar got out of its maximum of 1000. Above 100, which is
     * more than 3 of the 30 seconds (30 × 100 / 1000), it calls onAnimationEnd; at 100 or below it
     * calls onProgressStop. Nothing happens without a listener.
     */
    private void notifyProgressEnd() {
        if (progressListener != null) {
            if (progressBar.getProgress() > 100) {
                progressListener.onAnimationEnd();
            } else {
                progressListener.onProgressStop();
            }
        }
    }

    private void initViews(Context context) {
        // Inflates with this view as root and attaches, so the children are added directly to this
        // layout and the returned container is this view itself.
        View container = LayoutInflater.from(context).inflate(LayoutRes2.live_screen_record_layout, this);
        progressLayout = container.findViewById(IdRes2.live_screen_recoder_progress_layout);
        progressBar = container.findViewById(IdRes2.live_screen_recoder_progress);
        recordButton = container.findViewById(IdRes2.screen_recoder_btn);
        closeView = container.findViewById(IdRes2.live_screen_recoder_close_iv);
        timerText = container.findViewById(IdRes2.live_screen_recoder_timer);
        tips = container.findViewById(IdRes2.live_screen_recoder_tips);

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick();
            }
        });
        // Only the button's onStart callback starts the progress display; onFinish is left empty.
        recordButton.setOnScreenListener(new ScreenRecordListener() {
            @Override
            public void onStart() {
                LiveLogger.instance.log("Record", "setOnScreenListener onStart");
                startProgress();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onHideTips() {
                ScreenRecoderLayout.this.hideTips();
            }
        });
        // Since onTouch returns true, the button's own onTouchEvent handling never runs.
        recordButton.setOnTouchListener(this);
        // Stays hidden until show() is called.
        setVisibility(GONE);
        stopRequested = false;
    }

    private void createProgressAnimator() {
        // With a single value the animator takes 1000 as the end and reads the start from
        // getProgress(), which is 0 after a finished or fresh run. Each frame calls setProgress
        // through the "progress" name, so the getter and setter must keep those names.
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", 1000);
        // Reaching 1000 linearly in 30000 ms gives the same 30-second scale that setProgress uses
        // for the timer text.
        progressAnimator.setDuration(30000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (progressListener != null && !stopRequested) {
                    notifyProgressEnd();
                }
                progress = 0;
            }
        });
    }

    private void showTips() {
        tips.show();
    }

    private void startProgress() {
        LiveLogger.instance.log("Record", "setProgressAnimationListener startProgress");
        stopRequested = false;
        progressLayout.setVisibility(VISIBLE);
        timerText.setVisibility(VISIBLE);
        closeView.setVisibility(GONE);
        // Shows 0" until the animator's first setProgress call updates it.
        timerText.setText(String.format("%d\"", 0));
        // The bar uses the same 0–1000 scale as the progress property.
        progressBar.setMax(1000);
        // The old animator is cancelled and replaced, but the new one is not started here;
        // resumeProgressAnimator starts it.
        cancelProgressAnimator();
        createProgressAnimator();
        // onProgressStart reaches the listener 200 ms later through the view's message queue, not
        // inside the button callback.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressListener !=
                        null) {
                    progressListener.onProgressStart();
                }
            }
        }, 200);
    }

    private void resetProgress() {
        progressLayout.setVisibility(GONE);
        timerText.setVisibility(GONE);
        closeView.setVisibility(VISIBLE);
        progressBar.setProgress(0);
        progressBar.setIndeterminate(false);
        // getContext() must be an Activity; this clears the fullscreen flag that onTouch set when
        // recording started.
        setFullscreen(false, (Activity) getContext());
        cancelProgressAnimator();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Hides the whole layout, tells the listener the recording was cancelled and stops the capture
     * service; unlike stopRecording, it does not reset the bar or the animator.
     */
    public void onCloseClick() {
        LiveLogger.instance.log("Record", "ScreenRecoderLayout close");
        progressLayout.setVisibility(GONE);
        timerText.setVisibility(GONE);
        setVisibility(GONE);
        if (progressListener != null) {
            progressListener.onAnimationCancel();
        }
        CaptureScreenService.stopCapture();
    }

    public void hideTips() {
        tips.hide();
    }

    public void stopRecording() {
        // Must be set before resetProgress cancels the animator, otherwise the cancel would reach
        // the listener through notifyProgressEnd.
        stopRequested = true;
        resetProgress();
        showTips();
        recordButton.reset();
    }

    public void show() {
        LiveLogger.instance.log("Record", "ScreenRecoderLayout show");
        setVisibility(VISIBLE);
        showTips();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                // A new press while recording ends the recording. Otherwise it enters fullscreen
                // and starts the button's recording; the progress display is started by the
                // button's onStart callback, not here.
                if (recordButton.isRecording()) {
                    notifyProgressEnd();
                } else {
                    setFullscreen(true, (Activity) getContext());
                    recordButton.startRecording();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a press held longer than 500 ms ends the recording on release
                if (touchDownTime != 0 && System.currentTimeMillis() - touchDownTime > 500 && recordButton.isRecording()) {
                    notifyProgressEnd();
                }
                // Cleared so a later UP without a fresh DOWN is ignored.
                touchDownTime = 0;
                break;
            default:
                break;
        }
        // Every event is consumed, moves included.
        return true;
    }

    /**
     * Only a running animator is cancelled and dropped; one that was created but never started is
     * kept, so resumeProgressAnimator can still start it.
     */
    private void cancelProgressAnimator() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator = null;
            progressBar.clearAnimation();
        }
    }

    /**
     * Does nothing before the first startProgress, after a running animator was cancelled (the
     * reference is then null), or while the animator already runs.
     */
    public void resumeProgressAnimator() {
        if (progressAnimator != null && !progressAnimator.isRunning()) {
            progressAnimator.start();
        }
    }

    /**
     * Reads the window's layout params, sets or clears FLAG_FULLSCREEN and writes them back; on
     * versions before Lollipop nothing changes.
     */
    public void setFullscreen(boolean fullscreen, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (fullscreen) {
                WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
                attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                activity.getWindow().setAttributes(attr);
            } else {
                WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
                attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().setAttributes(attr);
            }
        }
    }

    /**
     * The field is clamped to 1000, but the bar and timer use the incoming value, and the bar
     * clamps to its own maximum. Example: 500 shows 15" (30 × 500 / 1000), and the int cast
     * truncates, so 533 also shows 15".
     */
    public void setProgress(float progress) {
        this.progress = progress > 1000 ? 1000 : progress;
        if (progressBar != null) {
            progressBar.setProgress((int) progress);
        }
        if (timerText != null) {
            timerText.setText(String.format("%d\"", (int) (30 * progress / 1000)));
        }
    }

    public void setProgressAnimationListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Recording callbacks: onProgressStart comes 200 ms after startProgress, onProgressStop or
     * onAnimationEnd comes from notifyProgressEnd depending on elapsed progress, and
     * onAnimationCancel comes from the close icon.
     */
    public interface ProgressListener {

        void onProgressStart();

        void onProgressStop();

        void onAnimationCancel();

        void onAnimationEnd();
    }
}
