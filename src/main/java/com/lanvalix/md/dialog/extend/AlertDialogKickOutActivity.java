/*
 * Shows the text passed in the "content" intent extra as a dialog. The activity closes as soon as
 * any dialog result arrives, whatever the button or request code.
 */
package com.lanvalix.md.dialog.extend;

import android.os.Bundle;

import base.widget.activity.BaseTransitionActivity;

import com.lanvalix.md.dialog.DialogHelper;
import com.lanvalix.md.dialog.utils.DialogWhich;

public class AlertDialogKickOutActivity extends BaseTransitionActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogHelper.showContent(this, getIntent().getStringExtra("content"));
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich dialogWhich, String tag) {
        super.onDialogResult(requestCode, dialogWhich, tag);
        finish();
    }
}
