/*
 * The dialog first shows the count and asks the data manager for splashes on an IO thread. Back on
 * the main thread it loads the first splash's picture and starts a once-a-second countdown on a
 * main-looper handler. The splash, the remaining seconds and the pending tick are shared by the
 * countdown, the click handlers and teardown. onDestroyView must remove the pending tick and
 * cancel the request, since both would otherwise touch views that are gone. onDismiss runs however
 * the dialog closes.
 */
package com.zalmerio.android.ui.main.widget.splash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.splash.SplashModel;
import com.zalmerio.android.injection.BaseDialogFragment;
import com.zalmerio.android.ui.browser.BrowserActivity;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The welcome splash over the main screen: the server's first splash picture for a few seconds,
 * counted down beside skip. A tap on the picture opens its page. When it goes (the count ran out,
 * skip, a tap, or no splash on offer) the screen behind it (a SplashView) gets its live entry back.
 */
public class SplashDialog extends BaseDialogFragment {
    /**
     * The count shown at first, and how many one-second ticks run before the dialog closes.
     */
    private static final int SPLASH_SECONDS = 3;

    @BindView(R.id.iv_splash)
    ImageView mSplashIv;
    @BindView(R.id.tv_splash_count)
    TextView mSplashCountTv;
    @BindView(R.id.rl_splash_skip)
    RelativeLayout mSkipSplashRl;

    @Inject
    DataManager dataManager;

    /**
     * Bound to the main looper so each tick runs on the UI thread, where the count text can be
     * set.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Subscription subscription;
    /**
     * Null until a response with at least one splash arrives; the picture tap checks this.
     */
    SplashModel splash;
    private int secondsLeft = SPLASH_SECONDS;

    /**
     * Tracing from 3: one second after the picture loads it shows 2, then 1, and at the third tick
     * it reaches 0 and dismisses without posting again.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                // Allowing state loss lets the dialog close even after the activity has saved its
                // state.
                dismissAllowingStateLoss();
            } else {
                mSplashCountTv.setText(String.valueOf(secondsLeft));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_splash;
    }

    @Override
    public int getDialogStyle() {
        return R.style.DialogStyle;
    }

    @Override
    public void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        mSplashCountTv.setText(String.valueOf(secondsLeft));
        // Kept so onDestroyView can cancel the request if the view goes before the response
        // arrives.
        subscription = dataManager.getSplash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null or empty splash list closes the dialog at once; the countdown never
                    // starts.
                    if (response.getSplashModel() == null || response.getSplashModel().isEmpty()) {
                        dismissAllowingStateLoss();
                        return;
                    }
                    splash = response.getSplashModel().get(0);
                    ImageLoader.with(this).load(splash.getImage()).into(mSplashIv);
                    // The countdown starts only once a splash has arrived, so time spent waiting
                    // on the network doesn't use up the seconds.
                    handler.postDelayed(countDown, 1000);
                }, error -> dismissAllowingStateLoss());
    }

    @OnClick(R.id.iv_splash)
    void clickSplashImage() {
        // A tap before the splash arrives, or on one with no URL, does nothing and leaves the
        // countdown running.
        if (splash != null && !TextUtils.isEmpty(splash.getUrl())) {
            startActivity(BrowserActivity.createBrowserIntent(getActivity(), null, splash.getUrl()));
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.rl_splash_skip)
    void clickSplashSkip() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Removes a pending tick so it can't set the destroyed view's text or dismiss the dialog a
        // second time.
        handler.removeCallbacks(countDown);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Activities that don't implement SplashView are not told.
        if (getActivity() instanceof SplashView) {
            ((SplashView) getActivity()).showLiveEntry();
        }
    }
}
