/*
 * Shows a non-cancelable permission rationale dialog on the framework fragment API. newInstance
 * packs the message, button texts, theme, request code and permission list into arguments through
 * DialogParams. onAttach picks up callbacks from the parent fragment or host context, and
 * onCreateDialog reads the arguments back and builds the dialog with a DialogClickListener
 * carrying those callbacks. Showing is skipped once instance state has been saved, and onDetach
 * clears the callbacks.
 */
package library.easypermission;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class RationaleDialogFragment extends DialogFragment {
    private PermissionHelper.PermissionCallback permissionCallback;
    private PermissionHelper.RationaleCallback rationaleCallback;
    /**
     * Set in onSaveInstanceState and never reset, so after the first save this instance refuses to
     * show. Below API 26 it is the only check, because FragmentManager.isStateSaved does not exist
     * there.
     */
    private boolean stateSaved = false;

    public static RationaleDialogFragment newInstance(@NonNull String rationaleMessage, @NonNull String buttonDoneText, @NonNull String buttonCancelText, @StyleRes int theme, int requestCodePermissions, @NonNull String[] permissionListWithoutRationale) {
        RationaleDialogFragment dialogFragment = new RationaleDialogFragment();
        Bundle bundle = (new DialogParams(rationaleMessage, buttonDoneText, buttonCancelText, theme, requestCodePermissions, permissionListWithoutRationale)).toBundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void showIfAllowed(FragmentManager fragmentManager, String tag) {
        // Prevent showing when state is already saved
        if(Build.VERSION.SDK_INT >= 26 && fragmentManager.isStateSaved()) return;
        // Prevent showing when state is already saved
        if(this.stateSaved) return;
        // Show dialog
        this.show(fragmentManager, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getParentFragment is available on framework fragments only from API 17, so nested hosts
        // are ignored on older devices.
        if(Build.VERSION.SDK_INT >= 17) {
            Fragment parentFragment = this.getParentFragment();
            if(parentFragment != null) {
                if(parentFragment instanceof PermissionHelper.PermissionCallback) {
                    this.permissionCallback = (PermissionHelper.PermissionCallback)parentFragment;
                }

                if(this.getParentFragment() instanceof PermissionHelper.RationaleCallback) {
                    this.rationaleCallback = (PermissionHelper.RationaleCallback)parentFragment;
                }
            }
        }

        // These checks run after the parent checks, so when both the parent fragment and the
        // context implement a callback, the context wins.
        if(context instanceof PermissionHelper.PermissionCallback) {
            this.permissionCallback = (PermissionHelper.PermissionCallback)context;
        }

        if(context instanceof PermissionHelper.RationaleCallback) {
            this.rationaleCallback = (PermissionHelper.RationaleCallback)context;
        }

    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches will not dismiss the dialog; only its buttons can close
        // it.
        this.setCancelable(false);
        DialogParams params = new DialogParams(this.getArguments());
        // The callbacks are read at this point, and onAttach always runs before onCreateDialog, so
        // they are already set when the dialog is built.
        DialogClickListener listener = new DialogClickListener(this, params, this.permissionCallback, this.rationaleCallback);
        return params.createFrameworkDialog(this.getActivity(), listener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.permissionCallback = null;
        this.rationaleCallback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        this.stateSaved = true;
        super.onSaveInstanceState(outState);
    }
}
