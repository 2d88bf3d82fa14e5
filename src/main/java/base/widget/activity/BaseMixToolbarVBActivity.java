package base.widget.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.toolbar.LiveFixedToolbar;
import base.widget.toolbar.ToolbarUtils;
import base.widget.view.ViewBindingExtKt;

import res.app.AppIds;

import widget.nice.common.toolbar.TitleBarConfig;

/**
 * A screen with a title bar whose content is the view binding named by its type argument (or,
 * when getLayoutId is not 0, that layout without a binding). The layout holds the title bar as
 * id_fixed_toolbar.
 */
public abstract class BaseMixToolbarVBActivity<VB extends ViewBinding> extends BaseActivity {

    protected LiveFixedToolbar toolbar;
    private VB viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof IntentParser) {
            ((IntentParser) this).parseIntent(getIntent());
        }
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            viewBinding = onCreateBinding(getLayoutInflater(), savedInstanceState);
            // No binding: the page has closed itself.
            if (viewBinding == null) {
                return;
            }
            setContentView(viewBinding.getRoot());
        }
        setupTitleBar(getToolbarConfig());
        initViews(savedInstanceState);
        if (viewBinding != null) {
            onViewBindingCreated(viewBinding, savedInstanceState);
        }
        loadData();
    }

    private void setupTitleBar(@Nullable TitleBarConfig config) {
        toolbar = findViewById(AppIds.id_fixed_toolbar);
        setupToolbar();
        if (config == null) {
            return;
        }
        if (toolbar != null) {
            toolbar.setVisibility(config.isTitleBarHidden() ? View.GONE : View.VISIBLE);
        }
        View helpAction = findViewById(AppIds.id_tb_action_help);
        if (helpAction != null) {
            helpAction.setVisibility(config.isHelpActionShown() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void applyToolbarPadding(int statusBarHeight, boolean headerAvailable) {
        if (headerAvailable) {
            ToolbarUtils.applyStatusBarPadding(toolbar, statusBarHeight);
        }
        super.applyToolbarPadding(statusBarHeight, headerAvailable);
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        return createToolbarBuilder().applyDefaults().build();
    }

    @NonNull
    protected final TitleBarConfig.Builder createToolbarBuilder() {
        return new TitleBarConfig.Builder();
    }

    // binding
    @Nullable
    protected VB onCreateBinding(@NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        return ViewBindingExtKt.createViewBinding(getClass(), inflater, null);
    }

    @Nullable
    public VB getViewBinding() {
        return viewBinding;
    }

    /** A header page's toolbar moved by offset as its content scrolls; showTitle: its title is to show. */
    protected void onToolbarOffsetChanged(int offset, boolean showTitle) {
    }

    /** The binding, for the Kotlin screens' binding property (set once the screen is created). */
    public VB getBinding() {
        return viewBinding;
    }

    /**
     * A layout id instead of a binding; 0 uses the binding.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState) {
    }

    /**
     * The first load, once the views are set up.
     */
    public void loadData() {
    }
}
