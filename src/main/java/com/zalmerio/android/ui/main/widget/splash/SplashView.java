package com.zalmerio.android.ui.main.widget.splash;

/**
 * The screen behind the welcome splash: told when the splash is gone.
 */
public interface SplashView {
    void showLiveEntry();
}
