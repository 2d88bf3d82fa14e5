package base.sys.splash;

/**
 * A splash kept on the device: an image or a video file, and the link a tap on it opens.
 */
public class SplashOptInfo {

    public enum SplashType {
        IMAGE, VIDOE
    }

    public SplashType splashType;
    public String splashFilePath;
    public String link;
}
