/*
 * Queues location update requests and starts LocationService to act on them, optionally returning
 * the cached location first. Every public entry ends in sendRequestLocation(sender, isForce),
 * which adds a LocationRequest tagged with the sender to LocateManager's request list and then
 * starts the service with the force flag.
 */
package base.sys.location.service;

import android.content.Intent;

import base.common.utils.ObjectUtils;
import base.sys.app.AppInfoUtils;
import base.sys.location.data.LocateMkv;
import base.sys.location.data.LocationVO;

import libx.android.common.ServiceManagerKt;

public class LocateReqManager {
	private static final String DEFAULT_SENDER = "DEFAULT_SENDER";



	/**
	 * Returns the location cached in LocateMkv, which may be null. When a cached value exists, the
	 * refresh is sent under the default sender, so the caller's requestLocation tag is queued only
	 * when nothing is cached.
	 */
	static LocationVO fetchLocationAndUpdate(Object requestLocation) {
		LocationVO location = LocateMkv.getMyLocation("fetchLocationAndUpdate");
		if (!ObjectUtils.isNull(location)) {
			LocLog.d("fetchLocation updateLocation 尝试更新地理位置");
			sendRequestLocation(DEFAULT_SENDER);
		} else {
			LocLog.d("fetchLocation requestLocation:" + requestLocation);
			sendRequestLocation(requestLocation);
		}

		return location;
	}

	public static void forceUpdateLocate() {
		LocLog.d("forceUpdateLocate");
		sendRequestLocation(DEFAULT_SENDER, true);
	}

	/**
	 * 地理位置更新请求
	 */
	public static void sendRequestLocation(Object requestLocation) {
		LocLog.d("sendRequestLocation:" + requestLocation);
		sendRequestLocation(requestLocation, false);
	}

	public static void updateRequestLocation() {
		LocLog.d("updateRequestLocation");
		sendRequestLocation(DEFAULT_SENDER);
	}

	/**
	 * isForce => false, 更新位置信息
	 * isForce => true, 强制更新位置信息
	 */

	static void sendRequestLocation(Object sender, boolean isForce) {
		LocLog.d("sendRequestLocation:" + sender + ",isForce:" + isForce);
		LocateManager.INSTANCE.locationRequests.add(new LocationRequest(sender));
		Intent intent = new Intent(AppInfoUtils.getAppContext(), LocationService.class);
		// The force flag travels under the key "lastUpdate", which LocationService.onStartCommand
		// reads back with a default of false.
		intent.putExtra("lastUpdate", isForce);
		ServiceManagerKt.startService(AppInfoUtils.getAppContext(), intent);
	}

	/**
	 * 获取用户地理位置信息
	 * 同时发起地理位置更新
	 */
	public static LocationVO fetchLocationAndUpdate() {
		LocLog.d("fetchLocation 获取地理位置,同时发起地理位置更新");
		return fetchLocationAndUpdate(DEFAULT_SENDER);
	}


}
