package base.sys.location.service;

import base.okhttp.api.secure.biz.handler.LocationLocateGetHandler;
import base.sys.location.data.LocateMkv;

/**
 * The location the server last had for the user, asked for when locating failed: it answers the
 * waiting requests (with none when the server has none).
 */
public class LocateHistoryUtils {
    static final String SENDER = "ON_LOCATE_LOCALE_HISTORY";

    public static void onLocationLocateGetResult(LocationLocateGetHandler.Result result) {
        if (!result.isSenderEqualTo(SENDER) && !result.isSenderEqualTo(LocationService.class.getName())) {
            return;
        }
        if (result.getFlag() && result.getLoc() != null) {
            LocateMkv.setMyLocation(result.getLoc());
        }
        LocateManager.INSTANCE.dispatchLocResp(result.getLoc(), false);
    }
}
