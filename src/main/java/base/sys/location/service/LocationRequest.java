package base.sys.location.service;

/** A request for the location, answered with a LocationResponse for the requester. */
public class LocationRequest {
    public final Object requester;

    public LocationRequest(Object requester) {
        this.requester = requester;
    }
}
