/*
 * Gets a position fix from the Google Play fused location client and reports it through
 * LocateApiResp. startLocate arms a 120-second timeout, then asks for the last known location, and
 * onComplete receives the answer. onComplete reports that location if one exists, then still
 * requests live updates with the shared REQUEST while the client is set. The first update batch
 * reaches onLocationResult, which reports success or failure and stops. A caller can therefore get
 * two successes: one from the last location and one from the first update. stopLocate removes
 * updates, cancels the timer and nulls both fields.
 */
package base.sys.location.api;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;

import base.common.utils.ObjectUtils;
import base.sys.app.AppInfoUtils;
import base.sys.location.service.LocLog;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import core.common.log.Logger;

import java.util.Timer;
import java.util.TimerTask;

// Google定位器
public class GoogleLocateFinder extends LocationCallback implements OnCompleteListener<Location> {
    /**
     * One request, built in the static block, shared by every instance.
     */
    private static final LocationRequest REQUEST;
    private Timer timer;
    private FusedLocationProviderClient mFusedLocationClient;

    public boolean isRunning() {
        return !ObjectUtils.isNull(mFusedLocationClient);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onComplete(@NonNull Task<Location> task) {
        boolean sent = false;
        try {
            // getResult throws if the task failed; the catch just logs that, leaving sent false,
            // and updates are still requested below.
            Object result = task.getResult();
            if (ObjectUtils.isNotNull(result)
                    && result instanceof Location) {
                Location location = task.getResult();
                if (ObjectUtils.isNotNull(location)) {
                    LocLog.d("Google onConnected getLastLocation");

                    LocateApiResp.sendLocateSucc(LocateApiType.Google, location.getLatitude(), location.getLongitude());
                    sent = true;
                }
            }
        } catch (Throwable t) {
            Logger.e(t);
        }

        // The client is null if the timeout or an earlier failure already ran stopLocate, so no
        // updates start after a stop.
        if (!ObjectUtils.isNull(mFusedLocationClient)) {
            try {
                // Looper.myLooper() is the thread that delivered this completion; update callbacks
                // are posted to it.
                mFusedLocationClient.requestLocationUpdates(REQUEST, this, Looper.myLooper());
            } catch (Throwable t) {
                Logger.e(t);

                stopLocate();

                // A failure is reported only when the last location did not already produce a
                // success.
                if (!sent) {
                    LocateApiResp.sendLocateFail(LocateApiType.Google, "Locate Google requestLocationUpdates failed");
                }
            }
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Location location = null;
        if (ObjectUtils.isNotNull(locationResult)) {
            // Takes the first non-null location in the batch; an empty batch or one with only
            // nulls reports failure.
            for (Location result : locationResult.getLocations()) {
                if (result != null) {
                    location = result;
                    break;
                }
            }
        }

        if (location != null) {
            LocLog.d("Google onConnected onLocationResult succ");

            LocateApiResp.sendLocateSucc(LocateApiType.Google, location.getLatitude(), location.getLongitude());
        } else {
            LocLog.d("Google onConnected onLocationChanged failed");

            LocateApiResp.sendLocateFail(LocateApiType.Google, "Locate Google onLocationChanged failed the location is null");
        }

        // One update is enough, so this stops after any result.
        stopLocate();
    }

    /*
    * 启动定位
    * 120s未定位成功 则失败
    * */
    @SuppressLint("MissingPermission")
    public void startLocate() {
        // Daemon timer; if no stop happens within 120000 ms, it stops the locate and reports a
        // timeout failure from the timer thread.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                stopLocate();

                LocateApiResp.sendLocateFail(LocateApiType.Google, "Locate Google timeout");
            }
        }, TIMEOUT);

        try {
            LocLog.d("Start Google");

            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(AppInfoUtils.getAppContext());
            // The answer arrives in onComplete, which then moves on to live updates.
            mFusedLocationClient.getLastLocation().addOnCompleteListener(this);
        } catch (Throwable t) {
            Logger.e(t);

            stopLocate();

            LocateApiResp.sendLocateFail(LocateApiType.Google, "Locate Google start failed");
        }
    }

    /*
    * 停止定位
    * */
    public void stopLocate() {
        LocLog.d("stopLocate Google");

        // Separate try/finally blocks make sure the timer is cancelled even if removing updates
        // throws, and both fields end null.
        try {
            if (!ObjectUtils.isNull(mFusedLocationClient)) {
                mFusedLocationClient.removeLocationUpdates(this);
            }
        } catch (Throwable t) {
            Logger.e(t);
        } finally {
            mFusedLocationClient = null;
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

    // 需在2分钟内回调定位成功，否则调用失败回调
    private static final int TIMEOUT = 120 * 1000;
    // 每60分钟更新一次
    private static final int UPDATE_INTERVAL_LATEST = 3600000;
    // 1分钟内最快间隔
    private static final int FASTEST_UPDATE_INTERVAL_LATEST = 60000;

    static {
        // Runs once at class load, before any instance can use REQUEST.
        REQUEST = LocationRequest.create();
        // 每60分钟更新一次
        REQUEST.setInterval(UPDATE_INTERVAL_LATEST);
        // 1分钟内最快间隔
        REQUEST.setFastestInterval(FASTEST_UPDATE_INTERVAL_LATEST);
        // Balanced power accuracy is used for every request this class makes.
        REQUEST.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }
}
