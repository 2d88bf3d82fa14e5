package com.zalmerio.android.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/** Where the app keeps camera shots and share images on external storage, and the room's log. */
public class CachePaths {
    private static final String TAG = "CachePaths";

    private static String dir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Zalmerio");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The user's avatar as last picked on this device (AccountDataManager's avatar source 2). */
    public static String getAvatarCachePath() {
        return dir() + "/avatar.jpg";
    }

    /** Where an avatar from a link is downloaded before it is uploaded. */
    public static String getAvatarDownloadPath() {
        return dir() + "/avatar_download.jpg";
    }

    /** The uploaded avatars kept on this device, one per user. */
    public static String getAvatarCacheDir() {
        return dir() + "/avatars";
    }

    public static String getCameraImagePath() {
        return dir() + "/camera.jpg";
    }

    public static String getInstagramSharePath() {
        return dir() + "/share_instagram.jpg";
    }

    public static String getTwitterSharePath(int kittyId) {
        return dir() + "/share_twitter_" + kittyId + ".jpg";
    }

    /** Deletes the camera shot and the share images, which only one use needed. */
    public static void clear() {
        File[] files = new File(dir()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("camera") || file.getName().startsWith("share_")) {
                    file.delete();
                }
            }
        }
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
