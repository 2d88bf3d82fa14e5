/*
 * Toolbar with two modes chosen by isFixedMode. In fixed mode the title lives in its own centred
 * TextView, and subtitle and title appearance setters are ignored; otherwise the Toolbar's own
 * title and subtitle are used. XML attributes read in initAttributes pick the menu, overflow icon,
 * theme mode (1 selects white or light icons) and navigation icon type. setThemeMode and
 * setNavigationType later redraw the icons from those fields. The ActionMenuView is tracked as
 * children are added and removed, and inflateMenu is blocked, so menus come only from the
 * lftbMenuId attribute.
 */
package base.widget.toolbar;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import base.sys.app.AppPackageUtils;
import base.sys.utils.LanguageUtils;
import base.widget.fragment.LayoutDirectionUtils;

import core.common.log.Logger;

import ui.res.BoolRes;
import ui.res.DrawableRes2;
import ui.res.LayoutRes2;
import ui.res.StyleableRes;

import widget.ui.view.utils.ViewVisibleUtils;

public class LiveFixedToolbar extends Toolbar {

    /**
     * Single-entry attribute array, so the title colour is read at index 0 of the TypedArray.
     */
    private static final int[] titleAttrs = {R.attr.titleTextColor};

    /**
     * Set and cleared by onViewAdded and onViewRemoved; null until the Toolbar adds its menu view.
     */
    private ActionMenuView actionMenuView;
    /**
     * Created lazily by ensureTitleView and added as a child only by initAttributes.
     */
    private TextView titleView;


    /**
     * attributes
     */

    private int themeMode;
    /**
     * Defaults to 2 when the attribute or the whole AttributeSet is missing.
     */
    private int navigationType;
    /**
     * 0 means no menu from attributes, 1 a theme-driven icon redrawn by updateMenuIcon, and 2 a
     * fixed drawable from lftbMenuIcon that setThemeMode leaves alone.
     */
    private int overflowIconType;


    /**
     * Without attributes the toolbar takes the defaults in initAttributes: no menu, theme 0 and no
     * navigation icon.
     */
    public LiveFixedToolbar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public LiveFixedToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public LiveFixedToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * core
     */

    private void ensureTitleView() {
        if (titleView == null) {
            // Inflated with attachToRoot false, so the parent supplies layout params and
            // initAttributes decides when to add it.
            titleView = (TextView) LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_fixed_toolbar_title, this, false);
        }
    }

    /**
     * Returns params with gravity CENTER so the title sits in the middle of the Toolbar.
     */
    private static ViewGroup.LayoutParams toCenteredParams(ViewGroup.LayoutParams params) {
        if (!(params instanceof Toolbar.LayoutParams)) {
            // Params that are not Toolbar params are replaced; Toolbar params are changed in place.
            params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        } else {
            Toolbar.LayoutParams toolParams = (Toolbar.LayoutParams) params;
            toolParams.gravity = Gravity.CENTER;
        }
        return params;
    }

    @ColorInt
    private static int readTitleColor(@NonNull Context context, @Nullable AttributeSet attrs) {
        // 0 doubles as "no colour", so a fully transparent titleTextColor is treated as unset by
        // the caller.
        int textColor = 0;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, titleAttrs);
            textColor = array.getColor(0, 0);
            array.recycle();
        }
        return textColor;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final int menuId;
        final int menuIcon;
        final int themeMode;
        final int navigationType;
        final boolean useTitleFont;
        final int titleMaxWidth;

        // Read once here, so every branch in this method sees the same mode.
        final boolean fixedFlag = isFixedMode();

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.LiveFixedToolbar);
            // -1 marks an absent menu or icon resource, and the menu block later compares against
            // it.
            menuId = array.getResourceId(StyleableRes.LiveFixedToolbar_lftbMenuId, -1);
            menuIcon = array.getResourceId(StyleableRes.LiveFixedToolbar_lftbMenuIcon, -1);
            themeMode = array.getInt(StyleableRes.LiveFixedToolbar_lftbThemeMode, 0);
            navigationType = array.getInt(StyleableRes.LiveFixedToolbar_lftbNavigationIconType, 2);

            // Title font and max width only affect the custom title view, so they are read only in
            // fixed mode.
            if (fixedFlag) {
                // Inverted attribute: the font is applied unless lftbTitleFontIgnore is true.
                useTitleFont = !array.getBoolean(StyleableRes.LiveFixedToolbar_lftbTitleFontIgnore, false);
                titleMaxWidth = array.getDimensionPixelSize(StyleableRes.LiveFixedToolbar_lftbTitle_maxWidth, 0);
            } else {
                useTitleFont = false;
                titleMaxWidth = 0;
            }
            array.recycle();
        } else {
            menuId = -1;
            menuIcon = -1;
            themeMode = 0;
            navigationType = 2;
            useTitleFont = false;
            titleMaxWidth = 0;
        }

        // simple define
        this.themeMode = themeMode;
        this.navigationType = navigationType;
        // Reset before the menu block, which may raise it to 1 or 2.
        overflowIconType = 0;

        int titleTextColor = fixedFlag ? readTitleColor(context, attrs) : 0;
        // Runs after themeMode and navigationType are stored because it reads both fields; with
        // the default type 2 it sets nothing.
        updateNavigationIcon();

        // content menu
        if (menuId != -1) {
            // super is required because this class's inflateMenu does nothing.
            super.inflateMenu(menuId);
            if (menuIcon != -1) {
                overflowIconType = 2;
                super.setOverflowIcon(ContextCompat.getDrawable(context, menuIcon));
            } else {
                overflowIconType = 1;
                // The icon follows themeMode; for example, themeMode 1 in non-fixed mode gives the
                // light vector menu icon.
                updateMenuIcon();
            }
        }

        // content title
        if (fixedFlag) {
            ensureTitleView();
            // Zero means no colour was given, so the inflated layout's colour stays.
            if (titleTextColor != 0) {
                titleView.setTextColor(titleTextColor);
            }
            if (useTitleFont) {
                applyTitleFont(context);
            }
            if (titleMaxWidth > 0) {
                titleView.setMaxWidth(titleMaxWidth);
            }

            ViewGroup.LayoutParams viewParams = toCenteredParams(titleView.getLayoutParams());
            // addViewInLayout with preventRequestLayout true adds the title without requesting a
            // new layout pass during construction.
            super.addViewInLayout(titleView, -1, viewParams, true);
        }
    }

    private void applyTitleFont(Context context) {
        // Returns early in edit mode, so previews keep the layout's font.
        if (isInEditMode()) {
            return;
        }

        // Only an English current language gets the asset font; other languages keep the layout's
        // typeface and size.
        if (LanguageUtils.Language.geByCurrentLanguage() == LanguageUtils.Language.ENGLISH) {
            Typeface typeface = null;

            try {
                AssetManager assets = context.getAssets();
                typeface = Typeface.createFromAsset(assets, "PSL-OmyimBold.ttf");
            } catch (Throwable e) {
                Logger.e(e);
            }

            if (typeface != null) {
                // 28 is in scaled pixels, the unit setTextSize(float) uses.
                titleView.setTextSize(28);
                titleView.setTypeface(typeface, Typeface.BOLD);
            }
        }
    }

    private boolean isFixedMode() {
        // In the layout editor a non-zero resource flag selects fixed mode; at runtime the mode
        // follows AppPackageUtils.isKitty.
        return isInEditMode() ? getResources().getInteger(BoolRes.flag_toolbar_fixed) != 0 : AppPackageUtils.INSTANCE.isKitty();
    }

    private void updateMenuIcon() {
        final Drawable menuIcon;

        // Non-fixed mode loads vector drawables through VectorDrawableCompat, while fixed mode
        // picks drawables with separate right-to-left variants.
        if (!isFixedMode()) {
            int menuRes = themeMode == 1 ? DrawableRes2.src_toolbar_menu_icon_light : DrawableRes2.src_toolbar_menu_icon_dark;
            menuIcon = VectorDrawableCompat.create(getResources(), menuRes, null);
        } else {
            Context context = getContext();
            boolean ar = LayoutDirectionUtils.isRtl(context);
            // For example, themeMode 1 with a right-to-left layout selects
            // ic_toolbar_menu_white_ar, and themeMode 0 left-to-right selects
            // ic_toolbar_menu_black.
            int menuIconRes = themeMode == 1 ? (ar ? DrawableRes2.ic_toolbar_menu_white_ar : DrawableRes2.ic_toolbar_menu_white) : (ar ? DrawableRes2.ic_toolbar_menu_black_ar : DrawableRes2.ic_toolbar_menu_black);
            menuIcon = ContextCompat.getDrawable(context, menuIconRes);
        }

        super.setOverflowIcon(menuIcon);
    }

    private void updateNavigationIcon() {
        // type 2 shows no navigation icon, type 1 a close icon, any other a back icon
        if (this.navigationType == 2) {
            // Returns without clearing; setNavigationType clears the icon when switching to
            // type 2.
            return;
        }

        final int navIcon;

        // Close icons are the same in both modes. Only back icons differ, with 24dp variants
        // outside fixed mode and _ar variants for right-to-left layouts.
        if (isFixedMode()) {
            if (this.navigationType != 1) {
                boolean ar = LayoutDirectionUtils.isRtl(getContext());
                navIcon = themeMode == 1 ? (ar ? DrawableRes2.ic_nav_back_white_ar : DrawableRes2.ic_nav_back_white) : (ar ? DrawableRes2.ic_nav_back_black_ar : DrawableRes2.ic_nav_back_black);
            } else {
                navIcon = themeMode == 1 ? DrawableRes2.ic_toolbar_navigation_close_white : DrawableRes2.ic_toolbar_navigation_close;
            }

        } else {
            if (this.navigationType != 1) {
                boolean ar = LayoutDirectionUtils.isRtl(getContext());
                navIcon = themeMode == 1 ? (ar ? DrawableRes2.ic_back_white_24dp_ar : DrawableRes2.ic_back_white_24dp) : (ar ? DrawableRes2.ic_back_black_24dp_ar : DrawableRes2.ic_back_black_24dp);
            } else {
                navIcon = themeMode == 1 ? DrawableRes2.ic_toolbar_navigation_close_white : DrawableRes2.ic_toolbar_navigation_close;
            }
        }

        super.setNavigationIcon(navIcon);
    }

    /**
     * api
     */

    public int getThemeMode() {
        return themeMode;
    }

    @Nullable
    public Menu getActionMenu() {
        // Null until the Toolbar has added its ActionMenuView.
        return actionMenuView != null ? actionMenuView.getMenu() : null;
    }

    public ActionMenuView getActionMenuView() {
        return actionMenuView;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Captures the ActionMenuView the Toolbar creates internally, which getActionMenu and
        // setActionMenuViewVisible then use.
        if (child instanceof ActionMenuView) {
            actionMenuView = (ActionMenuView) child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Cleared on removal so getActionMenu returns null afterwards.
        if (child instanceof ActionMenuView) {
            actionMenuView = null;
        }
    }

    public void setActionMenuViewVisible(boolean visibility) {
        ViewVisibleUtils.setVisibleGone(actionMenuView, visibility);
    }

    /**
     * Calls are ignored; the only menu inflation is the super.inflateMenu call in initAttributes.
     */
    @Override
    public void inflateMenu(@MenuRes int resId) {/* ignore */}

    public void setNavigationType(int navigationType) {
        // Returns early for the same type, so no icon is reloaded.
        if (this.navigationType == navigationType) {
            return;
        }
        this.navigationType = navigationType;
        if (navigationType == 2) {
            // Switching from 0 to 2 removes the back icon here, because updateNavigationIcon sets
            // nothing for type 2.
            super.setNavigationIcon((Drawable) null);
        }
        updateNavigationIcon();
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // Subtitle calls are dropped in fixed mode, where the title is drawn by the separate
        // centred view.
        if (isFixedMode()) {
            return;
        }
        super.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitleTextAppearance(Context context, @StyleRes int resId) {
        if (isFixedMode()) {
            return;
        }
        super.setSubtitleTextAppearance(context, resId);
    }

    @Override
    public void setSubtitleTextColor(@ColorInt int color) {
        if (isFixedMode()) {
            return;
        }
        super.setSubtitleTextColor(color);
    }

    public void setThemeMode(int themeMode) {
        if (this.themeMode == themeMode) {
            return;
        }
        this.themeMode = themeMode;
        updateNavigationIcon();
        // Only theme-driven overflow icons (type 1) are redrawn; a custom lftbMenuIcon stays as
        // set.
        if (overflowIconType == 1) {
            updateMenuIcon();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (isFixedMode()) {
            // The Toolbar constructor can call setTitle before initAttributes runs, so the title
            // view is created on demand here.
            ensureTitleView();
            titleView.setText(title);
            return;
        }
        super.setTitle(title);
    }

    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        // Text appearance is ignored in fixed mode, but colour can still reach the title view
        // through setTitleTextColor.
        if (isFixedMode()) {
            return;
        }
        super.setTitleTextAppearance(context, resId);
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        if (isFixedMode()) {
            // Like setTitle, this can run before initAttributes, so the view is ensured before the
            // colour is set.
            ensureTitleView();
            titleView.setTextColor(color);
            return;
        }
        super.setTitleTextColor(color);
    }
}
