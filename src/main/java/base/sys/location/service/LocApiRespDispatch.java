/*
 * Handles one result from a location provider when run, updating LocateManager's cached provider
 * type and location, then notifying LocateManager that locating has ended. A success is accepted
 * only if its provider type ranks high enough against the cached one. A failure falls back to the
 * cached location, then to the stored one, and may ask the server for a location history. Whatever
 * location is chosen, possibly null, is passed to dispatchLocResp.
 */
package base.sys.location.service;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.service.ApiSettingService;
import base.sys.location.api.LocateApiResp;
import base.sys.location.api.LocateApiType;
import base.sys.location.data.LocateMkv;
import base.sys.location.data.LocationVO;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import core.common.log.Logger;

public class LocApiRespDispatch implements Runnable{
    private LocateApiResp locateResponse;

    public LocApiRespDispatch(LocateApiResp locateResponse) {
        this.locateResponse = locateResponse;
    }

    /**
     * A Google result is always accepted, and a Baidu result is accepted unless the cached type is
     * Google. An Android result is accepted only when the cached type is already Android. For
     * example, with Google cached, a Baidu result changes nothing and the earlier Google location
     * stays in cacheLocationVO.
     */
    private void changeLocateApiType(LocateApiResp value) {
        boolean changeType = false;
        if (LocateApiType.Android == value.locateApiType) {
            if (value.locateApiType == LocateManager.INSTANCE.cachelocateApiType) {
                LocateManager.INSTANCE.cachelocateApiType = value.locateApiType;
                changeType = true;
                LocLog.d("Locate:changeLocateApiType update use android");
            }
        } else if (LocateApiType.Baidu == value.locateApiType) {
            if (LocateApiType.Google != LocateManager.INSTANCE.cachelocateApiType) {
                LocateManager.INSTANCE.cachelocateApiType = value.locateApiType;
                changeType = true;
                LocLog.d("Locate:changeLocateApiType update use baidu overlap android");
            }
        } else if (LocateApiType.Google == value.locateApiType) {
            LocateManager.INSTANCE.cachelocateApiType = value.locateApiType;
            changeType = true;
            LocLog.d("Locate:changeLocateApiType update use google");
        }

        if (changeType) {
            LocLog.d("Locate:changeLocateApiType change:" + value.locateApiType + "");
            final LocationVO locationVO = new LocationVO();
            locationVO.setLatitude(value.latitude);
            locationVO.setLongitude(value.longitude);
            // A failure to set the source is logged, and the location is still cached and posted.
            try {
                locationVO.setSource(value.locateApiType.value());
            } catch (Throwable error) {
                Logger.e(error);
            }
            LocateManager.INSTANCE.cacheLocationVO=locationVO;
            LocateManager.INSTANCE.updateLocalLocationAndPost(locationVO);
        }
    }

    /**
     * 定位回调
     */
    private void onLocateResponse() {
        LocationVO storeLocation;
        if (locateResponse.flag) { //定位成功
            LocLog.d("Locate:onLocateResponse success:" + locateResponse.locateApiType + ",lat:" + locateResponse.latitude + ",lng:" + locateResponse.longitude);
            changeLocateApiType(locateResponse);
            // If the result was not accepted, this is the previously cached location, which may be
            // null.
            storeLocation = LocateManager.INSTANCE.cacheLocationVO;
        } else { //定位失败
            LocLog.d("Locate:onLocateResponse failed:" + locateResponse.locateApiType + ",error:" + locateResponse.errorInfo);
            if (!ObjectUtils.isNull(LocateManager.INSTANCE.cacheLocationVO)) { //当前一次定位成功使用
                storeLocation = LocateManager.INSTANCE.cacheLocationVO;
            } else{
                //读取上一次定位成功结果使用
                storeLocation = LocateMkv.getMyLocation("locationService cacheLocationVO is null");
                // A fallback is posted or requested only when the finder is not running. Otherwise
                // this response just reports the stored location to dispatchLocResp.
                if (!LocateManager.INSTANCE.meetsLocateFinder.isRunning()){
                    if (!ObjectUtils.isNull(storeLocation)) {
                        try {
                            // The stored location is marked with the FAIL_HISTORY source before it
                            // is posted.
                            storeLocation.setSource(LocateApiType.FAIL_HISTORY.value());
                        } catch (Throwable error) {
                            Logger.e(error);
                        }
                        LocLog.d("Locate:onLocateResponse failed:" + locateResponse.locateApiType + "updateLocalLocationAndPost use history");
                        LocateManager.INSTANCE.updateLocalLocationAndPost(storeLocation);
                    } else {
                        LocLog.d("Locate:onLocateResponse failed:" + locateResponse.locateApiType + ",get history record");
                        ApiSettingService.getLocateHistory(LocationService.class.getName(), ProfileSourceHelper.getProfileSource());
                    }
                }
            }
        }
        //通知定位结束
        LocateManager.INSTANCE.dispatchLocResp(storeLocation, true);
    }

    @Override
    public void run() {
        if (ObjectUtils.isNull(locateResponse)) {
            return;
        }
        onLocateResponse();
    }
}
