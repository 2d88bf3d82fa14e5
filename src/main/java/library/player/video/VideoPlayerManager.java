package library.player.video;

/**
 * The player view the media player plays for, and the playing video's pause and resume.
 */
public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private BaseVideoPlayer currentPlayer;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public BaseVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    /** The player to play for; the one before goes back to idle. */
    public void setCurrentPlayer(BaseVideoPlayer player) {
        BaseVideoPlayer previous = currentPlayer;
        currentPlayer = player;
        if (previous != null && previous != player) {
            previous.setUiWitStateAndScreen(0);
        }
    }

    public void pause() {
        VideoMediaManager.instance().pause();
    }

    public void resume() {
        VideoMediaManager.instance().resume();
    }

    /** The video is prepared and not let go yet. */
    public boolean isPrepared() {
        return VideoMediaManager.instance().isPrepared();
    }
}
