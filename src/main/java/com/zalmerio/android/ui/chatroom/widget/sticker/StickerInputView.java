/*
 * Text-entry bar for a sticker, with a 60-character cap on its EditText, a live character count,
 * and a style button that opens a popup of colour choices. Typed text goes through inputWatcher,
 * which trims overflow and rewrites the count label. A style-button click builds the popup on
 * first use, places it above the first child and shows it. Picking a colour recolours the button
 * and this view's background, closes the popup and sends the colour index to bgListener. While
 * measuring, if the room listener is an Activity, the second child is stretched to the keyboard
 * height when the first child runs past the visible window frame, and shrunk back when it no
 * longer does.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.function.widget.sticker.listener.StickerTextBgListener;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class StickerInputView extends LinearLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = StickerInputView.class.getSimpleName();

    /**
     * Created on the first style-button click and reused afterwards; null until then.
     */
    private PopupWindow popupWindow;

    /**
     * Screen position for the popup, allocated in createPopup and rewritten by updatePopupPosition
     * before each later show.
     */
    private Point popupLocation;

    private RadioGroup barGroup;

    private ImageView styleButton;

    private EditText inputEditText;

    private TextView limitText;

    private RoomOperListener roomListener;

    private StickerTextBgListener bgListener;

    /**
     * Last keyboard height read from KeyboardUtils, used in onMeasure to tell a closing keyboard
     * from one that only changed height.
     */
    private int keyboardHeight;

    /**
     * Set once the spacer child has been stretched to the keyboard height; the collapse branch in
     * onMeasure runs only while it is true.
     */
    private boolean keyboardShown;

    private int[] colorRadioIds = {
            R.id.rb_sticker_black,
            R.id.rb_sticker_red,
            R.id.rb_sticker_yellow,
            R.id.rb_sticker_green,
            R.id.rb_sticker_blue,
            R.id.rb_sticker_pink
    };


    /**
     * Caps the input at 60 characters by trimming after each edit, then refreshes limitText with
     * the resulting length.
     */
    private final TextWatcher inputWatcher = new TextWatcher() {
        CharSequence w;
        int selStart;
        int selEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            w = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            selStart = inputEditText.getSelectionStart();
            selEnd = inputEditText.getSelectionEnd();
            int allLength = s.toString().length();
            // The watcher is detached before trimming because each s.delete is itself an edit that
            // would call this method again.
            if (allLength > 60) {
                inputEditText.removeTextChangedListener(inputWatcher);
            }
            // Removes the character just before the cursor until 60 remain. Example: pasting five
            // characters at the end of 58 gives length 63 with the cursor at 63, so deletes run on
            // ranges 62–63, 61–62 and 60–61, dropping the last three pasted characters.
            while (s.toString().length() > 60) {
                s.delete(selStart - 1, selEnd);
                selStart--;
                selEnd--;
            }
            // Only when trimming happened is the cursor put back at the trimmed end and the
            // watcher reattached.
            if (allLength > 60) {
                inputEditText.setSelection(selEnd);
                inputEditText.addTextChangedListener(inputWatcher);
            }
            // Length is read again after trimming so the label shows the final count, for example
            // 60 after the paste above.
            allLength = s.toString().length();
            String limit = String.format(getContext().getString(R.string.edit_sticker_text), String.valueOf(allLength));
            limitText.setText(limit);

        }
    };


    public StickerInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StickerInputView(Context context) {
        this(context, null);
    }

    public StickerInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation completes, so lookups and listener wiring happen
        // here rather than in the constructor.
        initViews();
    }

    private void initViews() {
        styleButton = (ImageView) findViewById(R.id.iv_sticker_style);
        inputEditText = (EditText) findViewById(R.id.ed_sticker_input);
        inputEditText.addTextChangedListener(inputWatcher);
        limitText = (TextView) findViewById(R.id.tv_sticker_text_limit);
        styleButton.setOnClickListener(this);
    }

    private void init() {

    }

    /**
     * Keyboard handling in onMeasure runs only once a listener that is also an Activity has been
     * set here.
     */
    public void setOnRoomPerListener(RoomOperListener listener) {
        this.roomListener = listener;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // KeyboardUtils needs an Activity, so nothing is adjusted unless the room listener is one.
        // Child 0 is the content whose bottom is tracked, and child 1 is the spacer sized to the
        // keyboard.
        if (roomListener != null && roomListener instanceof Activity) {
            View contentView = getChildAt(0);
            View toolView = getChildAt(1);
            int[] loc = new int[2];
            contentView.getLocationInWindow(loc);
            // Content bottom in window coordinates; when it lies below the visible frame's bottom,
            // the keyboard covers part of the content.
            int bottom = loc[1] + contentView.getHeight();
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            if (bottom > rect.bottom) {
                keyboardHeight = KeyboardUtils.getKeyboardHeight((Activity) roomListener);
                ViewGroup.LayoutParams params = toolView.getLayoutParams();
                // Only a changed height is applied and flagged, so repeated measure passes with
                // the keyboard up do not set the same params again.
                if (params.height != keyboardHeight) {
                    params.height = keyboardHeight;
                    toolView.setLayoutParams(params);
                    keyboardShown = true;
                }
            } else if (bottom < rect.bottom && keyboardShown) {
                int sKeyboardHeight = KeyboardUtils.getKeyboardHeight((Activity) roomListener);
                // A height equal to the stored one, or to 266, is treated as closing: the spacer
                // collapses to 0, the flag clears and any colour popup is dismissed. Any other
                // height resizes the spacer to follow the keyboard.
                if (sKeyboardHeight == keyboardHeight || sKeyboardHeight == 266) {
                    ViewGroup.LayoutParams params = toolView.getLayoutParams();
                    params.height = 0;
                    toolView.setLayoutParams(params);
                    keyboardShown = false;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else {
                    ViewGroup.LayoutParams params = toolView.getLayoutParams();
                    if (params.height != sKeyboardHeight) {
                        params.height = sKeyboardHeight;
                        toolView.setLayoutParams(params);
                    }
                }
            }
        }
        // The spacer's params change before super.onMeasure, so this same pass measures it at the
        // new height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (roomListener instanceof Activity) {
            // Keeps keyboardHeight current on every resize, so onMeasure compares against a fresh
            // value.
            keyboardHeight = KeyboardUtils.getKeyboardHeight((Activity) roomListener);
        }
    }


    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handler for the instrumentation library's click
        // tracing and must stay paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_sticker_style:
                // An existing popup is repositioned and shown only if hidden. On the first click
                // the popup is built here, and createPopup already computes its position.
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        updatePopupPosition(getChildAt(0));
                        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, popupLocation.x, popupLocation.y);
                    }
                } else {
                    createPopup();
                    popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, popupLocation.x, popupLocation.y);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    private void createPopup() {
        // Inflated with a null parent because the layout is hosted by the PopupWindow, not by this
        // view.
        View popLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_sticker_pop, null);
        popLayout.setBackgroundResource(R.drawable.text_sticker_pop_bg);
        barGroup = (RadioGroup) popLayout.findViewById(R.id.rg_sticker_bar);
        barGroup.setOnCheckedChangeListener(this);
        // Passing true makes the popup focusable, so it takes key and touch input while shown.
        popupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupLocation = new Point();
        updatePopupPosition(getChildAt(0));
    }

    /**
     * y is the content's screen top minus its height, which places the popup one content-height
     * above it. x is the style button's left edge in window coordinates. The loc array is reused
     * for both reads.
     */
    private void updatePopupPosition(View contentView) {
        int[] loc = new int[2];
        contentView.getLocationOnScreen(loc);
        popupLocation.y = loc[1] - contentView.getHeight();
        styleButton.getLocationInWindow(loc);
        popupLocation.x = loc[0];
    }

    /**
     * Maps each colour radio to an index 0–5 in the order of colorRadioIds, swaps the button icon
     * and this view's background to match, and closes the popup. The popup is non-null here
     * because the radio group lives inside it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int textBGIndex = 0;
        switch (checkedId) {
            case R.id.rb_sticker_black:
                textBGIndex = 0;
                styleButton.setImageResource(R.drawable.selector_text_sticker_black);
                setBackgroundResource(R.color.bg_text_sticker_black);
                popupWindow.dismiss();
                break;
            case R.id.rb_sticker_red:
                textBGIndex = 1;
                styleButton.setImageResource(R.drawable.selector_text_sticker_red);
                setBackgroundResource(R.color.bg_text_sticker_red);
                popupWindow.dismiss();
                break;
            case R.id.rb_sticker_yellow:
                textBGIndex = 2;
                styleButton.setImageResource(R.drawable.selector_text_sticker_yellow);
                setBackgroundResource(R.color.bg_text_sticker_yellow);
                popupWindow.dismiss();
                break;
            case R.id.rb_sticker_green:
                textBGIndex = 3;
                styleButton.setImageResource(R.drawable.selector_text_sticker_green);
                setBackgroundResource(R.color.bg_text_sticker_green);
                popupWindow.dismiss();
                break;
            case R.id.rb_sticker_blue:
                textBGIndex = 4;
                styleButton.setImageResource(R.drawable.selector_text_sticker_blue);
                setBackgroundResource(R.color.bg_text_sticker_blue);
                popupWindow.dismiss();
                break;
            case R.id.rb_sticker_pink:
                textBGIndex = 5;
                styleButton.setImageResource(R.drawable.selector_text_sticker_pink);
                setBackgroundResource(R.color.bg_text_sticker_pink);
                popupWindow.dismiss();
                break;
        }
        // The index is sent even for an unmatched id, in which case it stays 0.
        if (bgListener != null) {
            bgListener.setmStickerTextBGIndex(textBGIndex);
        }
    }

    public void setOnStickerTextBGChangedListener(StickerTextBgListener listener) {
        this.bgListener = listener;
    }

    /**
     * Returns the inner EditText, which is null until onFinishInflate has run.
     */
    public EditText getStickerEditText() {
        return this.inputEditText;
    }
}
