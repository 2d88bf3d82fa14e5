/*
 * Process-wide player for feed voice clips that plays at most one feed at a time. A feed whose
 * audio is not yet downloaded becomes the waiting feed, and onAudioDownload starts it later if
 * nothing else has begun playing. Each change of waiting or playing state is pushed through
 * FeedCache.update, and while playing, a one-second CountDownTimer keeps tickTime as the remaining
 * seconds and pushes the playing feed again. stopFeedAudioPlay is the single reset path, used for
 * toggling, switching feeds and playback completion.
 */
package com.lanvalix.md.feed.utils;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import base.common.utils.ObjectUtils;
import base.okhttp.download.service.AudioDownloader;
import base.sys.utils.AudioPlayer;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedCache;

import core.common.log.Logger;

/**
 * 动态音频工具
 */
public enum FeedAudioUtils implements MediaPlayer.OnCompletionListener {
    INSTANCE;

    private MDFeedInfo waitingFeedInfo;
    private MDFeedInfo playingFeedInfo;
    private CountDownTimer countDownTimer;
    private long tickTime;

    private void clearPlayingFeedInfo() {
        if (!ObjectUtils.isNull(playingFeedInfo)) {
            // The feed is pushed to the cache before the playing field is cleared.
            FeedCache.update(playingFeedInfo);
            setPlayingFeedInfo(null);
        }
    }

    private void setPlayingFeedInfo(MDFeedInfo playingFeedInfo) {
        this.playingFeedInfo = playingFeedInfo;
    }

    private void setWaitingFeedInfo(MDFeedInfo waitingFeedInfo) {
        this.waitingFeedInfo = waitingFeedInfo;
    }

    public long getTickTime() {
        return tickTime;
    }

    public boolean isFeedAudioPlaying(MDFeedInfo mdFeedInfo) {
        // Compares by reference, so an equal but distinct feed object does not count as playing.
        return !ObjectUtils.isNull(mdFeedInfo) && mdFeedInfo == playingFeedInfo;
    }

    public void onAudioDownload(final boolean success, final MDFeedInfo info, final String audioPath) {
        if (ObjectUtils.isAllNotNull(info)) {
            Logger.d("MDFeedAudioUtils onAudioDownload:" + info + "," + playingFeedInfo);
            // The cache is updated on every download result, success or failure.
            FeedCache.update(info);
            if (success) {
                // Auto-play happens only for the feed still waiting, matched by equals, and only
                // if no other feed started playing meanwhile.
                if (info.equals(waitingFeedInfo) && ObjectUtils.isNull(playingFeedInfo)) {
                    setWaitingFeedInfo(null);
                    // Playback start is posted onto the Android main thread, where the
                    // CountDownTimer it creates runs.
                    rx.Observable.just(0).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            startFeedAudioPlaying(info, audioPath);
                        }
                    });
                }
            } else {
                // A failed download clears the waiting mark only if it belongs to this feed.
                if (info.equals(waitingFeedInfo)) {
                    setWaitingFeedInfo(null);
                }
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Natural end of the clip goes through the same reset as a manual stop.
        stopFeedAudioPlay();
    }

    public void startFeedAudioPlaying(final MDFeedInfo info, String audioPath) {
        // Calling this for the feed already playing acts as a toggle and only stops it.
        if (isFeedAudioPlaying(info)) {
            stopFeedAudioPlay();
        } else {
            stopFeedAudioPlay();
            // 音频已下载才执行UI处理与播放
            int state = AudioDownloader.getState(audioPath);
            // Only state 2 plays immediately, state 0 starts a download, and any other state
            // leaves the player stopped.
            if (state == 2) {
                boolean audioPlaying = AudioPlayer.play(audioPath, this);
                if (audioPlaying) {
                    setPlayingFeedInfo(info);
                    FeedCache.update(playingFeedInfo);
                    tickTime = playingFeedInfo.getAudioTime();
                    // getAudioTime is taken as seconds: for 15 the timer runs 15000 ms and ticks
                    // every 1000 ms, so tickTime reads 15, then 14 and so on.
                    countDownTimer = new CountDownTimer(playingFeedInfo.getAudioTime() * 1000, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tickTime = millisUntilFinished / 1000;
                            FeedCache.update(playingFeedInfo);
                        }

                        // Nothing happens here; the end of playback is handled by onCompletion.
                        @Override
                        public void onFinish() {

                        }

                    }.start();
                }
            } else if (state == 0) {
                // 音频未下载，先下载，下载完成后再播放
                setWaitingFeedInfo(info);
                AudioDownloader.download(audioPath, info);
                FeedCache.update(info);
            }
        }
    }

    /**
     * The order matters: stop the player, push and clear the playing feed, drop any waiting feed,
     * cancel the timer and zero tickTime.
     */
    public void stopFeedAudioPlay() {
        AudioPlayer.stop();
        clearPlayingFeedInfo();
        setWaitingFeedInfo(null);
        if (!ObjectUtils.isNull(countDownTimer)) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        tickTime = 0;
    }
}
