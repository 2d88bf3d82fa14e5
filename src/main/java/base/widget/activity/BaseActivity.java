package base.widget.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.lanvalix.md.dialog.extend.AlertDialogSsoActivity;
import com.lanvalix.md.dialog.utils.DialogResult;
import com.lanvalix.md.dialog.utils.DialogWhich;

import base.widget.toolbar.ToolbarUtils;

import res.app.AppIds;

import com.lanvalix.event.bus.EventBus;

import widget.nice.common.toolbar.TitleBarConfig;

/**
 * The base of the app's screens: a tag that tells this screen's requests and results from other
 * screens', the status bar from the screen's TitleBarConfig, and one back path through onPageBack.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR: dark status bar icons for a light bar.
     */
    public static final int STATUS_BAR_MODE_LIGHT = 1;

    /** Kotlin screens read the field itself, so it is set from the start. */
    protected String pageTag = getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    private TitleBarConfig toolbarConfig;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        attachContext(newBase);
        onAttachHook(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's @EventSubscribe handlers receive events while it lives.
        EventBus.register(this);
        toolbarConfig = createToolbarConfig();
        if (toolbarConfig != null) {
            boolean header = toolbarConfig.getMode() == TitleBarConfig.MODE_HEADER;
            int color = header ? Color.TRANSPARENT : toolbarConfig.getColor();
            getWindow().setStatusBarColor(color);
            // Over a header the page decides the icons itself through setStatusBarMode.
            boolean light = !header && ColorUtils.calculateLuminance(color) > 0.5;
            setStatusBarMode(light ? STATUS_BAR_MODE_LIGHT : 0, header);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The content is set by now, so the title bar can take the padding.
        if (toolbarConfig != null) {
            applyToolbarPadding(getStatusBarHeight(), toolbarConfig.getMode() == TitleBarConfig.MODE_HEADER);
        }
        onPostCreateHook();
    }

    // hooks
    /**
     * The screen's base context is attached, before onAttachHook.
     */
    protected void attachContext(Context context) {
    }

    /**
     * The screen's base context is attached.
     */
    protected void onAttachHook(Context context) {
    }

    /**
     * The screen is created and its content and title bar are set.
     */
    protected void onPostCreateHook() {
    }

    /**
     * The back key was pressed, before onPageBack handles it.
     */
    protected void onPreBack() {
    }

    // page
    /**
     * Stays the same for the life of this screen and differs between two screens, even of one class.
     */
    public String getPageTag() {
        if (pageTag == null) {
            pageTag = getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
        }
        return pageTag;
    }

    /**
     * The back key and the title bar's back button both come here.
     */
    public void onPageBack() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onPreBack();
        onPageBack();
    }

    /**
     * The title bar's back button.
     */
    public void onNavigationBackClick() {
        onPageBack();
    }

    public void closePage() {
        finish();
    }

    /** The account was signed in on another device at timestamp (0: now); its button signs in again. */
    public void showForceOfflineDialog(long timestamp) {
        startActivity(new Intent(this, AlertDialogSsoActivity.class).putExtra("timestamp", timestamp));
    }

    /** The page's title is now title; the base shows it as the window's title. */
    public void onTitleChanged(String title) {
        setTitle(title);
    }

    // toolbar
    /**
     * Null leaves the window's status bar as the theme sets it.
     */
    @Nullable
    protected TitleBarConfig createToolbarConfig() {
        return null;
    }

    @Nullable
    protected final TitleBarConfig getToolbarConfig() {
        return toolbarConfig;
    }

    /**
     * @param headerAvailable the page's header runs under the status bar, so the title bar needs
     *                        the status bar's height as top padding
     */
    protected void applyToolbarPadding(int statusBarHeight, boolean headerAvailable) {
    }

    /**
     * @param mode        STATUS_BAR_MODE_LIGHT for dark icons on a light bar, else 0
     * @param translucent the content stays laid out under the status bar
     */
    public void setStatusBarMode(int mode, boolean translucent) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (mode == STATUS_BAR_MODE_LIGHT) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Wires the layout's title bar (id_fixed_toolbar): its back button goes to
     * onNavigationBackClick.
     */
    protected void setupToolbar() {
        View bar = findViewById(AppIds.id_fixed_toolbar);
        if (bar instanceof Toolbar) {
            ToolbarUtils.setupToolbar(this, (Toolbar) bar);
        }
    }

    protected int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    // dialog
    /**
     * The app's alert dialogs report the button that closed them here, with the request code and
     * tag they were shown with.
     */
    public void onDialogResult(int requestCode, DialogWhich which, String tag) {
    }

    /**
     * The option the user picked in one of the app's option dialogs.
     */
    public void onDialogResult(int requestCode, DialogResult result) {
    }
}
