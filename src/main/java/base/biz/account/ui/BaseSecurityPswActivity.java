/*
 * Base screen for entering a security password. When the binding is created, the subclass assigns
 * the protected views. The text watcher, the visibility toggle and the confirm button are then
 * wired to the abstract callbacks, so the subclass only reacts to input and confirmation. A
 * loading dialog is created on first use and dismissed on destroy.
 */
package base.biz.account.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.md.dialog.LoadingDialog;

import widget.ui.view.MultiStatusImageView;
import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.ViewUtil;

/**
 * A security password entry: the subclass binds the views; the entry is told to it as it changes
 * and when confirm is tapped, and the status icon shows or hides the password.
 */
public abstract class BaseSecurityPswActivity<VB extends ViewBinding> extends BaseMixToolbarVBActivity<VB> {

    protected TextView summaryTv;
    protected EditText inputEt;
    protected MultiStatusImageView statusView;
    protected View confirmBtn;
    private LoadingDialog loadingDialog;

    /**
     * inputEt, statusView and confirmBtn are used right after this call, so the subclass must
     * assign them here.
     */
    protected abstract void bindViews(@NonNull VB binding);

    /**
     * Gets the current entry text, with "" standing in for a missing text.
     */
    protected abstract void onConfirmClick(String text);

    protected abstract void onInputChanged(@NonNull String currentInputText);

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState) {
        bindViews(binding);
        inputEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable content) {
                super.afterTextChanged(content);
                // A null Editable is passed on as "", so subclasses always get a non-null string.
                onInputChanged(content == null ? "" : content.toString());
            }
        });
        ViewUtil.setOnClickListener(v -> {
            statusView.toggleImageStatus();
            // The positive status shows the password as plain text; the other status masks it.
            inputEt.setTransformationMethod(statusView.isPositiveStatus()
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        }, statusView);
        ViewUtil.setOnClickListener(v -> onConfirmClick(inputEt.getText() == null ? "" : inputEt.getText().toString()), confirmBtn);
        // The initial call lets the subclass set up its state, such as the confirm button, for the
        // starting text before any typing happens.
        onInputChanged(inputEt.getText() == null ? "" : inputEt.getText().toString());
    }

    protected void showLoading(boolean showing) {
        // The dialog is built only the first time loading is shown or hidden.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        if (showing) {
            LoadingDialog.show(loadingDialog);
        } else {
            LoadingDialog.dismiss(loadingDialog);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not outlive the activity's
        // window.
        LoadingDialog.dismiss(loadingDialog);
        super.onDestroy();
    }
}
