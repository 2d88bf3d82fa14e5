/*
 * Routes show and dismiss through the parent's internal helpers with a retain flag, and ties the
 * dialog to the fragment's hidden state. show, dismiss and dialog-driven dismissals pass true,
 * while dismissNoRetains passes false. Hiding the fragment dismisses the dialog, showing it again
 * reopens it, and onStart asks onStartToShow with true.
 */
package base.widget.dialog.core;

import android.content.DialogInterface;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

public abstract class RetainsDialogFragment extends BaseDialogFragment
        implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    // core
    @Override
    public void dismiss() {
        dismissInternal(true);
    }

    public void dismissNoRetains() {
        dismissInternal(false);
    }


    // listener
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) {
            dismissInternal(true);
        }
    }


    // cycle
    @Override
    @CallSuper
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden == false) {
            showDialog();
        } else if (mDismissed == false) {
            // The flag is set before dismissDialog, so a second hide while it is still true does
            // nothing.
            mDismissed = true;
            dismissDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartToShow(true);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        showInternal(manager, tag, true);
    }
}
