/*
 * Base for the phone auth screens: each activity creates one non-cancelable loading dialog in
 * onCreate and dismisses it in onDestroy, before the parent teardown runs.
 */
package base.auth.library.mobile;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.md.dialog.LoadingDialog;

public abstract class PhoneBaseAuthActivity<VB extends ViewBinding> extends BaseMixToolbarVBActivity<VB> {

    protected LoadingDialog loadingDialog;

    /**
     * Empty by default; a subclass may override it.
     */
    protected void onWaitTimeout(long since) {

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        LoadingDialog.dismiss(loadingDialog);
        super.onDestroy();
    }
}
