package base.sys.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** A local file handed to another app: its uri through the app's FileProvider (the manifest's "<package>.fileprovider"). */
public class FileProviderUtils {

    public static Uri getUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
