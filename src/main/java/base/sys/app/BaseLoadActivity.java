/*
 * Launch screen that decides where the app goes after start-up: to a pinned function image, to the
 * login page, or to the main page after an optional splash image or video. Navigation to the main
 * page waits for two signals through loadHandler. Message 1 initialises the main page and sets
 * isInitBizFinish. Message 2 sets isInitDelayFinish when the delay, countdown, skip tap or splash
 * link ends the wait. Message 3 calls goToMain only once both flags are set. Subclasses supply the
 * layout and initData, and may change the delay or hold navigation.
 */
package base.sys.app;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import base.auth.activity.VideoPlayerUtils;
import base.common.utils.ClickUtil;
import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.normal.ApiNormalServiceKt;
import base.sys.link.LinkRouter;
import base.sys.splash.SplashManager;
import base.sys.splash.SplashOptInfo;
import base.sys.utils.AppStartupUtils;
import base.widget.activity.BaseScreenActivity;

import com.lanvalix.model.pref.basic.DeviceInfoPref;
import com.lanvalix.model.pref.basic.UserPref;

import core.common.log.Logger;
import core.app.config.AppConfig;
import lib.core.startup.StartupInitializer;
import lib.core.trace.event.TraceEvents;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader2;
import lib.image.loader.ImageLoader3;

import res.common.ColorRes;
import res.common.DrawableRes;
import res.common.IdRes;
import res.common.StringRes;

import sdk.push.core.client.init.register.PushSdkUtils;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public abstract class BaseLoadActivity extends BaseScreenActivity {

    private TextureView videoView;
    private MediaPlayer mediaPlayer;
    private View skipView;
    private TextView skipTextView;
    private MicoImageView optImageView;
    private CountDownTimer skipTimer;

    private SplashOptInfo splashInfo;

    /**
     * Set only inside loadHandler and never reset. Opening the main page needs both to be true.
     */
    private volatile boolean isInitBizFinish = false;
    private volatile boolean isInitDelayFinish = false;

    /**
     * Delay applied to message 2 when no splash is shown: 2000 ms unless a subclass overrides it.
     */
    protected long getDelayMillis() {
        return 2000L;
    }

    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    private String funcImageUrl;

    @Override
    public void onTitleChanged(String title) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app's task already exists and the launcher delivers a fresh MAIN/LAUNCHER
        // intent, this extra copy finishes at once, so the running task is shown instead of
        // starting over.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        //先设置UI
        setContentView(this.getLayoutId());
        TraceEvents.trace(TraceEvents.APP_LOAD);

        PushSdkUtils.registerPush(this);
        initView();
        StartupInitializer.init();

        DeviceInfoPref.saveScreenWidth(DimenUtils.getScreenWidth(this));
        initData(savedInstanceState);
        AppStartupUtils.init();
        ApiNormalServiceKt.requestApiConfig();
        ApiNormalServiceKt.requestAbTestConfig();
        // Runs last, so views, startup init, initData and the config requests are already in place
        // before any navigation is scheduled.
        decideNextPage();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and dropping every queued handler message stops a pending message 2
        // or 3 from navigating after this activity is gone.
        if (ObjectUtils.isNotNull(skipTimer)) {
            skipTimer.cancel();
        }
        if (ObjectUtils.isNotNull(loadHandler)) {
            loadHandler.removeCallbacksAndMessages(null);
        }
        VideoPlayerUtils.releasePlayer(mediaPlayer);
        mediaPlayer = null;
        VideoPlayerUtils.releaseView(videoView);
        videoView = null;

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while loading. Only when a function image is shown does it fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ObjectUtils.isNotEmpty(funcImageUrl)) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerUtils.pausePlayer(mediaPlayer);
    }
    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerUtils.resumePlayer(mediaPlayer);
    }

    @Override
    protected void onStart() {
        mediaPlayer = VideoPlayerUtils.startPlayer(mediaPlayer);//点背景重进
        super.onStart();
    }

    /**
     * 是否暂停跳转主页
     */
    protected boolean shouldHoldLoad() {
        return false;
    }

    /**
     * 决策页面的跳转
     * 1 登录或者主页
     * 2 人工干预页面 Opt
     */
    private void decideNextPage() {
        // 隐藏内容页面
        ViewVisibleUtils.setVisibleGone(false, skipView, optImageView, videoView);

        // 是否有单个功能性图片启动
        if (ObjectUtils.isNotEmpty(funcImageUrl = DeviceInfoPref.getCloseFuncImg())) {
            ViewVisibleUtils.setVisibleGone(true, optImageView);
            ImageLoader3.loadImage(funcImageUrl, optImageView);
            return;
        }
        if (UserPref.isLogined()) {
            //ui thread
            loadHandler.sendEmptyMessage(1);
            // When a splash is shown, message 2 comes later from the countdown, the skip button or
            // the splash link instead of from this delay.
            if (!showSplashOpt()) {
                loadHandler.sendEmptyMessageDelayed(2, getDelayMillis());
            }
        } else {
            // 未登录去登录页面
            boolean fromOut = false;
            try {
                fromOut = (getIntent().getBooleanExtra("isFromOut",false));
            } catch (Throwable e) {
                Logger.error(e);
            }
            // The isFromOut extra is forwarded to the login page, and this screen closes. The
            // extra is false when it is missing or cannot be read.
            AppConfig.openLoginPage(this,fromOut);
            finish();
        }
    }

    /**
     * 跳转主页
     */
    protected void goToMain() {
        AppNavigator.navigateToMain(BaseLoadActivity.this);
    }

    private void onSplashClick() {
        if (ClickUtil.isFastClick()) {
            return;
        }

        // Taps do nothing unless the splash has a link. With a link, the link opens, the countdown
        // stops, and message 2 ends the wait.
        if (ObjectUtils.isNotNull(splashInfo) && ObjectUtils.isNotEmpty(splashInfo.link)) {
            // 跳过自动跳转
            LinkRouter.openLink(splashInfo.link);
            if (ObjectUtils.isNotNull(skipTimer)) {
                skipTimer.cancel();
            }
            loadHandler.sendEmptyMessage(2);
        }
    }

    private void startSkipCountdown() {
        ImageLoader2.setBackgroundRes(skipView, DrawableRes.bg_load_skip_opt);
        TextViewUtils.setTextColor(skipTextView, ResourceUtils.getColor(ColorRes.white));
        // skip按钮
        ViewVisibleUtils.setVisibleGone(skipView, true);
        //增加倒计时
        TextViewUtils.setText(skipTextView, ResourceUtils.getString(StringRes.text_skip) + " 5s");
        // Runs for 6000 ms with 1000 ms ticks. The label starts at 5s, and each tick shows
        // millisUntilFinished / 1000 (4980 ms shows 4s). onFinish shows 0s and sends message 2, so
        // an untouched splash lasts about six seconds.
        skipTimer = new CountDownTimer(6000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                Logger.debug("LoadPage opt show time countDownTimer:" + millisUntilFinished);
                TextViewUtils.setText(skipTextView, ResourceUtils.getString(StringRes.text_skip) + " " + millisUntilFinished / 1000 + "s");
                // 转换为秒
            }

            public void onFinish() {
                Logger.debug("LoadPage opt show time onFinish");
                TextViewUtils.setText(skipTextView, ResourceUtils.getString(StringRes.text_skip) + " 0s");
                // 倒计时结束后的回调，可接着做应该做的操作
                loadHandler.sendEmptyMessage(2);
            }
        }.start();
    }

    /**
     * @return true if show opt or video page, else show main page directly
     */
    private boolean showSplashOpt() {
        // Returns false in these cases: no splash info, an empty file path, an image splash with
        // no image view, or a type that is neither image nor video. The caller then schedules
        // message 2 after the default delay.
        splashInfo = SplashManager.getSplashOptInfo();
        if (ObjectUtils.isNotNull(splashInfo)) {
            SplashOptInfo.SplashType splashType = splashInfo.splashType;
            String splashFilePath = splashInfo.splashFilePath;
            if (ObjectUtils.isEmpty(splashFilePath)) {
                return false;
            }
            if (SplashOptInfo.SplashType.IMAGE == splashType) {
                // 开屏图
                if (ObjectUtils.isNotNull(optImageView)) {
                    Logger.info("LoadPage image:" + splashFilePath);
                    ViewVisibleUtils.setVisibleGone(true, optImageView);
                    ImageLoader.loadLocalImage(optImageView, splashFilePath);
                    startSkipCountdown();
                    return true;
                }
            } else if (SplashOptInfo.SplashType.VIDOE == splashType) {
                // 开屏视频
                Logger.info("LoadPage video:" + splashFilePath);
                ViewVisibleUtils.setVisibleGone(videoView, true);
                // The new player replaces mediaPlayer, so the pause, resume, start and destroy
                // callbacks act on it.
                mediaPlayer = VideoPlayerUtils.createPlayer(splashFilePath, videoView, null);
                startSkipCountdown();
                return true;
            }
        }
        return false;
    }

    private void initView() {
        skipView = findViewById(IdRes.id_loading_skip_view);
        if (ObjectUtils.isNotNull(skipView)) {
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (ObjectUtils.isNotNull(skipTimer)) {
                        skipTimer.cancel();
                    }
                    loadHandler.sendEmptyMessage(2);
                }
            });
        }
        skipTextView = findViewById(IdRes.id_loading_skip_tv);

        optImageView = findViewById(IdRes.id_loading_opt_iv);
        if (ObjectUtils.isNotNull(optImageView)) {
            optImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSplashClick();
                }
            });
        }
        videoView = findViewById(IdRes.id_loading_video_view);
        if (ObjectUtils.isNotNull(videoView)) {
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSplashClick();
                }
            });
        }

    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it is
     * bound to that thread's looper. The message codes are: 1 marks the main page ready, 2 marks
     * the wait over, and 3 tries to navigate.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ObjectUtils.isNotNull(msg)) {
                Logger.debug("LoadPage what:" + msg.what + "\n" +
                        "isInitBizFinish:" + BaseLoadActivity.this.isInitBizFinish + "\n" +
                        "isInitDelayFinish:" + isInitDelayFinish);
                if (1 == msg.what) {
                    AppNavigator.initMainPage(BaseLoadActivity.this);
                    isInitBizFinish = true;
                    // Both 1 and 2 send 3, so the 3 sent by whichever is handled last finds both
                    // flags set. For example, with 1 at start and 2 after 2000 ms, the second 3
                    // navigates.
                    sendEmptyMessage(3);
                } else if (2 == msg.what) {
                    isInitDelayFinish = true;
                    sendEmptyMessage(3);
                } else if (3 == msg.what && isInitBizFinish && isInitDelayFinish) {
                    if (!shouldHoldLoad()) {
                        goToMain();
                    }
                }
            }
        }
    };
}
