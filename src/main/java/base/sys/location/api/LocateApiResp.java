/*
 * Carries one finder's result, built only through the two static senders, and posts it to the main
 * looper. There LocApiRespDispatch handles it.
 */
package base.sys.location.api;

import android.os.Handler;
import android.os.Looper;

import base.sys.location.service.LocApiRespDispatch;

/**
 * A finder's answer: a fix or why there is none. It is handled on the main thread, whichever
 * thread the finder answers on.
 */
public class LocateApiResp {
    /**
     * When flag is false, latitude and longitude are 0 and errorInfo holds the reason. On a fix,
     * errorInfo is null.
     */
    public final boolean flag;
    public final LocateApiType locateApiType;
    public final double latitude;
    public final double longitude;
    public final String errorInfo;

    private LocateApiResp(boolean flag, LocateApiType locateApiType, double latitude, double longitude, String errorInfo) {
        this.flag = flag;
        this.locateApiType = locateApiType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorInfo = errorInfo;
    }

    public static void sendLocateSucc(LocateApiType locateApiType, double latitude, double longitude) {
        send(new LocateApiResp(true, locateApiType, latitude, longitude, null));
    }

    public static void sendLocateFail(LocateApiType locateApiType, String errorInfo) {
        send(new LocateApiResp(false, locateApiType, 0, 0, errorInfo));
    }

    private static void send(LocateApiResp resp) {
        // Posting instead of calling moves the dispatch from the finder's thread onto the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new LocApiRespDispatch(resp));
    }
}
