/*
 * Dialog that previews a recorded video or a screenshot image and offers share platforms. The
 * caller calls setVideoPath or setImagePath, which also set mediaType, and sets the listeners and
 * options before the views are created, because initViews reads all of them. In video mode the
 * clip loops through ZegoSoundEffectPlayer, and a download button saves it to the album on the
 * single-thread executor. Choosing the moment platform for a video first extracts a cover frame
 * and metadata off the main thread and hands them to VideoInfoListener on the main thread. Any
 * other choice goes to PlatformListener and dismisses the dialog.
 */
package base.sys.share.live.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import base.common.utils.DimenUtils;
import base.image.widget.MicoImageView;
import base.sys.share.model.ShareOption;
import base.sys.share.model.SharePlatform;
import base.sys.share.model.ShareSource;
import base.sys.media.MediaPathUtils;
import base.widget.activity.BaseActivity;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.live.service.zego.ZegoSoundEffectPlayer;
import com.lanvalix.widget.drawable.background.BackgroundFactory;
import com.lanvalix.md.dialog.ToastUtils;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;
import lib.image.loader.ImageLoader;
import core.common.log.Logger;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import libx.android.media.album.MediaInsertApiKt;
import libx.android.media.album.MediaType;

import widget.ui.view.utils.ViewVisibleUtils;

public class LiveRecordShareFragment extends BaseFeaturedDialogFragment {
    protected String videoPath;
    protected String imagePath;
    TextureView videoView;
    MicoImageView imageView;
    protected ImageView downloadView;
    // 1 shows the recorded video, 0 shows the image
    protected int mediaType;
    private ZegoSoundEffectPlayer player;
    private List<ShareOption> shareOptions;
    private DialogInterface.OnDismissListener onDismissListener;
    private PlatformListener platformListener;
    private VideoInfoListener videoInfoListener;
    /**
     * A single thread runs frame extraction and album saves one after another. The executor is
     * shut down in onDestroy.
     */
    Executor executor = Executors.newSingleThreadExecutor();
    /**
     * True from the start of an extraction until its result is delivered on the main thread; it is
     * read and written only on the main thread.
     */
    boolean loadingInfo;

    /**
     * gap is the screen width minus 260dp, and ch scales gap by the screen's height/width ratio.
     * The view is made gap wide and ch tall. For example, 1080x1920 at density 3 gives gap = 1080
     * - 780 = 300 and ch = 1920 * 300 / 1080 = 533 with integer division.
     */
    private void updatePreviewSize() {
        int screenW = DimenUtils.getScreenWidth(getContext());
        int screenH = DimenUtils.getScreenHeight(getContext());
        int gap = (int) (screenW - DimenUtils.getDensity(getContext()) * 260);
        int ch = screenH * gap / screenW;
        // Only the preview that initViews makes visible is resized.
        if (mediaType == 1) {
            ViewGroup.LayoutParams lp = videoView.getLayoutParams();
            lp.width = gap;
            lp.height = ch;
            videoView.requestLayout();
        } else {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = gap;
            lp.height = ch;
            imageView.requestLayout();
        }
    }

    /**
     * Must be called before the views are created; mediaType 1 selects the video preview, the
     * download button and the player.
     */
    public void setVideoPath(String path) {
        this.mediaType = 1;
        this.videoPath = path;
    }

    public void setVideoInfoListener(VideoInfoListener videoInfoListener) {
        this.videoInfoListener = videoInfoListener;
    }

    protected void startPreviewPlayback() {

        // player must already exist; initViews creates it right before calling this. Playback
        // loops until onDestroyView releases the player.
        player.setView(videoView, 1);
        player.setMode(0);
        player.setLoop(true);
        player.play(videoPath, null);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.fragment_live_video_share;
    }

    @Override
    protected void initViews(View view, @NonNull LayoutInflater inflater) {
        super.initViews(view, inflater);
        // Steps run in this order: find views, set visibility from mediaType, size the preview,
        // then start playback or load the image.
        videoView = (TextureView) view.findViewById(IdRes2.videoView);
        imageView = (MicoImageView) view.findViewById(IdRes2.imageView);
        downloadView = view.findViewById(IdRes2.videoDownload);
        ViewCompat.setBackground(downloadView, BackgroundFactory.create());
        downloadView.setColorFilter(0xff1fcc84);
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVideoToAlbum();
            }
        });
        // The download button is shown only for video, because saveVideoToAlbum saves only
        // videoPath.
        ViewVisibleUtils.setVisibleGone(downloadView, mediaType == 1);
        setupShareOptions();
        view.findViewById(IdRes2.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewVisibleUtils.setVisibleGone(videoView, mediaType == 1);
        ViewVisibleUtils.setVisibleGone(imageView, mediaType == 0);
        updatePreviewSize();
        if (mediaType == 1) {
            // The player is created only in video mode, so it stays null for images and
            // onDestroyView checks for null.
            player = new ZegoSoundEffectPlayer(false, 2);
            startPreviewPlayback();
        } else {
            ImageLoader.loadImage(imagePath, imageView);
        }
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown rejects new tasks but lets submitted ones finish, so a save or extraction can
        // still complete after the fragment is destroyed.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    protected void setupShareOptions() {
        ShareOptionFragment fragment = new ShareOptionFragment();
        // The source is always LIVE_SHARE_SCEENSHOT, whatever mediaType is. The host activity must
        // be a BaseActivity for this cast to succeed.
        fragment.setOptions(ShareSource.LIVE_SHARE_SCEENSHOT, shareOptions, new ShareOptionFragment.PlatformSelectListener((BaseActivity) getActivity()) {
            @Override
            public void onPlatformSelected(base.widget.activity.BaseActivity activity, SharePlatform platform) {
                // a video posted to moments needs its cover and metadata first
                if (platform == SharePlatform.MICO_MOMENT && mediaType == 1) {
                    // Taps during a running extraction are ignored, and the dialog stays open on
                    // this path.
                    if (!loadingInfo) {
                        loadingInfo = true;
                        extractVideoInfo();
                    }
                } else {
                    // platformListener is used without a null check, so it must be set before a
                    // non-moment platform can be chosen.
                    platformListener.onPlatformSelected(platform);
                    dismiss();
                }

            }
        });
        getChildFragmentManager().beginTransaction().replace(IdRes2.content, fragment).commit();
    }

    /**
     * Reads the frame at time 0 as the cover, saves it through MediaPathUtils, then parses
     * duration, width and height. A failure at any step leaves the later values at their defaults,
     * so a parse error on width still passes on the saved frame path, with width and height 0. The
     * listener is called in every case, and loadingInfo is cleared.
     */
    protected void extractVideoInfo() {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                String path = null;
                int width = 0;
                int height = 0;
                long duration = 0;
                MediaMetadataRetriever retr = null;
                try {
                    retr = new MediaMetadataRetriever();
                    retr.setDataSource(videoPath);
                    Bitmap frame = retr.getFrameAtTime(0);
                    path = MediaPathUtils.saveFrame(frame);
                    duration = Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } catch (Exception e) {
                    Logger.error(e);
                } finally {
                    if (retr != null) {
                        try {
                            retr.release();
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    }
                }

                // The results are copied into final locals so that the main-thread Runnable can
                // capture them.
                Handler handler = new Handler(Looper.getMainLooper());

                String finalVideoPath = videoPath;
                String finalPath = path;
                int finalWidth = width;
                int finalHeight = height;
                long finalDuration = duration;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoInfoListener != null) {
                            videoInfoListener.onVideoInfo(finalVideoPath, finalPath, finalWidth, finalHeight, finalDuration);
                        }
                        loadingInfo = false;
                    }
                });
            }
        });
    }

    protected void saveVideoToAlbum() {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Inserts the file at videoPath into the album as an mp4 video; the toast reports
                // whether the insert succeeded.
                boolean success = MediaInsertApiKt.mediaInsertFilePath(videoPath, MediaType.VIDEO, "video/mp4");
                ToastUtils.show(success ? StringRes.video_saved_to_album : StringRes.failed_to_save_video);
            }
        });
    }

    /**
     * Must be called before the views are created; mediaType 0 selects the image preview and hides
     * the download button.
     */
    public void setImagePath(String path) {
        this.mediaType = 0;
        this.imagePath = path;

    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setPlatformListener(PlatformListener platformListener) {
        this.platformListener = platformListener;
    }

    public void setShareOptions(List<ShareOption> shareOptions) {
        this.shareOptions = shareOptions;
    }

    public interface PlatformListener {
        void onPlatformSelected(SharePlatform platform);
    }

    /**
     * path is the source video and preview is the saved frame path, which is null if saving
     * failed. Width, height and duration (milliseconds) are 0 when they could not be read.
     */
    public interface VideoInfoListener {
        void onVideoInfo(String path, String preview, int width, int height, long duration);
    }
}
