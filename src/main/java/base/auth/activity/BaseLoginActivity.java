/*
 * Adds a looping background video and an agreement dialog to the login flow. The player is created
 * by playVideo, restarted in onStart, paused and resumed with the lifecycle, and released in
 * onDestroy, all through LoginVideoPlayer. The isFromOut intent flag decides whether the back key
 * works. On resume the screen closes if a user is already logged in; otherwise the agreement
 * dialog is shown after 100 ms.
 */
package base.auth.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.TextureView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import base.biz.apk.ActivityTagger;
import base.okhttp.api.secure.normal.AbTestConfigResult;

import com.live.common.ui.dialog.LiveAppAgreementDialog;
import com.lanvalix.model.pref.basic.UserPref;

import core.app.stat.live.LiveStatUtil;

import widget.nice.common.toolbar.TitleBarConfig;

public abstract class BaseLoginActivity extends BaseAuthLoginActivity {
    private MediaPlayer player;
    private Handler handler = new Handler();
    private boolean isFromOut;

    /**
     * The test config result is not read; the dialog is shown regardless.
     */
    protected void showAgreement(AbTestConfigResult result) {
        LiveAppAgreementDialog.show(this);
    }

    protected void playVideo(String path, TextureView textureView, ImageView imageThumbView) {
        player = LoginVideoPlayer.play(this, path, textureView, imageThumbView);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromOut = getIntent().getBooleanExtra("isFromOut", false);

        ActivityTagger.mark(this, getPageTag());
    }

    @Override
    protected void onDestroy() {
        // Released before super and nulled so any later lifecycle call passes null to
        // LoginVideoPlayer.
        LoginVideoPlayer.release(player);
        player = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and ignored unless the screen was opened with isFromOut true.
        if (KeyEvent.KEYCODE_BACK == keyCode && !isFromOut) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The parent's onNewIntent has already called setIntent, so this reads the flag from the
        // new intent.
        isFromOut = getIntent().getBooleanExtra("isFromOut", false);
    }

    @Override
    protected void onPause() {
        LoginVideoPlayer.pause(player);
        super.onPause();
    }

    @Override
    protected void onResume() {
        LoginVideoPlayer.resume(player);
        LiveStatUtil.report("k_login_view");
        super.onResume();
        // Checked after super.onResume; an already logged-in user closes the screen, otherwise the
        // dialog is posted on the Handler created with this activity, 100 ms later, on every
        // resume.
        if (UserPref.isLogined()) {
            finish();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LiveAppAgreementDialog.show(BaseLoginActivity.this);
                }
            }, 100);
        }
    }

    @Override
    protected void onStart() {
        // restart may return a different player, so the stored reference is replaced with its
        // result.
        player = LoginVideoPlayer.restart(player);
        super.onStart();
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = createToolbarBuilder();
        builder.applyDefaults();
        return builder.build();
    }
}
