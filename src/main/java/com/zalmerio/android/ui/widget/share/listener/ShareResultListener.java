package com.zalmerio.android.ui.widget.share.listener;

/**
 * A screenshot of the live was taken (connected: the stream was on); selfShot: the host took it
 * himself, so the room points at the screenshot button.
 */
public interface ShareResultListener {
    void onScreenshotTaken(boolean connected);

    void onMoonsChanged(boolean selfShot);
}
