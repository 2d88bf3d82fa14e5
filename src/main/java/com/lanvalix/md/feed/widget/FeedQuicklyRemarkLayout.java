/*
 * Hosts a quick comment input on top of a keyboard layout, with an avatar, an emoji/keyboard
 * toggle button, an edit field, a send button and a blank area that closes it. Views are looked up
 * and wired in onFinishInflate. setupViews must then supply the listener, the emoji pager and the
 * avatar image, and until it runs every listener callback is skipped. Clicks, key presses and
 * soft-input callbacks all branch on the status inherited from SimpleKeyboardLayout and change it
 * through switchStatus, collapse and the soft-input helpers. Typed text flows through
 * RemarkInputWatcher into sendRemark, which hands it to the listener and collapses only when the
 * listener accepts it.
 */
package com.lanvalix.md.feed.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.md.feed.utils.FeedCommentSender;
import com.lanvalix.md.feed.view.FeedShowKeyboardActionView;

import lib.basement.R;

import lib.image.loader.ImageLoader;

import widget.nice.keyboard.SimpleKeyboardLayout;
import widget.ui.view.MultiStatusImageView;
import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.ViewUtil;

public class FeedQuicklyRemarkLayout extends SimpleKeyboardLayout {

    /**
     * Null until setupViews runs, and every use is guarded, so events before that only change the
     * view state.
     */
    private RemarkActionListener remarkListener;

    private MicoImageView avatarView;
    private MultiStatusImageView emojiKeyboardButton;
    private ImageView sendView;
    private EditText editText;
    private View blankTouchView;

    public FeedQuicklyRemarkLayout(Context context) {
        super(context);
    }

    public FeedQuicklyRemarkLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedQuicklyRemarkLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls that ClickUtil reports as too fast are dropped. The listener's boolean decides whether
     * the input closes: returning false leaves the panel as it is.
     */
    private void sendRemark(String content) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (ObjectUtils.isNotNull(remarkListener) && remarkListener.onRemarkSend(content)) {
            collapse();
        }
    }

    private void bindClickListeners() {

        // One listener serves the avatar, the emoji button and the blank area, told apart by view
        // id. The send button gets its own listener below.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }

                int id = v.getId();
                if (id == R.id.id_input_avatar_miv) {
                    // 头像
                    RemarkActionListener tempListener = remarkListener;
                    collapse();
                    if (ObjectUtils.isNotNull(tempListener)) {
                        tempListener.onAvatarClick();
                    }
                } else if (id == R.id.id_input_emoji_keyboard_msiv) {
                    // 表情按钮
                    switch (status) {
                        // At status 0 the button is marked, the base layout is switched to status
                        // 2 through switchStatus, and this view takes focus.
                        case 0: {
                            emojiKeyboardButton.setImageStatus(true);
                            switchStatus(2, false);

                            requestFocus();
                            break;
                        }
                        // The button is marked before the soft input is hidden, and
                        // onSoftInputHidden dismisses only when status is 0.
                        case 1: {
                            switchStatus(3, true);

                            emojiKeyboardButton.setImageStatus(true);
                            hideSoftInput(editText);

                            requestFocus();
                            break;
                        }
                        // From state 2, reopening the soft input hands control back to the
                        // keyboard; onSoftInputShown then resets the button image.
                        case 2: {
                            clearFocus();
                            emojiKeyboardButton.setImageStatus(false);
                            showSoftInput(editText);
                            break;
                        }
                    }
                } else if (id == R.id.id_blank_touch_view) {
                    // 空白区域
                    collapse();
                }
            }
        }, avatarView, emojiKeyboardButton, blankTouchView);

        // A single watcher object tracks the trimmed text, enables the send button, and sends on
        // either a send-button click or the IME send action, so both paths use the same stored
        // text.
        RemarkInputWatcher inputWatcher = new RemarkInputWatcher();
        ViewUtil.setOnClickListener(inputWatcher, sendView);
        editText.addTextChangedListener(inputWatcher);
        editText.setOnEditorActionListener(inputWatcher);
    }

    @Override
    protected void onSizeChange(int w, int h, int oldw, int oldh) {
        handleSizeChange(w, h, oldw, oldh);
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onSoftInputHidden() {
        super.onSoftInputHidden();
        // The field loses focus and the button is marked whenever status is non-zero. At status 0
        // the whole input is dismissed through the listener.
        editText.clearFocus();
        emojiKeyboardButton.setImageStatus(status != 0);
        if (status == 0 && ObjectUtils.isNotNull(remarkListener)) {
            remarkListener.dismiss();
        }
    }

    @Override
    protected void onSoftInputShown() {
        super.onSoftInputShown();
        editText.requestFocus();
        emojiKeyboardButton.setImageStatus(false);
    }

    @Override
    protected void collapse() {
        // Steps back one level per call. Status 0 dismisses. Status 1 unmarks the button and only
        // hides the soft input, leaving dismissal to onSoftInputHidden. Status 2 returns to 0 and
        // dismisses.
        switch (status) {
            case 0: {
                if (ObjectUtils.isNotNull(remarkListener)) {
                    remarkListener.dismiss();
                }
                break;
            }
            case 1: {
                emojiKeyboardButton.setImageStatus(false);
                hideSoftInput(editText);
                break;
            }
            case 2: {
                clearFocus();
                switchStatus(0, false);
                if (ObjectUtils.isNotNull(remarkListener)) {
                    remarkListener.dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        avatarView = findViewById(R.id.id_input_avatar_miv);
        emojiKeyboardButton = findViewById(R.id.id_input_emoji_keyboard_msiv);
        sendView = findViewById(R.id.id_input_send_iv);
        editText = findViewById(R.id.id_input_edit_text);
        blankTouchView = findViewById(R.id.id_blank_touch_view);
        ((FeedShowKeyboardActionView) inputLayout).setActionEnable(true);

        bindClickListeners();

        // Send starts disabled until afterTextChanged sees non-blank text.
        ViewUtil.setEnabled(sendView, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At status 2, back is routed through the blank view's click handler, fast-click check
        // included, so it collapses like a tap outside and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && status == 2) {
            blankTouchView.callOnClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Must be called after inflation, because it needs avatarView and the emoji pager. It also
     * stores the listener that every callback above uses.
     */
    public void setupViews(FragmentManager fragmentManager, RemarkActionListener remarkListener) {
        this.remarkListener = remarkListener;
        panelLayout.setBackgroundColor(Color.WHITE);
        ViewPager emojiPager = findViewById(R.id.id_story_emoji_vp);
        FeedCommentSender.setupPager(fragmentManager, emojiPager);
        ImageLoader.loadImage(CurrentUserProvider.getCurrentUser(), ImageSourceType.AVATAR_SMALL, avatarView);
    }


    private class RemarkInputWatcher extends TextWatcherAdapter implements TextView.OnEditorActionListener, View.OnClickListener {
        /**
         * Holds the last trimmed content and stays null until the first text change.
         */
        private String text;

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);

            // Because of the trim, whitespace-only input such as three spaces leaves send
            // disabled.
            text = s.toString().trim();
            ViewUtil.setEnabled(sendView, !TextUtils.isEmpty(text));
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false for other actions lets the editor apply its default handling.
            if ((actionId == EditorInfo.IME_ACTION_SEND)) {
                sendRemark(text);
                return true;
            }
            return false;
        }

        @Override
        public void onClick(View v) {
            sendRemark(text);
        }
    }

    public interface RemarkActionListener {
        void dismiss();

        void onAvatarClick();

        boolean onRemarkSend(String content);
    }
}
