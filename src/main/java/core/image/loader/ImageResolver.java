package core.image.loader;

import android.net.Uri;

/**
 * The local file path of an image's Uri (a file Uri's path; any other text as it is).
 */
public class ImageResolver {

    public static String resolve(String uri) {
        Uri parsed = Uri.parse(uri);
        return "file".equals(parsed.getScheme()) ? parsed.getPath() : uri;
    }
}
