/*
 * Drives a flexible Google Play in-app update for one activity. The constructor registers this
 * object for install-state callbacks and starts the flow when Play reports an update that allows
 * the flexible type. resume() is for returning to the activity, and release() must be called when
 * the activity is done, to undo the registration. Download progress reaches the ProgressListener
 * as a percentage, and a finished download is installed from both the state callback and resume().
 */
package base.biz.apk;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import core.common.log.Logger;

/**
 * Google Play's in-app update: a flexible update downloads in the background, its progress goes to
 * the listener, and the update installs once downloaded. The flow's result comes back to the
 * activity's onActivityResult with {@link #REQUEST_CODE}.
 */
public class InAppUpdateManager implements InstallStateUpdatedListener {

    /**
     * Passed to startUpdateFlowForResult, so the activity can tell this flow's result apart in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 9001;

    public interface ProgressListener {
        void onProgress(Integer progress);
    }

    private final Activity activity;
    private final ProgressListener listener;
    private final AppUpdateManager manager;

    public InAppUpdateManager(Activity activity, ProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
        manager = AppUpdateManagerFactory.create(activity);
        // Registered before the check below, so state changes of a flow started there reach
        // onStateUpdate.
        manager.registerListener(this);
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                startFlow(info);
            }
        });
    }

    /** A download finished while away is installed; a flow the user left is shown again. */
    public void resume() {
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                manager.completeUpdate();
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startFlow(info);
            }
        });
    }

    public void release() {
        manager.unregisterListener(this);
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // The total can be zero before the download size is known, and the check keeps the
        // division from failing. Example: 5,000,000 of 20,000,000 bytes gives 500,000,000 /
        // 20,000,000 = 25.
        if (state.installStatus() == InstallStatus.DOWNLOADING && state.totalBytesToDownload() > 0) {
            listener.onProgress((int) (state.bytesDownloaded() * 100 / state.totalBytesToDownload()));
        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
            listener.onProgress(100);
            manager.completeUpdate();
        }
    }

    private void startFlow(AppUpdateInfo info) {
        try {
            // A failure to send the intent is only logged; no flow starts and the listener hears
            // nothing.
            manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            Logger.e("InAppUpdateManager", e);
        }
    }
}
