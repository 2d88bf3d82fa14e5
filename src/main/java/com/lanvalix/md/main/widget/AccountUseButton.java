/*
 * A FrameLayout that builds an icon-and-label button from a fixed layout and fills it from four
 * standard platform attributes given in XML. Every constructor ends in initView, which reads the
 * attributes first, then inflates the layout into itself. It then takes the ImageView at child 0
 * and the TextView at child 1 and applies only the values that were actually set, so the layout's
 * own defaults stay in place otherwise.
 */
package com.lanvalix.md.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutRes2;

public class AccountUseButton extends FrameLayout {

    public AccountUseButton(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public AccountUseButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AccountUseButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The indices 0 to 3 read in initView follow this array's order: appearance, colour, icon,
     * label.
     */
    private static final int[] styleAttrs ={android.R.attr.textAppearance, android.R.attr.textColor,
                                            android.R.attr.src, android.R.attr.text};

    private void initView(Context context, AttributeSet attrs) {
        // 获取自定义属性
        int textAppearance = -1, textColor = -1, iconId = -1;
        boolean hasTextColor = false;
        CharSequence textString = "";
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, styleAttrs);
            textAppearance = typedArray.getResourceId(0, -1);
            // When no attrs are given or textColor is unset, -1 is used, which as ARGB is opaque
            // white, so it is only applied below when the attribute is present.
            hasTextColor = typedArray.hasValue(1);
            textColor = typedArray.getColor(1, -1);
            iconId = typedArray.getResourceId(2, -1);
            textString = typedArray.getText(3);
            typedArray.recycle();
        }
        inflate(context, LayoutRes2.layout_account_use_btn, this);
        ImageView iconView = (ImageView) getChildAt(0);
        TextView textView = (TextView) getChildAt(1);
        // This is skipped in the layout editor preview. It runs before the explicit colour below,
        // so a textColor attribute overrides the colour from the appearance.
        if (!isInEditMode() && textAppearance != -1) {
            // setTextAppearance(int) exists only from API 23, so older devices need the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(textAppearance);
            } else {
                textView.setTextAppearance(context, textAppearance);
            }
        }
        if (hasTextColor) {
            textView.setTextColor(textColor);
        }
        // getText returns null when the attribute is absent, and isEmpty treats null as empty, so
        // the text from the layout is kept.
        if (!TextUtils.isEmpty(textString)) {
            textView.setText(textString);
        }
        if (iconId != -1) {
            iconView.setImageResource(iconId);
        }
    }
}
