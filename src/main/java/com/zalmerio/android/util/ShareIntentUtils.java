package com.zalmerio.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a page in its own app (a facebook or instagram link), or in a browser when that app is
 * not installed.
 */
public final class ShareIntentUtils {
    private ShareIntentUtils() {
    }

    /** The picture at filePath (a file of the app's cache) and the text, sent to that app. */
    public static void shareToPackage(Context context, String packageName, String filePath, String text) {
        context.startActivity(sendIntent(context, filePath, text).setPackage(packageName));
    }

    /** The picture and the text, sent to an app the user picks. */
    public static void shareWithChooser(Context context, String filePath, String text) {
        context.startActivity(Intent.createChooser(sendIntent(context, filePath, text), null));
    }

    private static Intent sendIntent(Context context, String filePath, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain");
        if (filePath != null) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    public static void openUriWithFallback(Context context, String appUri, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUri)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
