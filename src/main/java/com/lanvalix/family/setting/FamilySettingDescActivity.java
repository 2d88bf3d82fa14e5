/*
 * Edits a family description limited to maxLength characters, with a live "count/limit" label. The
 * confirm button is enabled only while the edited text is non-empty. The "from" extra picks the
 * confirm behaviour. MODE_SAVE sends the text to the server and, on a successful result, returns
 * it as "desc" with RESULT_OK. MODE_RETURN returns the text right away without a request.
 */
package com.lanvalix.family.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.CommonResultHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import event.bus.annotation.EventSubscribe;

import app.res.StringRes;

import lib.basement.databinding.ActivityFamilySettingDescBinding;

public class FamilySettingDescActivity extends BaseMixToolbarVBActivity<ActivityFamilySettingDescBinding>{
    /**
     * These are compared with the "from" extra, which defaults to 1, the save mode.
     */
    public static int MODE_SAVE = 1;
    public static int MODE_RETURN = 2;
    private int familyId;
    private int maxLength = 200;
    private LoadingDialog loadingDialog;

    private TextWatcher textWatcher = new TextWatcher() {

        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (getViewBinding() == null) return;

            // The selection is saved so that the extra text is trimmed from just before the
            // cursor.
            editStart = getViewBinding().edTextInput.getSelectionStart();
            editEnd = getViewBinding().edTextInput.getSelectionEnd();
            // The watcher is removed while deleting so that the deletions do not call
            // afterTextChanged again; it is added back at the end.
            getViewBinding().edTextInput.removeTextChangedListener(textWatcher);

            // Trim the text before the cursor until it fits the limit
            while (countLength(editable.toString()) > maxLength) {
                // Removes the character before the cursor; for example, pasting up to 203
                // characters with the cursor at the end deletes 202–203, then 201–202, then
                // 200–201, which leaves 200.
                editable.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }

            updateCountText();
            updateDesc(editable.toString());
            getViewBinding().edTextInput.addTextChangedListener(textWatcher);
        }
    };

    /**
     * Both branches add 1 for each char, so the result equals inputText.length(); for example,
     * "abc" gives 3.
     */
    public static long countLength(CharSequence inputText) {
        double length = 0;
        for (int i = 0; i < inputText.length(); i++) {
            if (inputText.charAt(i) > 0) {
                length += 1;
            } else {
                length+= 1;
            }
        }

        return Math.round(length);

    }

    private String initialDesc;
    /**
     * Set only through updateDesc from the watcher, so it stays null until the text is first
     * edited.
     */
    private String currentDesc;
    private int mode;

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilySettingDescBinding viewBinding, @Nullable Bundle savedInstanceState) {
        initialDesc = getIntent().getStringExtra("desc");
        mode = getIntent().getIntExtra("from", 1);
        familyId = getIntent().getIntExtra("familyId", 0);

        viewBinding.idTbActionConfirmMsiv.setEnabled(false);

        if (!TextUtils.isEmpty(initialDesc)) {
            viewBinding.edTextInput.setText(initialDesc);
            updateCountText();
        }

        // The watcher is attached after the initial setText, so prefilled text does not enable
        // confirm or set currentDesc; confirm needs an edit first.
        viewBinding.edTextInput.addTextChangedListener(textWatcher);
        viewBinding.idTbActionConfirmMsiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });

        loadingDialog = new LoadingDialog(this);
    }

    private void onConfirm() {
        if (mode == MODE_SAVE) {
            loadingDialog.show();
            ApiFamilyService.setFamilyDesc(getPageTag(), familyId, currentDesc);
        } else if (mode == MODE_RETURN) {
            Intent intent = new Intent();
            intent.putExtra("desc", currentDesc);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private long currentLength() {
        return countLength(getViewBinding() == null ? "0" : getViewBinding().edTextInput.getText().toString());
    }

    private void updateCountText() {
        if (ObjectUtils.isNotNull(getViewBinding())) {
            // Shows the count against the limit, for example "12/200".
            getViewBinding().tvInputCount.setText(currentLength() + "/" + maxLength);
        }
    }

    private void updateDesc(String cur) {
        currentDesc = cur;
        if (getViewBinding() == null) return;

        if (!TextUtils.isEmpty(cur)) {
            getViewBinding().idTbActionConfirmMsiv.setEnabled(true);
        } else {
            getViewBinding().idTbActionConfirmMsiv.setEnabled(false);
        }
    }

    @EventSubscribe
    public void onSettingDescResult(CommonResultHandler.Result result) {
        // Results from other senders are ignored, and the dialog is left as it is.
        if (!result.isSenderEqualTo(getPageTag())) return;
        loadingDialog.dismiss();
        if (result.getFlag()) {
            ToastUtils.showToast(StringRes.string_success);
            Intent intent = new Intent();
            // The text is returned under the "desc" key, which is the key the caller reads in its
            // onActivityResult.
            intent.putExtra("desc", currentDesc);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(StringRes.string_failed);
        }
    }
}
