/*
 * Gets one position fix from the platform network provider and reports it through LocateApiResp.
 * startLocate arms a 45-second timeout, then uses the last known network location if there is one;
 * otherwise it registers this object for updates. The first result, timeout or error calls
 * stopLocate. That removes the listener, cancels the timer and nulls both fields, so isRunning
 * turns false.
 */
package base.sys.location.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import base.common.utils.ObjectUtils;
import base.sys.app.AppInfoUtils;

import core.common.log.Logger;

import java.util.Timer;
import java.util.TimerTask;

// Android定位器
public class AndroidLocateFinder implements LocationListener {
    private Timer timer;
    /**
     * Non-null only while a locate is in progress; isRunning relies on this.
     */
    private LocationManager locationManager;

    public boolean isRunning() {
        return !ObjectUtils.isNull(locationManager);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix is not reported as a success, but the run still stops.
        if (!ObjectUtils.isNull(location)) {
            LocateApiResp.sendLocateSucc(LocateApiType.Android, location.getLatitude(), location.getLongitude());
        }
        stopLocate();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /*
    * 启动定位
    * 45s未定位成功 则失败
    * */
    @SuppressLint("MissingPermission")
    public void startLocate() {
        // A daemon timer; its task runs on the timer's own thread and reports failure only if
        // stopLocate has not cancelled it first.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                stopLocate();

                LocateApiResp.sendLocateFail(LocateApiType.Android, "Locate Android timeout");
            }
        }, TIMEOUT);

        try {
            Logger.d("Locate:Start Android");

            locationManager = (LocationManager) AppInfoUtils.getAppContext().getSystemService(Context.LOCATION_SERVICE);


            // A cached network fix answers at once without waiting for new updates.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                // Minimum time and distance of 0 ask for the first update as soon as one is
                // available.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            } else {
                LocateApiResp.sendLocateSucc(LocateApiType.Android, location.getLatitude(), location.getLongitude());

                stopLocate();
            }
        } catch (Throwable t) {
            Logger.e(t);

            stopLocate();

            LocateApiResp.sendLocateFail(LocateApiType.Android, "Locate Android error");
        }
    }

    /*
    * 停止定位
    * */
    public void stopLocate() {
        Logger.d("Locate:stopLocate Android");

        // Each release has its own try/finally, so a failing removeUpdates still lets the timer be
        // cancelled, and both fields end null. Repeated calls are therefore harmless.
        try {
            if (!ObjectUtils.isNull(locationManager)) {
                locationManager.removeUpdates(this);
            }
        } catch (Throwable t) {
            Logger.e(t);
        } finally {
            locationManager = null;
        }

        try {
            if (!ObjectUtils.isNull(timer)) {
                timer.cancel();
            }
        } catch (Throwable t) {
            Logger.e(t);
        } finally {
            timer = null;
        }
    }

    // 超时时间
    private static final int TIMEOUT = 45 * 1000;
}
