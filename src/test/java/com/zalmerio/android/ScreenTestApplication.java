package com.zalmerio.android;

/**
 * LiveApplication with only its injection set up, for tests of the old screens
 * (@Config(application = ScreenTestApplication.class)): the whole start can run once a process,
 * and StartTest runs it.
 */
public class ScreenTestApplication extends LiveApplication {
    @Override
    public void onCreate() {
        initAppComponents();
    }
}
