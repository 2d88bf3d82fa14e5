/*
 * Sets up the sign-in screen: two main sign-ins, a horizontal row of other ways that a link shows
 * and hides, and an intro clip played behind them. Every tap goes through login, which sends the
 * phone option to the phone flow and every other type to AuthStarter. Results come back as bus
 * events that the subscribed overrides pass to the base class. The base drives setLoading, which
 * shows or hides the progress overlay.
 */
package com.zalmerio.android.auth.login.ui;

import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.adapter.LoginAdapter;
import app.resources.IdRes;

import base.auth.activity.BaseLoginActivity;
import base.auth.library.mobile.PhoneAuthTag;
import base.auth.model.AuthResult;
import base.auth.model.AuthTokenResult;
import base.auth.model.LoginType;
import base.auth.utils.AuthStarter;
import base.okhttp.api.secure.auth.SignFacebookResult;
import base.okhttp.api.secure.auth.SignSocialDirectResult;
import base.sys.app.AppInfoUtils;
import base.sys.test.TestApiChangeActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.common.login.internal.LoginModel;
import com.live.common.login.widget.LoginsContainer;
import com.zalmerio.android.R;

import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import live.res.IdRes2;

/**
 * The sign-in screen (AppConfig.openLoginPage): the app's clip plays behind the main sign-ins
 * (LoginsContainer); "other ways" shows the rest (the phone among them). A sign-in service's
 * answer signs the user in through the base (BaseAuthLoginActivity). In debug builds a link opens
 * the server address switch.
 */
public class KittyLoginActivity extends BaseLoginActivity {

    @BindView(R.id.id_texture)
    TextureView textureView;
    @BindView(R.id.iv_video_cover)
    ImageView videoCover;
    @BindView(R.id.ll_logins_container)
    LoginsContainer loginsContainer;
    @BindView(R.id.id_other_login_tv)
    View otherLoginTV;
    @BindView(R.id.id_other_login_rv)
    RecyclerView otherLoginRV;
    @BindView(R.id.id_frame_progress)
    View loadingView;
    @BindView(R.id.id_login_change_ip_tv)
    TextView id_login_change_ip_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any bound field below is used, since those fields are its
        // views.
        setContentView(R.layout.activity_kitty_login);
        // Each main button carries its LoginType under IdRes2.tag_type. A missing tag reads as
        // null, which login hands to AuthStarter.
        loginsContainer.setupLogins(v -> login((LoginType) v.getTag(IdRes2.tag_type)),
                LoginType.Facebook, LoginType.Google);
        otherLoginRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // This adapter tags its items under IdRes.tag_login_type, a different key from the main
        // buttons. The row lists phone, LINE and WeChat in that order.
        otherLoginRV.setAdapter(new LoginAdapter(this, v -> login((LoginType) v.getTag(IdRes.tag_login_type)), Arrays.asList(
                new LoginModel(LoginType.MOBILE, R.drawable.ic_bind_logo_phone),
                new LoginModel(LoginType.LINE, R.drawable.bg_logins_line),
                new LoginModel(LoginType.Wechat, R.drawable.bg_logins_wechat))));
        // The server-switch link is visible only in project debug builds.
        id_login_change_ip_tv.setVisibility(AppInfoUtils.INSTANCE.isProjectDebug() ? View.VISIBLE : View.GONE);
        File clip = clipFile();
        // With no clip file the video is skipped, and the cover image stays as the layout has it.
        if (clip != null) {
            playVideo(clip.getPath(), textureView, videoCover);
        }
    }

    @OnClick({R.id.id_other_login_tv, R.id.id_login_change_ip_tv})
    void onViewClick(View view) {
        if (view.getId() == R.id.id_other_login_tv) {
            // Each tap flips the row between shown and gone.
            otherLoginRV.setVisibility(otherLoginRV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view.getId() == R.id.id_login_change_ip_tv) {
            TestApiChangeActivity.start(this);
        }
    }

    /** The phone's own flow (sign-in or sign-up by what the server knows of the number), else the service's sign-in. */
    private void login(LoginType loginType) {
        if (LoginType.MOBILE == loginType) {
            // The phone never goes through AuthStarter; it opens the combined sign-in or sign-up
            // phone flow.
            AppConfig.navigatePhoneAuth(this, PhoneAuthTag.PHONE_AUTH_LOGIN_AND_REGISTER);
        } else {
            // Passes this screen's page tag along with the chosen service.
            AuthStarter.startAuth(this, getPageTag(), loginType);
        }
    }

    @Override
    protected void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the overlay takes no space once loading ends.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @EventSubscribe
    @Override
    public void onAuthResult(AuthResult result) {
        // Each of these overrides only adds @EventSubscribe so the bus delivers the result here,
        // then hands it to the base unchanged.
        super.onAuthResult(result);
    }

    @EventSubscribe
    @Override
    public void onAuthTokenResult(AuthTokenResult result) {
        super.onAuthTokenResult(result);
    }

    @EventSubscribe
    @Override
    public void onAuthFacebookResult(SignFacebookResult result) {
        super.onAuthFacebookResult(result);
    }

    @EventSubscribe
    @Override
    public void onAuthSignInSocialHandler(SignSocialDirectResult result) {
        super.onAuthSignInSocialHandler(result);
    }

    /** The app's clip as a file the player can open (copied once from the app's resources); null when it cannot be. */
    private File clipFile() {
        // The copy lives in the cache dir under a fixed name. It is made once and reused, and it
        // is copied again only after the cache has been cleared.
        File file = new File(getCacheDir(), "login_clip");
        if (!file.exists()) {
            try (InputStream in = getResources().openRawResource(R.raw.vedio_intro);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB blocks until read reports the end of the stream.
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // After a failed copy the partial file is deleted, so the next start copies again
                // instead of trying to play a truncated clip.
                file.delete();
                return null;
            }
        }
        return file;
    }
}
