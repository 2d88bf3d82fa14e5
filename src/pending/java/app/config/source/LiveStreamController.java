/*
 * Declares stream settings for frame rate, bitrate, quality level and name, plus a per-quality
 * resolution lookup returning an Integer pair.
 */
package app.config.source;

import kotlin.Pair;

import libx.live.stream.zego.config.ZegoVideoQualityType;

public interface LiveStreamController
{
    void setFrameRate(int frameRate);
    Pair<Integer, Integer> getResolutionFor(ZegoVideoQualityType quality);
    void setBitrate(int bitrate);
    int getFrameRate();
    String getStreamName();
    void setStreamName(String streamName);
    void setQualityLevel(int qualityLevel);
}
