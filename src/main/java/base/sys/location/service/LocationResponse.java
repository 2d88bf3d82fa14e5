package base.sys.location.service;

import base.sys.location.data.LocationVO;

/** The answer to a LocationRequest: with flag, the location; without, none could be had. */
public class LocationResponse {
    public final Object requester;
    public final boolean flag;
    public final LocationVO locationVO;

    public LocationResponse(Object requester, boolean flag, LocationVO locationVO) {
        this.requester = requester;
        this.flag = flag;
        this.locationVO = locationVO;
    }
}
