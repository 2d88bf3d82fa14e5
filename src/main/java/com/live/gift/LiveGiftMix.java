package com.live.gift;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.image.widget.MicoImageView;

import com.live.common.old.bean.GiftContentWrapper;
import com.live.common.ui.listener.OnGiftStatusChangeListener;

import lib.image.loader.ImageLoader3;

/**
 * One gift track of the room: a gift slides in with its sender and picture, its combo count goes up
 * one send at a time, and it goes after a while with no new combo. Each step is told to the
 * listener (LiveGiftGroupMix), which may start the next combo or the next gift:
 * {@link #STATUS_TRANS} sliding in (an effect may start), {@link #STATUS_COMBO_IDLE} a combo shown,
 * {@link #STATUS_END} staying time over, {@link #STATUS_IDLE} gone.
 */
public class LiveGiftMix extends LinearLayout {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_TRANS = 1;
    public static final int STATUS_COMBO = 2;
    public static final int STATUS_COMBO_IDLE = 3;
    public static final int STATUS_END = 4;

    static final long TRANS_MS = 300L;
    static final long COMBO_MS = 250L;
    static final long STAY_MS = 2000L;
    static final long HIDE_MS = 200L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView senderTv;
    private final MicoImageView giftMiv;
    private final TextView comboTv;
    private OnGiftStatusChangeListener listener;
    private GiftContentWrapper giftAnimEntity;
    private int status = STATUS_IDLE;

    private final Runnable comboShown = () -> setStatus(STATUS_COMBO_IDLE);
    private final Runnable stayOver = () -> setStatus(STATUS_END);
    private final Runnable hidden = () -> {
        setVisibility(INVISIBLE);
        setStatus(STATUS_IDLE);
    };

    public LiveGiftMix(Context context) {
        this(context, null);
    }

    public LiveGiftMix(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(6);
        setPadding(dp(10), padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(24));

        LinearLayout pill = new LinearLayout(context);
        pill.setOrientation(HORIZONTAL);
        pill.setGravity(Gravity.CENTER_VERTICAL);
        pill.setBackground(background);
        pill.setPadding(dp(12), padding, dp(6), padding);
        senderTv = new TextView(context);
        senderTv.setTextColor(0xFFFFFFFF);
        senderTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        senderTv.setMaxLines(2);
        pill.addView(senderTv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        giftMiv = new MicoImageView(context);
        pill.addView(giftMiv, new LayoutParams(dp(40), dp(40)));
        addView(pill, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        comboTv = new TextView(context);
        comboTv.setTextColor(0xFFFFD534);
        comboTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        LayoutParams comboParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        comboParams.setMarginStart(dp(8));
        addView(comboTv, comboParams);
        setVisibility(INVISIBLE);
    }

    /** A track is as tall as its pill, whatever height its lane gives it: the pill sits at the lane's top. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setOnGiftStatusChangeListener(OnGiftStatusChangeListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public GiftContentWrapper getGiftAnimEntity() {
        return giftAnimEntity;
    }

    public void setGiftAnimEntity(GiftContentWrapper entity) {
        giftAnimEntity = entity;
    }

    public boolean contains(GiftContentWrapper wrapper) {
        return wrapper != null && giftAnimEntity == wrapper;
    }

    public boolean hasNextCombo() {
        return giftAnimEntity != null && giftAnimEntity.hasNextCombo();
    }

    /** The combo count shown, e.g. "x3" ("x3×10" when each send held 10 gifts). */
    public CharSequence getComboText() {
        return comboTv.getText();
    }

    /**
     * Shows the wrapper: slides it in when the track is free or holds another gift, else shows its
     * next combo.
     */
    public void startAnim(GiftContentWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        handler.removeCallbacks(stayOver);
        handler.removeCallbacks(hidden);
        if (giftAnimEntity != wrapper || status == STATUS_IDLE) {
            giftAnimEntity = wrapper;
            senderTv.setText(wrapper.senderName == null ? "" : wrapper.senderName);
            ImageLoader3.loadImage(wrapper.giftImage, giftMiv);
            showCombo(wrapper);
            animate().cancel();
            setAlpha(1f);
            setTranslationX(-getResources().getDisplayMetrics().widthPixels / 2f);
            setVisibility(VISIBLE);
            animate().translationX(0f).setDuration(TRANS_MS).start();
            handler.removeCallbacks(comboShown);
            setStatus(STATUS_TRANS);
            handler.postDelayed(comboShown, TRANS_MS);
        } else {
            showCombo(wrapper);
            status = STATUS_COMBO;
            comboTv.setScaleX(1.4f);
            comboTv.setScaleY(1.4f);
            comboTv.animate().scaleX(1f).scaleY(1f).setDuration(COMBO_MS).start();
            handler.removeCallbacks(comboShown);
            handler.postDelayed(comboShown, COMBO_MS);
        }
    }

    private void showCombo(GiftContentWrapper wrapper) {
        int combo = wrapper.nextCombo();
        String text = "x" + Math.max(1, combo);
        if (wrapper.count > 1) {
            text += "×" + wrapper.count;
        }
        comboTv.setText(text);
    }

    /** Fades the track out; it turns {@link #STATUS_IDLE} once gone. */
    public void hide() {
        handler.removeCallbacks(stayOver);
        handler.removeCallbacks(comboShown);
        animate().alpha(0f).setDuration(HIDE_MS).start();
        handler.postDelayed(hidden, HIDE_MS);
    }

    /** The gift's effect is over: the track's staying time ends now. */
    public void setEnd() {
        if (status == STATUS_COMBO_IDLE) {
            handler.removeCallbacks(stayOver);
            handler.post(stayOver);
        }
    }

    /** Back to a free track at once, telling no one. */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        animate().cancel();
        giftAnimEntity = null;
        status = STATUS_IDLE;
        setVisibility(INVISIBLE);
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        if (newStatus == STATUS_COMBO_IDLE) {
            // A track whose listener starts nothing stays for STAY_MS, then ends.
            handler.postDelayed(stayOver, STAY_MS);
        }
        if (listener != null && giftAnimEntity != null) {
            int index = getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).indexOfChild(this) : -1;
            listener.onStatusChanged(this, index, newStatus);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }
}
