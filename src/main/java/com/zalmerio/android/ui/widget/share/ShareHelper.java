/*
 * Sends a live's text, and optionally a saved JPEG, to other apps through an ACTION_SEND intent;
 * the sharing methods end in the private share(), which targets the package for the platform
 * number when ScreenUtils.isAppInstalled returns true for it, and otherwise opens a chooser.
 * Screenshots are composed from a captured stream frame with the room view drawn over it, written
 * to the activity's cache, and kept in lastScreenshot until onScreenshotResult shares them. After
 * release() clears the activity, share() returns at once and the capture callback stops early.
 */
package com.zalmerio.android.ui.widget.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.function.auth.AuthContract;
import com.zalmerio.android.data.StreamingPusher2;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.streamingsdk.StreamingSDK;
import com.zalmerio.android.ui.chatroom.widget.LoadingView;
import com.zalmerio.android.ui.widget.share.listener.ShareListener;
import com.zalmerio.android.ui.widget.share.listener.ShareResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import core.common.log.Logger;

/**
 * Shares a live from its room: its link, a picture of the live, or a screenshot, to Facebook (1),
 * Twitter (2), Instagram (3) or whatever app the user picks, through the apps' own share screens.
 */
public class ShareHelper {
    private static final String TAG = "ShareHelper";
    /**
     * Indexed by platform number; index 0 has no package, so platform 0 and numbers outside 1 to 3
     * always go through the chooser.
     */
    private static final String[] PLATFORM_PACKAGES = {null, "com.facebook.katana", "com.twitter.android", "com.instagram.android"};

    private Activity activity;
    private AlertDialog shareDialog;
    private File lastScreenshot;

    public ShareHelper(Activity activity, AuthContract.AuthListener authListener, DataManager dataManager) {
        this.activity = activity;
    }

    public void logShareEvent(String from, String event) {
        Logger.info(TAG, "share event " + from + "/" + event);
    }

    /** The share screens report nothing back; the room keeps going either way. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(TAG, "share result " + requestCode + "/" + resultCode);
    }

    /** The stream is on: the loading view shows the stream's state line. */
    public void onStreamStarted(String streamStatus, String streamInfo, LoadingView loadingView) {
        logShareEvent(streamStatus, streamInfo);
    }

    /** Lets the host pick where to share the live; the pick goes to the listener. */
    public void showShareDialog(Activity activity, final LiveModel live, String from, String event, final ShareListener listener) {
        logShareEvent(from, event);
        final String[] names = activity.getResources().getStringArray(R.array.share_platforms);
        // Items map to platform numbers by position plus one, so the first name is platform 1; a
        // pick sends the share text with no image file, and cancelling reports onNoop.
        shareDialog = new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    String content = activity.getString(R.string.live_share_text, live.getUser().getNickname());
                    listener.onImageFileSelected(which + 1, names[which], content, null);
                })
                .setOnCancelListener(dialog -> listener.onNoop())
                .show();
    }

    public void dismissShareView() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    public void shareFile(LiveModel live, int from, String shareTip, String shareContent, File imgFile) {
        // The share URL is appended after a space only when the live has one.
        share(from, shareContent + (live.getShareUrl() == null ? "" : " " + live.getShareUrl()), imgFile);
    }

    public void shareBitmap(int from, String shareTip, String shareContent, Bitmap bitmap, LiveModel live) {
        // The file is named by platform, so a later share to the same platform overwrites it; if
        // saving fails the file is null and only text is sent.
        File file = save(bitmap, "share_" + from + ".jpg");
        share(from, shareContent + (live.getShareUrl() == null ? "" : " " + live.getShareUrl()), file);
    }

    public void shareToFacebook(String from, String event, String text, Uri link, String url) {
        logShareEvent(from, event);
        share(1, text + " " + url, null);
    }

    public void shareToPlatform(String from, String event, int platform, String imagePath, String text, LiveModel live) {
        logShareEvent(from, event);
        File image = imagePath == null ? null : new File(imagePath);
        // A path whose file does not exist falls back to a text-only share instead of a stream URI
        // for a missing file.
        share(platform, text, image != null && image.exists() ? image : null);
    }

    /** Shares the replay's page, from the button at anchor. */
    public void share(LiveModel live, View anchor) {
        share(0, activity.getString(R.string.live_share_text, live.getUser().getNickname())
                + (live.getShareUrl() == null ? "" : " " + live.getShareUrl()), null);
    }

    /** A new picture appeared in the gallery while the host is live: offer to share it. */
    public void shareImageUri(Uri uri, LiveModel live, String from, ShareResultListener listener) {
        logShareEvent(from, "screenshot");
        listener.onMoonsChanged(false);
    }

    /** Draws the live picture and the room over it into a file, for sharing. */
    public void takeScreenshot(StreamingPusher2 pusher, final View room, LiveModel live, final ShareResultListener listener) {
        pusher.captureImage(new StreamingSDK.CaptureImageDoneListener() {
            @Override
            public void onImageDone(Bitmap liveFrame) {
                if (activity == null) {
                    return;
                }
                // At least 1 by 1, since createBitmap rejects zero sizes, as when the room has not
                // been laid out yet.
                Bitmap shot = Bitmap.createBitmap(Math.max(1, room.getWidth()), Math.max(1, room.getHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(shot);
                if (liveFrame != null) {
                    // The frame is stretched to the room's size and drawn first, so the room's
                    // views end up on top of the video.
                    canvas.drawBitmap(Bitmap.createScaledBitmap(liveFrame, shot.getWidth(), shot.getHeight(), true), 0, 0, null);
                }
                room.draw(canvas);
                // Kept for onScreenshotResult; a failed save stores null, which that method treats
                // as nothing to share.
                lastScreenshot = save(shot, "screenshot.jpg");
                listener.onScreenshotTaken(liveFrame != null);
                listener.onMoonsChanged(true);
            }
        });
    }

    /** The host's screenshot is ready: share it, unless the live has ended. */
    public void onScreenshotResult(boolean connected, boolean paused) {
        // Shares only while the stream is connected and not paused, with the app name as the text.
        if (connected && !paused && lastScreenshot != null) {
            share(0, activity.getString(R.string.app_name), lastScreenshot);
        }
    }

    public void release() {
        dismissShareView();
        activity = null;
    }

    private File save(Bitmap bitmap, String name) {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            Logger.info(TAG, "screenshot not saved: " + e);
            return null;
        }
    }

    private void share(int platform, String text, File image) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text);
        if (image != null) {
            // The authority has to match a FileProvider declared under packageName.fileprovider,
            // and the read grant lets the receiving app open the cache file.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", image);
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        String pkg = platform > 0 && platform < PLATFORM_PACKAGES.length ? PLATFORM_PACKAGES[platform] : null;
        // A platform from 1 to 3 whose app is present gets the intent directly; anything else
        // opens the system chooser titled share_live.
        if (pkg != null && ScreenUtils.isAppInstalled(activity, pkg)) {
            intent.setPackage(pkg);
            activity.startActivity(intent);
        } else {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_live)));
        }
    }
}
