package base.sys.share.model;

/** One entry of a share sheet: the platform it shares to, its icon and its label. */
public class ShareOption {
    public final SharePlatform platform;
    public final int iconRes;
    public final String label;

    public ShareOption(SharePlatform platform, int iconRes, String label) {
        this.platform = platform;
        this.iconRes = iconRes;
        this.label = label;
    }
}
