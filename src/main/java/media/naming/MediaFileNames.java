/*
 * Builds upload file names from the current user id, a dash, an MD5 string of the current time in
 * milliseconds, and then .jpg or .mp4. Two calls for the same user within one millisecond give the
 * same name.
 */
package media.naming;

import libx.android.common.MD5Kt;

import com.biz.user.data.service.UserSessionService;

public class MediaFileNames {

    public static String newImageFileName() {
        return buildFileName(String.valueOf(UserSessionService.getUserId()), ".jpg");
    }

    private static String buildFileName(String uploaderId, String fileSuffix) {
        return uploaderId + "-" + MD5Kt.md5String(String.valueOf(System.currentTimeMillis())) + fileSuffix;
    }

    public static String newVideoFileName() {
        return buildFileName(String.valueOf(UserSessionService.getUserId()), ".mp4");
    }
}
