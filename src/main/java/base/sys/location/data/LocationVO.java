package base.sys.location.data;

import java.io.Serializable;

/** A position: latitude and longitude in degrees. */
public class LocationVO implements Serializable {
    private final double latitude;
    private final double longitude;

    public LocationVO(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
