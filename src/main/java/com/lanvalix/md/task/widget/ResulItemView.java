/*
 * One result row: inflates layout_daily_signin_result and fills an icon plus a count label, with
 * the icon taken from either a drawable resource or a URL.
 */
package com.lanvalix.md.task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.image.widget.MicoImageView;

import lib.image.loader.AnimationUtils2;
import lib.image.loader.ImageLoader3;

import res.app.IdRes2;
import res.app.LayoutRes2;

public class ResulItemView extends LinearLayout {

    private MicoImageView icon;
    private TextView countText;

    public ResulItemView(Context context) {
        super(context);
        initView(context);
    }

    public ResulItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ResulItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, LayoutRes2.layout_daily_signin_result, this);
        icon = findViewById(IdRes2.iv_daily_signin_result);
        countText = findViewById(IdRes2.tv_daily_signin_result);
    }

    public void setupResultView(int resId, int awardCount) {
        AnimationUtils2.loadImage(resId, icon);

        // The count label is "X " followed by the number, so 5 gives "X 5"; the URL overload
        // formats the same way.
        String text = "X " + String.valueOf(awardCount);
        countText.setText(text);
    }

    public void setupResultView(String url, int awardCount) {
        ImageLoader3.load(url, icon);

        String text = "X " + String.valueOf(awardCount);
        countText.setText(text);
    }
}
