/*
 * Tells the user their account was signed in elsewhere and shows the sign-in time from the
 * "timestamp" extra. When the dialog with request code 349 reports back, it sends the user to log
 * in again.
 */
package com.lanvalix.md.dialog.extend;

import android.os.Bundle;

import app.res.Layouts;
import app.res.Strings;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.sys.link.main.MainLinkUtils;
import base.widget.activity.BaseTransitionActivity;

import com.lanvalix.md.dialog.SsoDialogUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>SSO提示Activity
 */
public class AlertDialogSsoActivity extends BaseTransitionActivity {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.md_activity_dialog_sso);

        long timeStamp = getIntent().getLongExtra("timestamp", 0);
        // A missing extra reads as 0; when ObjectUtils judges the time invalid, the current time
        // is shown instead.
        if (ObjectUtils.isInvalidTime(timeStamp)) {
            timeStamp = new Date().getTime();
        }
        SsoDialogUtils.show(this, String.format(ResourceUtils.getString(Strings.signin_single_point), dateFormat.format(timeStamp)));
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich dialogWhich, String tag) {
        super.onDialogResult(requestCode, dialogWhich, tag);
        // Results with any other request code leave the activity open.
        if (349 == requestCode) {
            MainLinkUtils.relogin(this);
            finish();
        }
    }
}
