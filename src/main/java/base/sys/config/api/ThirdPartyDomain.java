package base.sys.config.api;

/**
 * The web pages of the site that other apps open: the share page.
 */
public class ThirdPartyDomain {

    public static String getH5ShareUrl() {
        return ImagePathPrefix.webHost + "/share";
    }
}
