/*
 * Delivers one location result to the pending LocationRequests held by LocateManager. It posts a
 * LocationResponse for each on the event bus and removes the answered requests from the shared
 * set.
 */
package base.sys.location.service;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.service.ApiSettingService;
import base.sys.location.data.LocationVO;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import java.util.HashSet;

import libx.android.common.NetStatKt;

public class LocRespDispatch implements Runnable {
    private boolean isGet;
    private LocationVO responseLocationVO;

    public LocRespDispatch(LocationVO responseLocationVO, boolean isGet) {
        this.isGet = isGet;
        this.responseLocationVO = responseLocationVO;
    }


    private synchronized void dispatchLocationResponse(LocationVO locationVO, boolean isGet) {
        LocLog.d("Locate:dispatchLocationResponse isGet:" + isGet);
        // Iterating over a copy lets answered requests be collected and removed from the shared
        // set afterwards.
        HashSet<LocationRequest> locationRequests = new HashSet<>(LocateManager.INSTANCE.locationRequests);
        HashSet<LocationRequest> removeItems = new HashSet<>();
        boolean loadHistory = false;
        for (LocationRequest locationRequest : locationRequests) {
            if (!ObjectUtils.isNull(locationVO)) {
                // Each requester gets its own LocationVO, with only latitude and longitude copied.
                LocationVO newLocationVO = new LocationVO();
                newLocationVO.setLatitude(locationVO.getLatitude());
                newLocationVO.setLongitude(locationVO.getLongitude());
                EventBus.post(new LocationResponse(locationRequest.requester, true, newLocationVO));
                removeItems.add(locationRequest);
            } else {
                // With no location, requests fail at once when isGet is false or the device is
                // offline.
                if (!isGet) {
                    EventBus.post(new LocationResponse(locationRequest.requester, false, null));
                    removeItems.add(locationRequest);
                } else if (!NetStatKt.isConnected()) {
                    EventBus.post(new LocationResponse(locationRequest.requester, false, null));
                    removeItems.add(locationRequest);
                } else {
                    // wait for the running finder, otherwise fall back to the location history
                    loadHistory = !LocateManager.INSTANCE.meetsLocateFinder.isRunning();
                    // The remaining requests stay pending for a later result. History is requested
                    // below only when the finder is not running.
                    break;
                }
            }
        }
        if (isGet && loadHistory){
            ApiSettingService.getLocateHistory("ON_LOCATE_LOCALE_HISTORY", ProfileSourceHelper.getProfileSource());
        }
        LocateManager.INSTANCE.locationRequests.removeAll(removeItems);
    }

    @Override
    public void run() {
        dispatchLocationResponse(responseLocationVO, isGet);
    }
}
