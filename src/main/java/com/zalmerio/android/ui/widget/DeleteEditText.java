/*
 * Keeps a clear icon in the right compound-drawable slot only while the field holds text,
 * refreshing it after every edit. A touch that ends within that icon's width of the right padding
 * edge empties the field. A delete key press goes first to the optional listener, and reaches the
 * normal editor handling only when there is no listener or it returns false.
 */
package com.zalmerio.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalmerio.android.R;

/**
 * A text field with a clear button at its end while it holds text; a listener can hear the
 * delete key (a code field steps back to the previous one).
 */
public class DeleteEditText extends AppCompatEditText {
    /** The delete key was pressed; true when the press is used up. */
    public interface DelKeyListener {
        boolean onDelKey();
    }

    private final Drawable clear;
    private DelKeyListener delKeyListener;

    public DeleteEditText(Context context) {
        this(context, null);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds are set by hand because setCompoundDrawables draws a drawable with the bounds it
        // already has.
        clear = getResources().getDrawable(R.drawable.ic_edit_clear);
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        // Slot 2 is the right side; the drawables in the other three slots are passed back
        // unchanged.
        setCompoundDrawables(d[0], d[1], length() > 0 ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is measured leftwards from the right padding edge by the icon's intrinsic
        // width; on an empty field the touch goes on to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnDelKeyListener(DelKeyListener listener) {
        delKeyListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && delKeyListener != null && delKeyListener.onDelKey()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
