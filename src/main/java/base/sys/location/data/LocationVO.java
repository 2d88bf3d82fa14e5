package base.sys.location.data;

import java.io.Serializable;

/**
 * A position: latitude and longitude in degrees, which finder gave it (LocateApiType's value) and
 * when it was last updated (ms).
 */
public class LocationVO implements Serializable {
    private double latitude;
    private double longitude;
    private int source;
    private long lastUpdate;

    public LocationVO() {
    }

    public LocationVO(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
