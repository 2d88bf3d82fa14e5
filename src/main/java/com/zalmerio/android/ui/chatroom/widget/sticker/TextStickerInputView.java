/*
 * Sticker text-entry bar whose EditText is limited to 60 characters and whose second child is kept
 * sized to the on-screen keyboard. After each layout pass, if the room listener is an Activity,
 * that spacer child is stretched to the keyboard height when the first child's bottom runs past
 * the visible window frame. When it no longer does, the spacer is collapsed or resized, with
 * keyboardShown remembering that it was stretched. Nothing is resized until setOnRoomPerListener
 * has been given an Activity.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;

public class TextStickerInputView extends LinearLayout {

    private EditText inputEditText;

    private RoomOperListener roomListener;

    private int keyboardHeight;

    private boolean keyboardShown;

    public TextStickerInputView(Context context) {
        this(context, null);
    }

    public TextStickerInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStickerInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        inputEditText = (EditText) findViewById(R.id.ed_sticker_input);
        // The length filter rejects characters beyond 60 as they are entered, so no trimming
        // watcher is needed.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(60)};
        inputEditText.setFilters(filters);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super.onLayout, so a height change here only requests another layout pass
        // rather than changing the current one.
        if (roomListener != null && roomListener instanceof Activity) {
            View contentView = getChildAt(0);
            View toolView = getChildAt(1);
            int[] loc = new int[2];
            contentView.getLocationInWindow(loc);
            int bottom = loc[1] + contentView.getHeight();
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            // A content bottom below the visible frame means the keyboard overlaps it; only a
            // changed height is applied and flagged.
            if (bottom > rect.bottom) {
                keyboardHeight = KeyboardUtils.getKeyboardHeight((Activity) roomListener);
                ViewGroup.LayoutParams params = toolView.getLayoutParams();
                if (params.height != keyboardHeight) {
                    params.height = keyboardHeight;
                    toolView.setLayoutParams(params);
                    keyboardShown = true;
                }
            } else if (bottom < rect.bottom && keyboardShown) {
                int sKeyboardHeight = KeyboardUtils.getKeyboardHeight((Activity) roomListener);
                // A height equal to the stored one, or to 266 dp converted to pixels, is treated
                // as closing and collapses the spacer to 0. Any other height resizes the spacer to
                // match it.
                if (sKeyboardHeight == keyboardHeight || sKeyboardHeight == dpToPx(266)) {
                    ViewGroup.LayoutParams params = toolView.getLayoutParams();
                    params.height = 0;
                    toolView.setLayoutParams(params);
                    keyboardShown = false;
                } else {
                    ViewGroup.LayoutParams params = toolView.getLayoutParams();
                    if (params.height != sKeyboardHeight) {
                        params.height = sKeyboardHeight;
                        toolView.setLayoutParams(params);
                    }
                }
            }
        }
    }


    /**
     * Truncates toward zero, so 1.5 dp at density 2.625 gives 3 px.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    public void setOnRoomPerListener(RoomOperListener listener) {
        this.roomListener = listener;
    }
}
