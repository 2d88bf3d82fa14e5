/*
 * Provides a lighter base for the profile-completion step. onCreate reads the AuthUser from the
 * "user" intent extra but keeps only its login type and gender, then sets the subclass layout and
 * calls the setupViews hook. The same auth-complete stats are reported on back and pause, built
 * from nicknameEt, avatarBitmap and gender.
 */
package base.auth.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import base.auth.model.AuthUser;
import base.auth.model.LoginType;
import base.common.utils.ObjectUtils;
import base.sys.stat.utils.live.LiveStatReporter;
import base.widget.activity.BaseMixToolbarActivity;

import com.lanvalix.data.user.model.Gendar;

import core.app.stat.live.LiveStatUtil;

import java.text.SimpleDateFormat;

public abstract class BaseAuthCompleteBetaActivity extends BaseMixToolbarActivity {

    /**
     * Null until a subclass sets it; the stats read only whether it is non-null.
     */
    protected Bitmap avatarBitmap;

    protected EditText nicknameEt;

    protected Gendar gender = Gendar.UNKNOWN;
    protected LoginType loginType = LoginType.Unknown;

    public BaseAuthCompleteBetaActivity() {
        new SimpleDateFormat("yyyy-MM-dd");
    }

    // Stat types: 1 on page back, 2 on pause
    private void reportLiveStat(int type) {
        boolean isHasName = false, isHasAvatar, isHasGender;
        if (ObjectUtils.isNotNull(nicknameEt)) {
            isHasName = ObjectUtils.isNotEmpty(nicknameEt.getText().toString());
        }
        isHasAvatar = !ObjectUtils.isNull(this.avatarBitmap);
        isHasGender = ObjectUtils.isNotNull(this.gender) && this.gender != Gendar.UNKNOWN;

        // The birthday flag is always passed as true here, whatever the screen shows.
        LiveStatReporter.reportAuthComplete(type, isHasAvatar, isHasName, true, isHasGender, loginType);
    }

    protected abstract int getLayoutId();

    /**
     * Runs right after setContentView, so subclasses bind nicknameEt and set up other views here;
     * until then the name flag stays false.
     */
    protected void setupViews() {}

    protected void onTimeDeviation(long deviation) {}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AuthUser authUser = (AuthUser) getIntent().getSerializableExtra("user");
        // Without the "user" extra the screen finishes before any layout is set.
        if (ObjectUtils.isNull(authUser)) {
            finish();
            return;
        }

        this.loginType = authUser.getLoginType();
        this.gender = authUser.getUserGender();
        authUser.getOid();
        authUser.getUserName();
        authUser.getUserEmail();
        authUser.getAccountPwd();
        authUser.getUserAvatar();

        setContentView(getLayoutId());
        setupViews();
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

    @Override
    public void onPageBack() {
        super.onPageBack();
        reportLiveStat(1);
    }
}
