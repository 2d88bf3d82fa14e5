package base.widget.dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvalix.event.bus.EventBus;

/**
 * A fragment that shows its view in its own dialog. Dismissing either removes the fragment or,
 * for the retaining subclasses, only hides it, so that showing it again reuses its views and state.
 */
public abstract class BaseDialogFragment extends Fragment
        implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private static final String SAVED_DIALOG_STATE = "base:dialogState";

    private Dialog mDialog;
    private boolean mCancelable = true;
    protected boolean mDismissed = true;
    protected boolean mViewDestroyed;

    // show
    public void show(@NonNull FragmentManager manager, String tag) {
        showInternal(manager, tag, false);
    }

    /**
     * Shown straight, not through show(FragmentManager, String), which panels that open only this
     * way blank (the gift and input panels).
     */
    public void show(FragmentActivity activity, String tag) {
        if (activity != null && !activity.isFinishing()) {
            showInternal(activity.getSupportFragmentManager(), tag, this instanceof RetainsDialogFragment);
        }
    }

    public void show(Fragment parent, String tag) {
        if (parent != null && parent.isAdded()) {
            showInternal(parent.getChildFragmentManager(), tag, this instanceof RetainsDialogFragment);
        }
    }

    /**
     * A retained fragment that is already added to this manager is shown again instead of added
     * a second time.
     */
    protected void showInternal(@NonNull FragmentManager manager, String tag, boolean retains) {
        if (manager.isStateSaved() || manager.isDestroyed()) {
            return;
        }
        mDismissed = false;
        if (isAdded()) {
            if (retains && isHidden() && getParentFragmentManager() == manager) {
                manager.beginTransaction().show(this).commit();
            }
            return;
        }
        manager.beginTransaction().add(this, tag).commit();
    }

    // dismiss
    public void dismiss() {
        dismissInternal(false);
    }

    /**
     * Dismisses the dialog once; a retaining dismiss hides the fragment, any other removes it.
     */
    protected void dismissInternal(boolean retains) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        dismissDialog();
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        if (manager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (retains) {
            transaction.hide(this);
        } else {
            transaction.remove(this);
        }
        transaction.commitAllowingStateLoss();
    }

    protected void showDialog() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    protected void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    // dialog
    @Nullable
    public Dialog getDialog() {
        return mDialog;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(isCancelable());
        }
    }

    public boolean isCancelable() {
        return mCancelable && isDialogCancelable();
    }

    /**
     * False makes the dialog one that the back key and an outside touch never close.
     */
    protected boolean isDialogCancelable() {
        return true;
    }

    @NonNull
    protected Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BaseDialog(requireContext());
    }

    // listener
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog closed by itself (back key, touch outside): the fragment goes with it.
        if (!mViewDestroyed) {
            dismissInternal(false);
        }
    }

    // cycle
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (mDialog == null) {
            mDialog = onCreateDialog(savedInstanceState);
            mDialog.setCancelable(isCancelable());
        }
        return inflater.cloneInContext(mDialog.getContext());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mDismissed = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            if (view.getParent() != null) {
                throw new IllegalStateException("the dialog fragment's view must not have a parent");
            }
            mDialog.setContentView(view);
        }
        mDialog.setOwnerActivity(requireActivity());
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(this);
        if (savedInstanceState != null) {
            Bundle dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE);
            if (dialogState != null) {
                mDialog.onRestoreInstanceState(dialogState);
            }
        }
    }

    /**
     * Called by the subclasses from onStart, once the dialog exists; a retaining fragment that is
     * hidden keeps its dialog closed.
     */
    protected void onStartToShow(boolean retains) {
        if (mDialog == null) {
            return;
        }
        mViewDestroyed = false;
        if (retains && isHidden()) {
            return;
        }
        mDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog's @EventSubscribe handlers receive events while it lives.
        EventBus.register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mDialog != null) {
            outState.putBundle(SAVED_DIALOG_STATE, mDialog.onSaveInstanceState());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopToHide();
    }

    /**
     * The screen stopped: the dialog hides until onStartToShow; a dialog that stays up overrides
     * it.
     */
    protected void onStopToHide() {
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            // Set first, so the dismiss callback of this dialog does not dismiss the fragment.
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }

    // page
    public String getPageTag() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
