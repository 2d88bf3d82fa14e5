/*
 * Base activity that shows share options as a bottom sheet. setupWindow makes the window
 * full-width, only as tall as its content, pinned to the bottom and lightly dimmed. initViews pads
 * the list and installs a ShareOptionsAdapter. The adapter's click listener reads the Option tag
 * of the clicked view and passes it to the subclass's onOptionClick. Subclasses fill the adapter
 * and handle options, and they share one non-cancelable loading dialog through showLoading and
 * dismissLoading.
 */
package base.sys.share.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.widget.activity.LiveBaseActivity;

import com.lanvalix.md.dialog.LoadingDialog;

import lib.basement.R;
import lib.basement.databinding.DialogShareOptionsBinding;

import widget.ui.view.utils.ViewUtil;

public abstract class BaseShareOptsActDialog extends LiveBaseActivity<DialogShareOptionsBinding> {

    /**
     * Assigned in initViews and null before it runs.
     */
    protected ShareOptionsAdapter adapter;
    protected View rootLayout;
    private LoadingDialog loadingDialog;

    @Override
    protected void setupWindow(Intent intent, @Nullable Bundle savedInstanceState) {
        super.setupWindow(intent, savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.1f;

        window.setAttributes(params);
    }

    protected void dismissLoading() {
        LoadingDialog.dismissDialog(this.loadingDialog);
    }

    @AnimRes
    protected int getExitAnimRes() {
        return R.anim.slide_out_bottom;
    }

    /**
     * The dialog is created on the first call and reused after that. Because it cannot be
     * cancelled, it stays up until dismissLoading is called.
     */
    protected void showLoading() {
        if (ObjectUtils.isNull(this.loadingDialog)) {
            this.loadingDialog = LoadingDialog.createDialog(this);
            this.loadingDialog.setCancelable(false);
        }
        LoadingDialog.showDialog(this.loadingDialog);
    }

    /**
     * The pending transition is replaced after super.finish(), with no enter animation and a
     * slide-out exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, getExitAnimRes());
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        rootLayout = getViewBinding().getRoot();

        RecyclerView recyclerView = getViewBinding().idRecyclerView;

        // Adds 8dp at start and end and no vertical padding. Relative padding lets the sides
        // follow layout direction.
        int padding = ResourceUtils.dpToPx(8.0F);
        ViewCompat.setPaddingRelative(recyclerView, padding, 0, padding, 0);

        recyclerView.setAdapter(this.adapter = new ShareOptionsAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on a view with no Option tag is ignored.
                ShareOptions.Option option = ViewUtil.getViewTag(v, ShareOptions.Option.class);
                if (ObjectUtils.nonNull(option)) {
                    BaseShareOptsActDialog.this.onOptionClick(option);
                }
            }
        }));
    }

    protected abstract void onOptionClick(@NonNull ShareOptions.Option option);

}
