/*
 * Text view for home tabs. Outside the layout editor it switches to a bundled bold font when the
 * current language is English and sets its text size to match. The font is read from assets once
 * and kept in a static field shared by every instance, so later views reuse it.
 */
package com.zalmerio.android.ui.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.sys.utils.LanguageUtils;

import core.common.log.Logger;

import widget.ui.textview.MicoTextView;

public class HomeTabTextView extends MicoTextView {
    /**
     * Shared across all instances; it stays null until a load succeeds.
     */
    private static Typeface customTypeface;

    public HomeTabTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public HomeTabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public HomeTabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    @Nullable
    private static Typeface loadTypeface(@NonNull Context context) {
        Typeface typeface = customTypeface;
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "PSL-OmyimBold.ttf");
            } catch (Throwable e) {
                Logger.error(e);
            }
            // A failed load is logged and not cached, so the next view tries the asset again.
            if (typeface != null) {
                customTypeface = typeface;
            }
        }
        return typeface;
    }

    private void applyFont(Context context) {
        // Edit-mode previews skip both the font and the size change.
        if (!this.isInEditMode()) {
            boolean success = false;
            if (LanguageUtils.Language.geByCurrentLanguage() == LanguageUtils.Language.ENGLISH) {
                Typeface typeface = loadTypeface(context);
                if (typeface != null) {
                    try {
                        this.setTypeface(typeface);
                        success = true;
                    } catch (Throwable throwable) {
                        Logger.error(throwable);
                    }
                }
            }
            // The text is 25sp when the custom font was applied and 16sp otherwise.
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, success ? 25 : 16);
        }
    }
}
