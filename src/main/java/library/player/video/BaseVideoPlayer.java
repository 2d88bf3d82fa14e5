package library.player.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A video player view: its layout (a start button, a loading view, a container for the picture)
 * and its state. The one media player (VideoMediaManager) plays for one view at a time, the
 * current player (VideoPlayerManager).
 * States: 0 idle, 1 preparing, 2 playing, 3 buffering, 4 paused, 5 failed.
 * Screens (setUp): 1 in a list, 2 full screen.
 */
public abstract class BaseVideoPlayer extends FrameLayout implements View.OnClickListener {

    /** Gives up the sound when another app takes it for good; pauses while it is taken for a while. */
    public static AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            VideoPlaybackController.releaseAll();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            BaseVideoPlayer player = VideoPlayerManager.getInstance().getCurrentPlayer();
            if (player != null && player.currentState == 2) {
                VideoPlayerManager.getInstance().pause();
                player.setUiWitStateAndScreen(4);
            }
        }
    };

    public int currentState = -1;
    public int currentScreen;
    public String url;
    public ImageView startButton;
    public Object[] objects;
    /** The user drags the progress: the progress ticks leave it alone. */
    protected boolean touchingProgressBar;
    /** A tap on the thumbnail starts the video. */
    public boolean thumbPlayEnabled;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected AudioManager audioManager;
    private TextureView textureView;

    public BaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Finds the layout's views. */
    protected abstract void initViews();

    protected abstract View getLoadingProgressBar();

    public abstract ImageView getStartButton();

    /** Where the picture goes. */
    protected abstract FrameLayout getTextureViewContainer();

    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        initViews();
        startButton = getStartButton();
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (startButton != null) {
            startButton.setOnClickListener(this);
        }
        if (getTextureViewContainer() != null) {
            getTextureViewContainer().setOnClickListener(this);
        }
    }

    /** The video of url (a file id or an address) for screen; objects are the player's own. */
    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
    }

    public boolean isCurrentPlayer() {
        return VideoPlayerManager.getInstance().getCurrentPlayer() == this;
    }

    public void setUiWitStateAndScreen(int state) {
        currentState = state;
        updateStartImage();
    }

    /** The start button's picture for the state. */
    public void updateStartImage() {
    }

    /** The start button was tapped (before the video starts). */
    public void onClickStart() {
    }

    /** The thumbnail was tapped. */
    public void onClickThumb() {
    }

    /**
     * Plays the video here: the other player stops, the picture goes into the container, and the
     * media player prepares the video.
     */
    public void startVideo() {
        VideoPlayerLog.log("startVideo [" + hashCode() + "] " + url);
        VideoPlayerManager.getInstance().setCurrentPlayer(this);
        removeTextureView();
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(VideoMediaManager.instance());
        getTextureViewContainer().addView(textureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addTextureView(textureView);
        VideoMediaManager.instance().prepare(getContext(), url);
        setUiWitStateAndScreen(1);
    }

    /** The picture's view was put into the container: a player may show it somewhere more. */
    protected void addTextureView(TextureView textureView) {
    }

    private void removeTextureView() {
        if (textureView != null && textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        textureView = null;
    }

    /** The media player is ready: it plays. */
    protected void onPrepared() {
        VideoMediaManager.instance().play();
        setUiWitStateAndScreen(2);
    }

    /** The video played to its end. */
    protected void onAutoCompletion() {
        setUiWitStateAndScreen(0);
        removeTextureView();
    }

    protected void onError(int what, int extra) {
        VideoPlayerLog.log("onError " + what + " " + extra + " [" + hashCode() + "]");
        setUiWitStateAndScreen(5);
    }

    /** Buffering started (true) or ended. */
    protected void onBuffering(boolean start) {
        if (start && currentState == 2) {
            setUiWitStateAndScreen(3);
        } else if (!start && currentState == 3) {
            setUiWitStateAndScreen(2);
        }
    }

    /** How much of the video is loaded, in percent. */
    public void setBufferProgress(int bufferProgress) {
    }

    public boolean isPlaying() {
        return isCurrentPlayer() && VideoMediaManager.instance().isPlaying();
    }

    public int getDuration() {
        return isCurrentPlayer() ? VideoMediaManager.instance().getDuration() : 0;
    }

    public int getCurrentPositionWhenPlaying() {
        if (currentState == 2 || currentState == 3 || currentState == 4) {
            return VideoMediaManager.instance().getCurrentPosition();
        }
        return 0;
    }

    /** Stops the video here and lets the media player go. */
    public void release() {
        if (isCurrentPlayer()) {
            VideoMediaManager.instance().releaseMediaPlayer();
            VideoPlayerManager.getInstance().setCurrentPlayer(null);
        }
        removeTextureView();
    }

    @Override
    public void onClick(View v) {
        if (v == startButton && (currentState <= 0 || currentState == 5)) {
            onClickStart();
            startVideo();
        }
    }
}
