package base.sys.utils;

import android.media.MediaPlayer;

import base.okhttp.download.service.AudioDownloader;

import core.common.log.Logger;

/** Plays one downloaded voice clip at a time (AudioDownloader keeps them by their address). */
public class AudioPlayer {
    private static MediaPlayer player;

    /** Starts the clip of this address, stopping the one playing; false when it can't play. */
    public static synchronized boolean play(String audioUrl, MediaPlayer.OnCompletionListener listener) {
        stop();
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(AudioDownloader.audioFile(audioUrl).getPath());
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.prepare();
            mediaPlayer.start();
            player = mediaPlayer;
            return true;
        } catch (Throwable e) {
            Logger.error(e);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            return false;
        }
    }

    public static synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Throwable e) {
                Logger.error(e);
            }
            player.release();
            player = null;
        }
    }
}
