/*
 * Provides the same rationale dialog as the framework variant, built on AndroidX
 * AppCompatDialogFragment and returning a support dialog from DialogParams. Arguments travel
 * through a DialogParams bundle, callbacks come from the parent fragment or host context at attach
 * time, and onDetach drops them.
 */
package library.easypermission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class RationaleDialogFragmentCompat extends AppCompatDialogFragment {
    private PermissionHelper.PermissionCallback permissionCallback;
    private PermissionHelper.RationaleCallback rationaleCallback;

    /**
     * Takes the cancel text as its first parameter, unlike the framework variant, and passes the
     * three strings to DialogParams in the order message, done text, cancel text.
     */
    public static RationaleDialogFragmentCompat newInstance(@NonNull String buttonCancelText, @NonNull String rationaleMessage, @NonNull String buttonDoneText, @StyleRes int theme, int requestCodePermissions, @NonNull String[] permissionListWithoutRationale) {
        RationaleDialogFragmentCompat dialogFragment = new RationaleDialogFragmentCompat();
        Bundle bundle = (new DialogParams(rationaleMessage, buttonDoneText, buttonCancelText, theme, requestCodePermissions, permissionListWithoutRationale)).toBundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * The AndroidX FragmentManager provides isStateSaved on every API level, so no version check
     * or own flag is needed. Calling show after state is saved would fail the commit with an
     * IllegalStateException.
     */
    public void showIfAllowed(FragmentManager manager, String tag) {
        if(manager.isStateSaved()) return;
        this.show(manager, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = this.getParentFragment();
        if(parentFragment != null) {
            if(parentFragment instanceof PermissionHelper.PermissionCallback) {
                this.permissionCallback = (PermissionHelper.PermissionCallback)parentFragment;
            }

            if(this.getParentFragment() instanceof PermissionHelper.RationaleCallback) {
                this.rationaleCallback = (PermissionHelper.RationaleCallback)parentFragment;
            }
        }

        // Runs after the parent-fragment checks, so a host context that implements a callback
        // replaces one taken from the parent.
        if(context instanceof PermissionHelper.PermissionCallback) {
            this.permissionCallback = (PermissionHelper.PermissionCallback)context;
        }

        if(context instanceof PermissionHelper.RationaleCallback) {
            this.rationaleCallback = (PermissionHelper.RationaleCallback)context;
        }

    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // With cancelation disabled, neither back presses nor outside touches dismiss the dialog.
        this.setCancelable(false);
        DialogParams params = new DialogParams(this.getArguments());
        DialogClickListener listener = new DialogClickListener(this, params, this.permissionCallback, this.rationaleCallback);
        // Uses getContext rather than the activity, and asks DialogParams for the support dialog
        // type that matches AppCompat.
        return params.createSupportDialog(this.getContext(), listener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.permissionCallback = null;
        this.rationaleCallback = null;
    }
}
