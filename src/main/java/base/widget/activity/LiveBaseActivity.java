/*
 * Builds a screen from the view binding named by its type argument. onCreate runs after the base
 * has registered the screen on the event bus and set the status bar. It then calls setupWindow and
 * parseIntent, stops if the screen is finishing, and sets the binding's root as content. Next it
 * wires the id_fixed_toolbar title bar and its menu, and ends with initViews and loadData.
 */
package base.widget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import base.widget.toolbar.LiveFixedToolbar;
import base.widget.toolbar.ToolbarUtils;
import base.widget.view.ViewBindingExtKt;

import res.app.AppIds;

/**
 * A screen built from the view binding named by its type argument, in a fixed order: the window,
 * the intent, the content and title bar, the views, then the first load.
 */
public abstract class LiveBaseActivity<VB extends ViewBinding> extends BaseActivity {

    protected LiveFixedToolbar toolbar;
    private VB viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Runs before any content is set, so window features can still be requested here.
        setupWindow(intent, savedInstanceState);
        parseIntent(intent, savedInstanceState);
        // The intent may have closed the page already.
        if (isFinishing()) {
            // The binding and toolbar then stay null, so getBinding returns null on a screen
            // closed during setupWindow or parseIntent.
            return;
        }
        viewBinding = ViewBindingExtKt.createViewBinding(getClass(), getLayoutInflater(), null);
        setContentView(viewBinding.getRoot());
        // Null when the layout has no view with this id, and the menu listener below is then
        // skipped.
        toolbar = findViewById(AppIds.id_fixed_toolbar);
        setupToolbar();
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    onToolbarMenuClick(item);
                    // Every menu click counts as handled, whatever onToolbarMenuClick does with
                    // it.
                    return true;
                }
            });
        }
        initViews(savedInstanceState);
        loadData();
    }

    @Override
    protected void applyToolbarPadding(int statusBarHeight, boolean headerAvailable) {
        // The base calls this from onPostCreate, after toolbar is found, and only when
        // createToolbarConfig returns a config.
        if (headerAvailable) {
            ToolbarUtils.applyStatusBarPadding(toolbar, statusBarHeight);
        }
        super.applyToolbarPadding(statusBarHeight, headerAvailable);
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    public VB getBinding() {
        return viewBinding;
    }

    // steps
    protected void setupWindow(Intent intent, @Nullable Bundle savedInstanceState) {
    }

    protected void parseIntent(Intent intent, @Nullable Bundle savedInstanceState) {
    }

    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    public void onToolbarMenuClick(@NonNull MenuItem item) {
    }
}
