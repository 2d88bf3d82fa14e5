/*
 * Persists location data in a key-value store named "LocateMkv" through one static instance: the
 * user's address text, a refresh timestamp, a locked location and the last known location. Both
 * locations are read lazily. The first read parses the stored coordinate strings into a LocationVO
 * and caches it in a static field, and each setter writes the store and the cache together.
 * getMyLocation prefers the locked location, so while the lock feature is enabled and a lock is
 * stored, the last known location is hidden.
 */
package base.sys.location.data;

import base.sys.location.service.LocLog;

import com.lanvalix.data.store.common.FeatureSwitch;

import core.util.log.DebugLog;

import kotlin.text.StringsKt;

import libx.android.kvdb.mmkv.BaseMkv;

public final class LocateMkv extends BaseMkv {
    public static final LocateMkv INSTANCE;

    private static final String LOCKED_LOCATE = "LOCKED_LOCATE";
    private static final String LOCKED_LOCATE_LONGITUDE = "LOCKED_LOCATE_LONGITUDE";
    private static final String LOCKED_LOCATE_LATITUDE = "LOCKED_LOCATE_LATITUDE";

    private static final String TAG_LONGITUDE = "TAG_LONGITUDE";
    private static final String TAG_LATITUDE = "TAG_LATITUDE";
    private static final String TAG_LOCATE_REFRESH = "TAG_LOCATE_REFRESH";
    private static final String USER_ADDRESS = "USER_ADDRESS";
    private static final String USER_ADDRESS_DETAIL = "USER_ADDRESS_DETAIL";

    /**
     * Static caches in front of the store. Null means not loaded yet or nothing usable stored, so
     * the next read tries the store again.
     */
    private static LocationVO myLocation;
    private static LocationVO lockedLocationCache;
    private LocateMkv() {
        super("LocateMkv");
    }
    static {
        INSTANCE = new LocateMkv();
    }

    /**
     * Null is stored as the empty string, which getAddress also returns when nothing was saved, so
     * callers cannot tell the two apart.
     */
    public static void saveAddress(String s) {
        if (s == null) {
            s = "";
        }
        INSTANCE.put(USER_ADDRESS, s);
    }

    public static void saveAddressDetail(String s) {
        if (s == null) {
            s = "";
        }
        INSTANCE.put(USER_ADDRESS_DETAIL, s);
    }

    public static String getAddress() {
        return INSTANCE.getString(USER_ADDRESS, "");
    }

    public static String getAddressDetail() {
        return INSTANCE.getString(USER_ADDRESS_DETAIL, "");
    }

    /**
     * True when more than 240,000 ms (four minutes) have passed since saveLocateRefreshTs. For
     * example, saved at 1,000,000 and now 1,250,000 gives 250,000 > 240,000, so true. With no
     * timestamp saved, the default 0 makes it true.
     */
    public static boolean isOverRefreshLocationTime() {
        long tag = INSTANCE.getLong(TAG_LOCATE_REFRESH, 0L);
        return (System.currentTimeMillis() - tag) > 240 * 1000;
    }

    public static void saveLocateRefreshTs() {
        INSTANCE.put(TAG_LOCATE_REFRESH, System.currentTimeMillis());
    }

    public static LocationVO getLockedLocate() {
        // With the feature switch off this returns null even if a lock is stored, and the cache is
        // left untouched.
        if (!FeatureSwitch.isLockLocateEnabled()) {
            return null;
        }

        // The store is read only while the cache is empty. A blank or unparsable coordinate leaves
        // the cache null and the parse error is logged.
        if (lockedLocationCache == null) {
            if (INSTANCE.getBoolean(LOCKED_LOCATE, false)) {
                String lon = INSTANCE.getString(LOCKED_LOCATE_LONGITUDE, "");
                String lat = INSTANCE.getString(LOCKED_LOCATE_LATITUDE, "");
                boolean lonEmpty = lon == null || StringsKt.isBlank(lon);
                boolean latEmpty = lat == null || StringsKt.isBlank(lat);
                if (!lonEmpty && !latEmpty) {
                    try {
                        lockedLocationCache = new LocationVO(Double.parseDouble(lat), Double.parseDouble(lon));
                    } catch (Exception ex) {
                        LocLog.e(ex);
                    }
                }
            } else {
                lockedLocationCache = null;
            }
        }

        return lockedLocationCache;
    }

    public static void setLockedLocate(LocationVO locationVO) {
        if (locationVO == null) {
            return;
        }

        INSTANCE.put(LOCKED_LOCATE_LONGITUDE, String.valueOf(locationVO.getLongitude()));
        INSTANCE.put(LOCKED_LOCATE_LATITUDE, String.valueOf(locationVO.getLatitude()));
        INSTANCE.put(LOCKED_LOCATE, true);
        // Setting the cache here lets the next getLockedLocate return this object without parsing
        // the strings.
        lockedLocationCache = locationVO;
    }

    public static void resetLockedLocate() {
        lockedLocationCache = null;
        // Only the flag is cleared. The stored coordinates remain but are ignored until
        // setLockedLocate writes new ones.
        INSTANCE.put(LOCKED_LOCATE, false);
    }

    public static LocationVO getMyLocation(String from) {
        LocationVO lockLocationVO = getLockedLocate();
        if (lockLocationVO != null) {
            return lockLocationVO;
        }

        DebugLog.log("LocationMkv getMyLocation:" + from);
        if (myLocation == null) {
            String lon = INSTANCE.getString(TAG_LONGITUDE, "");
            String lat = INSTANCE.getString(TAG_LATITUDE, "");
            if (!StringsKt.isBlank(lon) && !StringsKt.isBlank(lat)) {
                try {
                    myLocation = new LocationVO(Double.parseDouble(lat), Double.parseDouble(lon));
                } catch (Exception ex) {
                    LocLog.e(ex);
                }
            }
        }
        return myLocation;
    }

    public static void setMyLocation(LocationVO locationVO) {
        if (locationVO != null) {
            myLocation = locationVO;
            INSTANCE.put(TAG_LONGITUDE, String.valueOf(locationVO.getLongitude()));
            INSTANCE.put(TAG_LATITUDE, String.valueOf(locationVO.getLatitude()));
        }
    }
}
