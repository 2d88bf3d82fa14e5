package support.core.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * Third-party SDK setup: the file downloader at start, its service a little later.
 */
public class AppInitializer {

    public static void init(Context context) {
        FileDownloader.setup(context);
    }

    public static void initDelayed(Context context) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> FileDownloader.getImpl().bindService(), 3000);
    }
}
