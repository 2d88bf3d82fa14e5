/*
 * An EditText that reports every text change to one registered listener, passing itself and the
 * full current text.
 */
package com.lanvalix.family.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;

import base.common.utils.ObjectUtils;

import widget.ui.textview.MicoEditText;

public class PointsDistributeEditText extends MicoEditText {

    private OnTextChangeListener listener;
    public PointsDistributeEditText(Context context) {
        super(context);
    }

    public PointsDistributeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointsDistributeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // The TextView constructor can already call onTextChanged before a listener is set, so the
        // null check also covers that first call.
        if (ObjectUtils.isNotNull(listener)) {
            listener.onPointsChanged(this, text);
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        // Only one listener is kept; setting another replaces it, and passing null stops the
        // reports.
        this.listener = listener;
    }

    public interface OnTextChangeListener {

        /**
         * cur is the whole current text, not only the part that changed.
         */
        void onPointsChanged(@NonNull EditText editText, CharSequence cur);
    }
}
