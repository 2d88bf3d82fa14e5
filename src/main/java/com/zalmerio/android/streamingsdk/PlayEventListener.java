/*
 * Defines the callback contract for playback: status events that carry a 64-bit parameter, and
 * video size changes.
 */
package com.zalmerio.android.streamingsdk;

public interface PlayEventListener {

    //后台通知的直播事件错误码
    int STREAMING_PLAY_OK =            202;    //播放鉴权成功
    int STREAMING_PLAY_ERROR =         203;    //播放鉴权失败
    int STREAMING_NO_NETWORK =         204;    //播放时无网
    int STREAMING_BAD_NETWORK =        205;    //播放时网络状况差

    void onPlayEvent(int event, long param);
    void onVideoDimensionsChanged(int width, int height);
}
