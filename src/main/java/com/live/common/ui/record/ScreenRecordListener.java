package com.live.common.ui.record;

/** What the record button tells its layout: a recording starts or ends, and the tips go. */
public interface ScreenRecordListener {

    void onStart();

    void onFinish();

    void onHideTips();
}
