package com.live.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.ColorRes;
import app.res.DrawableRes;

import base.common.utils.DimenUtils;
import base.common.utils.ResourceUtils;

import lib.span.DrawableSpan;

/**
 * A member's guardian level as a small badge ("Lv.3" on the guardian colour), drawn into a text
 * as an image span.
 */
public class GuardianBadgeView extends AppCompatTextView {

    public GuardianBadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(9);
        setTextColor(ResourceUtils.getColor(ColorRes.white));
        setBackgroundResource(DrawableRes.liveroom_msg_bg_guardian);
        setPadding(DimenUtils.dp(4), 0, DimenUtils.dp(4), 0);
    }

    public void setLevel(int level) {
        setText("Lv." + level);
    }

    /** The badge as it shows now, as a span of one character. */
    public DrawableSpan getSpan() {
        return new DrawableSpan(snapshot(this, DimenUtils.dp(14)));
    }

    /** The view drawn into a bitmap of the given height, its own width. */
    static BitmapDrawable snapshot(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        int width = Math.max(1, view.getMeasuredWidth());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
