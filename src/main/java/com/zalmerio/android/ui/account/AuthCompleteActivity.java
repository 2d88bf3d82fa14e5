/*
 * Fills in and checks the profile fields that BaseAuthCompleteActivity submits. It prefills the
 * name and birthday, lets the user pick a birthday from a date dialog and an avatar from any image
 * picker, and checks the entries before submitting. The base class holds the shared state:
 * userName, birthday, birthdayFormat and avatarBitmap. The sign-up results arrive over the event
 * bus and go to the base class's handlers.
 */
package com.zalmerio.android.ui.account;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.zalmerio.android.R;

import java.io.InputStream;
import java.util.Calendar;

import base.auth.activity.BaseAuthCompleteActivity;
import base.okhttp.api.secure.auth.SignUpPhoneResult;
import base.okhttp.api.secure.auth.SignUpSocialResult;
import core.common.log.AppLog;
import event.bus.annotation.EventSubscribe;

/**
 * The sign-up profile: avatar, name, birthday and gender, for a new phone account (its password
 * came with it) or a sign-in service's account. {@code AppConfig.startRegister} opens it.
 */
public class AuthCompleteActivity extends BaseAuthCompleteActivity {
    /**
     * Request code that matches the image picker's result in onActivityResult.
     */
    private static final int PICK_AVATAR = 1;
    /**
     * Created on first use and reused for every later show or dismiss.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_complete;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Shows the values the base class already holds, such as a name given by a sign-in
        // service.
        nicknameEt.setText(userName);
        birthdaySetTv.setText(birthday);
    }

    @Override
    protected void showLoading(boolean loading) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        if (loading) {
            LoadingDialog.showDialog(loadingDialog);
        } else {
            LoadingDialog.dismissDialog(loadingDialog);
        }
    }

    @Override
    protected void onBirthdayClick() {
        Calendar calendar = Calendar.getInstance();
        // An empty or badly formed birthday throws here. The base class's clampBirthdayDate then
        // sets the dialog's starting date instead.
        try {
            calendar.setTime(birthdayFormat.parse(birthday));
        } catch (Exception e) {
            clampBirthdayDate(calendar);
        }
        new DatePickerDialog(this, (view, year, month, day) -> {
            // DatePickerDialog's month is zero-based, as Calendar's is, so it can be set directly;
            // for example, March arrives as 2.
            calendar.set(year, month, day);
            birthday = birthdayFormat.format(calendar.getTime());
            birthdaySetTv.setText(birthday);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onAvatarClick() {
        // Any app that returns image content can answer this request.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return null data, so the URI is read only when data exists.
        Uri uri = data == null ? null : data.getData();
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK || uri == null) {
            return;
        }
        // Try-with-resources closes the stream even if decoding throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for content that is not an image, and the current avatar
            // then stays.
            if (bitmap != null) {
                avatarBitmap = bitmap;
                userAvatarIv.setImageBitmap(bitmap);
                avatarEmptyIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failed read is only logged; the profile keeps its previous avatar.
            AppLog.error(e);
        }
    }

    @Override
    protected void onFinishClick() {
        // The name is trimmed first, so "  Ann " is kept as "Ann" and a name of spaces alone
        // counts as empty.
        userName = nicknameEt.getText().toString().trim();
        if (userName.isEmpty() || birthday.isEmpty()) {
            ToastUtils.showToast(R.string.auth_complete_needs_profile);
            return;
        }
        // The base class sends the profile; its answer returns through the two event handlers
        // below.
        submitProfile();
    }

    @EventSubscribe
    public void onSignUpPhoneResult(SignUpPhoneResult result) {
        onSignUpSms(result);
    }

    @EventSubscribe
    public void onSignUpSocialResult(SignUpSocialResult result) {
        onSignUpSocial(result);
    }
}
