/*
 * Builds image, source and share addresses from object ids by joining a path prefix constant with
 * the id, and tests whether an address is a thumbnail. The size prefix for an image depends on the
 * requested source type and on a screen-size class. That class is read from the stored screen
 * width once and then kept in a static field for the rest of the process. A single special id is
 * swapped for a fixed replacement before any image or source address is built.
 */
package base.sys.config.api;

import android.net.Uri;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.sys.app.AppInfoUtils;
import base.sys.utils.LocaleUtils;

import com.lanvalix.model.pref.basic.DeviceInfoPref;

import core.common.log.Logger;

import java.util.List;
import java.util.Locale;

public class ApiImageConstants {
    // 缩略图
    static final String THUMBNAIL = "thumbnail";
    /**
     * UNKNOWN means the width has not been read yet; after the first getScreenType call this holds
     * LARGE, MID or SMALL and is never reset.
     */
    private static ScreenType cachedScreenType = ScreenType.UNKNOWN;

    enum ScreenType {
        LARGE,
        MID,
        SMALL,
        UNKNOWN
    }

    public static String prependGroup(String memberHomePath) {
        return ImagePathPrefix.GROUP + "/" + memberHomePath;
    }

    /**
     * Only an exact, case-insensitive match on the one listed id is replaced. Every other id, null
     * included, is returned unchanged.
     */
    private static String mapSpecialId(String objectId) {
        String mappedId = objectId;

        if ("486113335548764168".equalsIgnoreCase(objectId)) {
            mappedId = "30000";
        }

        return mappedId;
    }

    /**
     * Widths of 1440 and above give LARGE, 600 and below give SMALL, and anything between gives
     * MID. For example, 1080 gives MID and exactly 600 gives SMALL. Later width changes are
     * ignored because the first result is cached.
     */
    private static ScreenType getScreenType() {
        ScreenType screenType = ScreenType.MID;

        if (cachedScreenType != ScreenType.UNKNOWN) {
            screenType = cachedScreenType;
        } else {
            int screenWith = DeviceInfoPref.getScreenWidth();
            Logger.d("ImageType getImageScreenType screenWith:" + screenWith);
            if (screenWith >= 1440) {
                screenType = ScreenType.LARGE;
            } else if (screenWith <= 600) {
                screenType = ScreenType.SMALL;
            }
            cachedScreenType = screenType;
        }

        return screenType;
    }

    /**
     * 构造分享的图片地址
     */
    public static String buildShareUrl(long currentUid, String shareType) {
        // Locale.ENGLISH keeps the %d uid in ASCII digits whatever the device language is.
        return String.format(Locale.ENGLISH, "%s?uid=%d&lang=%s&share_type=%s&pkg=%s", ThirdPartyDomain.getH5ShareUrl(), currentUid, LocaleUtils.getCurrentLanguage(), shareType, AppInfoUtils.INSTANCE.getApplicationId());
    }

    /**
     * 构造图片地址
     */
    public static String buildImageUrl(String objectId, ImageSourceType sourceType) {
        // Empty ids return null instead of an address ending in a bare slash.
        if (ObjectUtils.isEmpty(objectId)) {
            return null;
        }
        String mappedId = mapSpecialId(objectId);
        String pathPrefix = selectPathPrefix(sourceType);

        return pathPrefix + "/" + mappedId;
    }

    /**
     * Starts from the MID prefix and only some type and screen pairs change it; unmatched or null
     * types keep MID. For example, CHAT_PIC on a 1080-wide screen (MID) gives LARGE, but on a
     * 600-wide screen (SMALL) it stays MID. AVATAR_MID on a LARGE screen stays MID, while on MID
     * or SMALL screens it drops to SMALL.
     */
    private static String selectPathPrefix(ImageSourceType sourceType) {
        String pathPrefix = ImagePathPrefix.MID;

        // Read before the branches, so the screen class is cached even when ORIGIN_IMAGE ignores
        // it.
        ScreenType screenType = getScreenType();

        if (ImageSourceType.ORIGIN_IMAGE == sourceType) {
            pathPrefix = ImagePathPrefix.ORIGIN;
        } else if (ImageSourceType.CHAT_PIC == sourceType) {
            if (ScreenType.LARGE == screenType || ScreenType.MID == screenType) {
                pathPrefix = ImagePathPrefix.LARGE;
            }
        } else if (ImageSourceType.AVATAR_LARGE == sourceType) {
            if (ScreenType.SMALL == screenType) {
                pathPrefix = ImagePathPrefix.SMALL;
            }
        } else if (ImageSourceType.MOMENT_MULTI == sourceType) {
            if (ScreenType.SMALL == screenType) {
                pathPrefix = ImagePathPrefix.SMALL;
            }
        } else if (ImageSourceType.AVATAR_MID == sourceType || ImageSourceType.AVATAR_MID_ORIGIN == sourceType) {
            if (ScreenType.MID == screenType || ScreenType.SMALL == screenType) {
                pathPrefix = ImagePathPrefix.SMALL;
            }
        } else if (ImageSourceType.MOMENT_SUMMARY == sourceType) {
            if (ScreenType.MID == screenType || ScreenType.SMALL == screenType) {
                pathPrefix = ImagePathPrefix.SMALL;
            }
        } else if (ImageSourceType.MOMENT_SINGLE == sourceType || ImageSourceType.AVATAR_SUPER_LARGE == sourceType) {
            if (ScreenType.LARGE == screenType || ScreenType.MID == screenType) {
                pathPrefix = ImagePathPrefix.LARGE;
            }
        } else if (ImageSourceType.AVATAR_SMALL == sourceType) {
            pathPrefix = ImagePathPrefix.SMALL;
        } else if(ImageSourceType.LIVE_COVER_MID == sourceType) {
            pathPrefix = ImagePathPrefix.MID;
        } else if(ImageSourceType.LIVE_COVER == sourceType) {
            pathPrefix = ImagePathPrefix.MID;
        }

        return pathPrefix;
    }

    /**
     * 判断是否为缩略图地址
     */
    public static boolean isThumbnail(String url) {
        boolean isThumbnail = false;

        if (!ObjectUtils.isEmpty(url)) {
            isThumbnail = url.contains(THUMBNAIL);
        }

        return isThumbnail;
    }

    /**
     * Always uses the ORIGIN prefix, whatever the screen size is.
     */
    public static String buildSourceUrl(String objectId) {
        String mappedId = mapSpecialId(objectId);
        return ImagePathPrefix.ORIGIN + "/" + mappedId;
    }

    /**
     * For a path such as /a/b/c.jpg the result is ORIGIN/c.jpg. Host, query and the earlier
     * segments are dropped, and an address with no path segments yields the bare ORIGIN prefix.
     */
    public static String replaceRemoteUrl(String imgRemoteUrl) {
        // 仅保留远程地址的最后一段路径
        Uri uri = Uri.parse(imgRemoteUrl);
        List<String> pathSegments = uri.getPathSegments();

        String url = ImagePathPrefix.ORIGIN;

        if (pathSegments.size() >= 1) {
            url = ImagePathPrefix.ORIGIN +  "/" + pathSegments.get(pathSegments.size() - 1);
        }

        Logger.d("ImageType replaceRemoteUrl:" + url);

        return url;
    }

    public static String prependHPath(String memberHomePath) {
        return ImagePathPrefix.H_GROUP + "/" + memberHomePath;
    }
}
