package base.biz.image.bg.utils;

import com.lanvalix.event.bus.EventBus;

/**
 * The moments' background chosen on the page of pageTag: a server background (its address), or
 * the user's own picture (isCover: a file to upload first). The page that asked sets it.
 */
public class ImageBgUtils {
    public final String pageTag;
    public final String filePath;
    public final boolean isCover;

    private ImageBgUtils(String pageTag, String filePath, boolean isCover) {
        this.pageTag = pageTag;
        this.filePath = filePath;
        this.isCover = isCover;
    }

    /** A background chosen in the preview. */
    public static void setMomentBg(String pageTag, String path, boolean isCover) {
        EventBus.post(new ImageBgUtils(pageTag, path, isCover));
    }

    /** A picture of the user's own, cropped for the background. */
    public static void updateMomentBg(String pageTag, String path, boolean isCover) {
        EventBus.post(new ImageBgUtils(pageTag, path, isCover));
    }
}
