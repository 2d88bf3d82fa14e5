package base.sys.location.service;

import base.sys.location.data.LocationVO;

/** The stored location's checks. */
public class LocaleLocateUtils {

    /** The default point (0, 0) that stands where no fix was had: no place to look up. */
    public static boolean isDefaultLocateLocation(LocationVO location) {
        return location != null && location.getLatitude() == 0d && location.getLongitude() == 0d;
    }
}
