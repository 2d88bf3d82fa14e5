/*
 * Runs as a started, unbound service that does the location work for requests sent by
 * LocateReqManager. onCreate starts locating and onDestroy stops it. Each non-null start intent
 * forwards its "lastUpdate" force flag to LocateManager.dispatchApiLocReq, and a static event
 * subscriber hands locate API results to LocateHistoryUtils.
 */
package base.sys.location.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.LocationLocateGetHandler;

import com.lanvalix.event.bus.EventBus;

import event.bus.annotation.EventSubscribe;

public class LocationService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service is reached only through
		// startService.
		return null;
	}

	@EventSubscribe
	public static void onLocationLocateGetResult(LocationLocateGetHandler.Result result) {
		LocateHistoryUtils.onLocationLocateGetResult(result);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LocateManager.INSTANCE.initLocate();
		EventBus.register(this);
	}

	@Override
	public void onDestroy() {
		LocateManager.INSTANCE.stopLocate();
		EventBus.unregister(this);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!ObjectUtils.isNull(intent)) {
			// Registration is repeated on every start. A null intent skips both registration and
			// dispatch.
			EventBus.register(this);
			boolean isForce = intent.getBooleanExtra("lastUpdate", false);
			LocateManager.INSTANCE.dispatchApiLocReq(isForce);
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
