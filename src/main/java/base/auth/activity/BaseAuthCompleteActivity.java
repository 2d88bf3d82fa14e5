/*
 * Runs the profile-completion step after authentication. onCreate reads an AuthUser from the
 * "user" intent extra and copies its login type, gender, id, name, email, password and formatted
 * birthday into fields. It then inflates the subclass layout and binds views in initViews.
 * Subclasses supply the layout, the loading display and the birthday, avatar and finish click
 * handlers. submitProfile builds a UserInfo from the shared fields and sends it through the phone
 * or social sign-up API, and onSignUpSms or onSignUpSocial then logs the user in and navigates
 * home. Stat reports on back, pause and submit record which profile fields are filled.
 */
package base.auth.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res.ViewIds;

import base.auth.library.mobile.PhoneAuthEvent;
import base.auth.library.mobile.PhoneAuthTag;
import base.auth.model.AuthUser;
import base.auth.model.LoginType;
import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.auth.SignUpPhoneApi;
import base.okhttp.api.secure.auth.SignUpPhoneResult;
import base.okhttp.api.secure.auth.SignUpSocialApi;
import base.okhttp.api.secure.auth.SignUpSocialResult;
import base.sys.app.AppNavigator;
import base.sys.stat.utils.live.LiveStatReporter;
import base.widget.activity.BaseMixToolbarActivity;

import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;

import core.app.config.AppConfig;
import core.common.log.AppLog;
import core.app.stat.live.LiveStatUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import libx.android.media.bitmap.BitmapServiceKt;

import widget.ui.tabbar.OnTabSelectedListener;
import widget.ui.tabbar.TabBarLinearLayout;
import widget.ui.view.utils.ViewUtil;

public abstract class BaseAuthCompleteActivity extends BaseMixToolbarActivity {

    protected MicoImageView userAvatarIv;

    protected ImageView avatarEmptyIv;

    protected ImageView indexIconIv;

    protected TextView avatarSetDescTv;

    protected EditText nicknameEt;

    protected TextView birthdaySetTv;

    protected View avatarLoadingView;

    protected TextView finishBtn;

    /**
     * The chosen avatar image; its non-null presence is what the stats count as an avatar, it is
     * JPEG-encoded on submit, and it is recycled and cleared after a successful sign-up.
     */
    protected Bitmap avatarBitmap;

    protected TabBarLinearLayout tabBarLayout;

    /**
     * The same pattern formats the incoming birthday in onCreate and parses it back in
     * submitProfile, so the two stay consistent only while both use this one formatter.
     */
    protected SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyy-MM-dd");

    protected Gendar gender = Gendar.UNKNOWN;
    protected LoginType loginType = LoginType.Unknown;
    protected String oid;
    protected String userName;
    protected String accountPwd;
    protected String userEmail;
    /**
     * Stored as a yyyy-MM-dd string; when it is empty, parsing in submitProfile throws, the
     * exception is caught and logged, and no sign-up request is sent.
     */
    protected String birthday = "";

    /**
     * Returns "" when ObjectUtils.isEmptyTime says the stored time is unset or when formatting
     * throws; otherwise the timestamp is rendered with the given formatter in the formatter's time
     * zone.
     */
    private String formatBirthday(AuthUser profile, SimpleDateFormat formatter) {
        String result = "";

        long birthday = profile.getUserBirthday();
        if (!ObjectUtils.isEmptyTime(birthday)) {
            try {
                result = formatter.format(new Date(birthday));
            } catch (Throwable e) {
                AppLog.error(e);
            }
        }

        return result;
    }

    // Sets the calendar to today's month and day in 1998, clamping the day to that month's length
    public static boolean clampBirthdayDate(Calendar calendar) {
        boolean ret;
        try {
            calendar.clear();
            calendar.setTime(new Date());

            calendar.get(Calendar.YEAR);
            // Only today's month and day are kept; the year read on the line above is not used.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Clearing again drops today's time of day and every other field, so the result holds
            // only year, month and day.
            calendar.clear();
            calendar.set(Calendar.YEAR, 1998);
            calendar.set(Calendar.MONTH, month);
            int endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // For example, on 29 February, February 1998 has only 28 days, so day becomes 28
            // rather than rolling into March.
            if (day > endDay) {
                day = endDay;
            }
            calendar.set(Calendar.DAY_OF_MONTH, day);

            ret = true;
        } catch (Throwable e) {
            AppLog.error(e);
            // On any failure the calendar is left cleared and false is returned, so callers must
            // check the result before reading the date.
            calendar.clear();
            ret = false;
        }

        return ret;
    }

    // Stat types: 1 on page back, 2 on pause, 3 on submit
    private void reportLiveStat(int type) {
        // Name and birthday flags stay false unless nicknameEt is bound, which happens only in
        // initViews.
        boolean isHasName = false, isHasBirthday = false, isHasAvatar, isHasGender;
        if (ObjectUtils.isNotNull(nicknameEt)) {
            isHasName = ObjectUtils.isNotEmpty(nicknameEt.getText().toString());
        }
        if (ObjectUtils.isNotNull(nicknameEt)) {
            isHasBirthday = ObjectUtils.isNotEmpty(birthdaySetTv.getText().toString());
        }
        isHasAvatar = !ObjectUtils.isNull(this.avatarBitmap);
        // Gender counts as filled only when it is non-null and not UNKNOWN.
        isHasGender = ObjectUtils.isNotNull(this.gender) && this.gender != Gendar.UNKNOWN;

        LiveStatReporter.reportAuthComplete(type, isHasAvatar, isHasName, isHasBirthday, isHasGender, loginType);
    }

    protected abstract void showLoading(boolean loading);

    protected abstract int getLayoutId();

    protected abstract void onBirthdayClick();

    protected abstract void onAvatarClick();

    /**
     * Must run after setContentView, as onCreate does, because every lookup here depends on the
     * inflated layout; one click listener dispatches by view id among the birthday frame, finish
     * button and avatar.
     */
    protected void initViews() {
        userAvatarIv = findViewById(ViewIds.id_user_avatar_iv);
        avatarEmptyIv = findViewById(ViewIds.id_avatar_empty_iv);
        indexIconIv = findViewById(ViewIds.id_index_icon_iv);
        avatarSetDescTv = findViewById(ViewIds.id_avatar_set_desc_tv);
        nicknameEt = findViewById(ViewIds.id_nickname_et);
        birthdaySetTv = findViewById(ViewIds.is_birthdayset_tv);
        tabBarLayout = findViewById(ViewIds.id_tab_bar_layout);
        finishBtn = findViewById(ViewIds.id_finish_btn);
        avatarLoadingView = findViewById(ViewIds.id_avatar_loading_view);

        ViewUtil.setOnClickListener(view -> {
            int id = view.getId();
            if (id == ViewIds.id_finish_btn) {
                onFinishClick();
            }else if(id == ViewIds.id_birthdayset_fl){
                onBirthdayClick();
            }else if(id == ViewIds.id_user_avatar_iv){
                onAvatarClick();
            }
        }, findViewById(ViewIds.id_birthdayset_fl), finishBtn, userAvatarIv);

        // Only the two gender tabs change state, and both go through setGender so subclass
        // overrides see the change; other tabs are ignored.
        tabBarLayout.setOnTabClickListener(new OnTabSelectedListener() {

            @Override
            public void onTabSelected(View tabView, int tabResId, int index) {

                if (tabResId == ViewIds.id_gender_male_ll) {
                    setGender(Gendar.Male);
                } else if (tabResId == ViewIds.id_gender_female_ll) {
                    setGender(Gendar.Female);
                }
            }

            @Override
            public void onTabReselected(View tabView, int tabResId) {

            }
        });

        // Preselects the tab matching the gender taken from AuthUser; UNKNOWN leaves the tab bar
        // untouched.
        if (gender == Gendar.Female) {
            tabBarLayout.setSelectedTab(ViewIds.id_gender_female_ll, true);
        } else if (gender == Gendar.Male) {
            tabBarLayout.setSelectedTab(ViewIds.id_gender_male_ll, true);
        }
    }

    protected abstract void onFinishClick();

    protected void setGender(Gendar gendar) {
        this.gender = gendar;
    }

    /**
     * Loading is shown first and hidden again by onSignUpSms or onSignUpSocial. The birthday is
     * parsed before the stat report and the request, so a bad birthday stops both. MOBILE sends
     * the password; any other login type sends the login type and email instead.
     */
    protected void submitProfile() {
        try {
            this.showLoading(true);
            UserInfo user = new UserInfo();
            Date dateBirthday = this.birthdayFormat.parse(this.birthday);
            user.setBirthday(dateBirthday.getTime());
            user.setDisplayName(this.userName);
            user.setGendar(this.gender);
            reportLiveStat(3);
            if (LoginType.MOBILE == this.loginType) {
                SignUpPhoneApi.signUp(getPageTag(),
                        this.oid,
                        user,
                        this.accountPwd,
                        BitmapServiceKt.bitmap2BytesJPEG(this.avatarBitmap));
            } else {
                SignUpSocialApi.signUp(getPageTag(),
                        this.oid,
                        user,
                        this.loginType,
                        this.userEmail,
                        BitmapServiceKt.bitmap2BytesJPEG(this.avatarBitmap));
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }
    }

    protected void setFinishEnabled(boolean enabled) {
        ViewUtil.setEnabled(finishBtn, enabled);
    }

    protected void onTimeDeviation(long deviation) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "user" extra closes the screen before any layout is set, so no field or view
        // is initialized.
        AuthUser authUser = (AuthUser) getIntent().getSerializableExtra("user");
        if (ObjectUtils.isNull(authUser)) {
            finish();
            return;
        }

        this.loginType = authUser.getLoginType();
        this.gender = authUser.getUserGender();
        this.oid = authUser.getOid();
        this.userName = authUser.getUserName();
        this.userEmail = authUser.getUserEmail();
        this.accountPwd = authUser.getAccountPwd();
        this.birthday = formatBirthday(authUser, birthdayFormat);
        authUser.getUserAvatar();

        // The layout is set and views are bound only after the fields are filled, because
        // initViews preselects the gender tab from gender.
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        reportLiveStat(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveStatReporter.reportResume();
        LiveStatUtil.report("k_phone_profile");
    }

    protected void onSignUpSms(SignUpPhoneResult result) {
        // Results from other pages are ignored, but loading is hidden for every result, matching
        // or not.
        if (result.isSenderEqualTo(getPageTag())) {

            if (result.getFlag()) {
                // The isRecycled check and nulling prevent recycling twice and keep the stats and
                // a later submit from using a freed bitmap.
                if (!ObjectUtils.isNull(avatarBitmap) &&
                        !avatarBitmap.isRecycled()) {
                    avatarBitmap.recycle();
                    avatarBitmap = null;
                }

                // A success flag without a user is handled as an error; only with a user is the
                // register event posted before logging in and navigating home.
                if (!ObjectUtils.isNull(result.getUser())) {
                    PhoneAuthEvent.postPhoneAuthEvent(PhoneAuthTag.PHONE_AUTH_REGISTER);
                    AppNavigator.onLoginSuccess(this, false, result.getUser());
                    AppConfig.navigateToHome(this, this.loginType);
                } else {
                    ApiErrorHandler.handleError(result, true);
                }
            } else {
                ApiErrorHandler.handleError(result, true);
            }
        }

        this.showLoading(false);
    }

    protected void onSignUpSocial(SignUpSocialResult result) {
        // Same flow as onSignUpSms, but a success here logs in directly without checking the user
        // or posting the phone register event.
        if (result.isSenderEqualTo(getPageTag())) {

            if (result.getFlag()) {
                if (!ObjectUtils.isNull(avatarBitmap) &&
                        !avatarBitmap.isRecycled()) {
                    avatarBitmap.recycle();
                    avatarBitmap = null;
                }
                AppNavigator.onLoginSuccess(this, false, result.getUser());
                AppConfig.navigateToHome(this, this.loginType);
            } else {
                ApiErrorHandler.handleError(result, true);
            }
        }

        this.showLoading(false);
    }

    @Override
    public void onPageBack() {
        super.onPageBack();
        reportLiveStat(1);
    }
}
