package base.widget.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;

import base.widget.toolbar.LiveFixedToolbar;
import base.widget.toolbar.ToolbarUtils;

import butterknife.ButterKnife;

import com.lanvalix.data.user.event.UserEventBus;

import res.app.AppIds;

import widget.nice.common.toolbar.TitleBarConfig;

public abstract class BaseMixToolbarActivity extends BaseActivity {
    protected LiveFixedToolbar fixedToolbar;

    @Override
    protected void applyToolbarPadding(int statusBarHeight, boolean headerAvailable) {
        // Status bar padding goes to the fixed toolbar only when a header is available. The
        // superclass is always called.
        if (headerAvailable) {
            ToolbarUtils.applyStatusBarPadding(this.fixedToolbar, statusBarHeight);
        }
        super.applyToolbarPadding(statusBarHeight, headerAvailable);
    }

    /**
     * statusBarPadding: the title bar is laid over a header under the status bar, so it needs the
     * status bar's height as top padding; without it, none.
     */
    protected void applyToolbarPadding(boolean statusBarPadding, boolean headerAvailable) {
        applyToolbarPadding(statusBarPadding ? getStatusBarHeight() : 0, headerAvailable);
    }

    @NonNull
    protected final TitleBarConfig.Builder createToolbarBuilder() {
        return new TitleBarConfig.Builder();
    }

    /**
     * Saves no instance state and skips the super call, so nothing is restored when the activity
     * is recreated.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() would keep returning the intent that first launched the
        // activity.
        setIntent(intent);
        UserEventBus.post();
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.setColor(Color.WHITE);
        return builder.build();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Must run after super.setContentView because the view exists only after inflation. Every
        // layout must contain id_fixed_toolbar as a LiveFixedToolbar, or the cast fails.
        fixedToolbar = (LiveFixedToolbar) findViewById(AppIds.id_fixed_toolbar);
        ToolbarUtils.setupToolbar(this, this.fixedToolbar);
        // The screens on this base that bind their views with ButterKnife (the main screen, the
        // profiles) get them here, once the layout exists.
        ButterKnife.bind(this);
    }

}
