package base.sys.location.service;

import java.util.Locale;

public class LocationHelper {

    /** A distance in kilometres as users read it: metres below 1 km ("350m"), else "2.4km". */
    public static String readableDistance(double km) {
        if (km < 1) {
            return String.format(Locale.ENGLISH, "%dm", Math.max(1, Math.round(km * 1000)));
        }
        return String.format(Locale.ENGLISH, "%.1fkm", km);
    }
}
