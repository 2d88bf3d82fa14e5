/*
 * Builds a camera-permission prompt as a DialogFragment. createDialog makes the wrapper and its
 * single fragment, setCancelable passes through to that fragment, and show adds it under TAG. The
 * positive button asks the hosting activity for the CAMERA permission, so the result reaches that
 * activity with request code 11. The negative button only closes the dialog.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalmerio.android.R;

/**
 * Asked before going live when the camera can't open yet: it asks for the camera. Built as
 * createDialog(fragmentManager).setCancelable(..).show().
 */
public class PrepareLiveDialog {
    static final String TAG = "PrepareLiveDialog";
    /**
     * Request code that the activity's permission result comes back with.
     */
    static final int REQUEST_CAMERA = 11;

    private final FragmentManager fragmentManager;
    /**
     * Created once per wrapper, so setCancelable and show act on the same fragment.
     */
    private final CameraDialogFragment fragment = new CameraDialogFragment();

    private PrepareLiveDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static PrepareLiveDialog createDialog(FragmentManager fragmentManager) {
        return new PrepareLiveDialog(fragmentManager);
    }

    public PrepareLiveDialog setCancelable(boolean cancelable) {
        fragment.setCancelable(cancelable);
        return this;
    }

    public void show() {
        fragment.show(fragmentManager, TAG);
    }

    /**
     * Public and static so the fragment manager can rebuild it after recreation without an outer
     * instance.
     */
    public static class CameraDialogFragment extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.prepare_live_camera)
                    .setPositiveButton(R.string.prepare_live_allow, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // requireActivity throws if the fragment is not attached at the time
                            // of the click.
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                        }
                    })
                    .setNegativeButton(R.string.global_cancel, null)
                    .create();
        }
    }
}
