/*
 * Runs the comment input bar of a feed screen on top of SimpleKeyboardLayout's inherited status
 * and its soft-input and panel switching. onFinishInflate finds the avatar, emoji toggle, send
 * button and text field and wires their listeners. setupWith must follow: it stores the
 * InputListener, installs the emoji paster listener on BaseEmojiPanel and loads the current user's
 * avatar. The view's tag holds the comment being replied to; replyTo sets it and resetInput clears
 * it.
 */
package com.lanvalix.md.feed.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.md.feed.utils.FeedCommentSender;

import lib.image.loader.ImageLoader;

import app.res.IdRes2;
import app.res.StringRes;

import widget.emoji.ui.BaseEmojiPanel;
import widget.emoji.ui.EmojiPasterListener;
import widget.nice.keyboard.SimpleKeyboardLayout;
import widget.ui.view.MultiStatusImageView;
import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.ViewUtil;

public class FeedShowKeyboardLayout extends SimpleKeyboardLayout {

    private MultiStatusImageView emojiButton;
    private ImageView sendView;
    private EditText editText;
    private MicoImageView avatarView;
    private InputListener listener;
    /**
     * Reused on every qualifying ACTION_DOWN in dispatchTouchEvent, so hit testing allocates
     * nothing per touch.
     */
    private Rect hitRect = new Rect();

    public FeedShowKeyboardLayout(Context context) {
        super(context);
    }

    public FeedShowKeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedShowKeyboardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void bindListeners() {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtil reports as fast clicks are ignored here, before status is
                // read.
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // Status 0 switches to 2 and sets the toggle image. Status 1 switches to 3 and
                // hides the soft input. Status 2 clears focus, clears the image and shows the soft
                // input. Any other status is left alone.
                switch (status){
                    case 0:
                        emojiButton.setImageStatus(true);
                        switchStatus(2, false);
                        requestFocus();
                    break;
                    case 1:
                        switchStatus(3, true);
                        emojiButton.setImageStatus(true);
                        hideSoftInput(editText);
                        requestFocus();

                    break;
                    case 2:
                        clearFocus();
                        emojiButton.setImageStatus(false);
                        showSoftInput(editText);
                    break;
                }
            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInput();
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotNull(listener)) {
                    listener.onAvatarClick();
                }
            }
        });

        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Whitespace-only text counts as empty, so a draft of spaces keeps the send button
                // disabled.
                sendView.setEnabled(!TextUtils.isEmpty(text));
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The IME send key reaches sendInput even when the trimmed text is empty, so it
                // can pass an empty string to the listener. Other actions return false so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInput();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Collapses status 2 or the soft input first, then hands the trimmed text to the listener and
     * restores the default hint with an empty field. The view's tag is not cleared here.
     */
    private void sendInput() {
        if (ClickUtil.isFastClick()) {
            return;
        }

        String content = editText.getText().toString().trim();

        switch (status) {
            case 2:
                switchStatus(0, false);
                break;
            case 1:
                hideSoftInput(editText);
                break;
        }

        if (ObjectUtils.isNotNull(listener)) {
            listener.onSendComment(content);
        }

        editText.setHint(StringRes.feed_create_input_hint);
        editText.setText("");
    }

    /**
     * A null tag means no reply is pending, so a plain draft is kept. With a reply target, the
     * hint, the text and the tag are cleared together.
     */
    private void resetInput() {
        if (ObjectUtils.isNotNull(getTag())) {
            editText.setHint(StringRes.feed_create_input_hint);
            editText.setText("");
            setTag(null);
        }
    }

    public void showKeyboard() {
        showSoftInput(editText);
    }

    public void hideKeyboard() {
        if (status == 1) {
            hideSoftInput(editText);
        }
    }

    public void replyTo(MDComment comment) {
        setTag(comment);
        editText.setHint("@" + comment.getUserInfo().getDisplayName() + " : ");
        editText.setText("");
        showSoftInput(editText);
    }

    /**
     * While status is non-zero, an ACTION_DOWN strictly between the listener's top height and
     * inputLayout's top closes the input and returns false. The touch then never reaches the
     * children. With topY 200 and hitRect.top 1500, a touch at y 800 closes, while y 100 or 1600
     * dispatches normally. Without a listener, topY is 0.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 已经打开软键盘
        if (status != 0 && inputLayout != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // ev对应整个屏幕的, 传递给子控件的e是基于当前view的
            int viewY = (int) ev.getY();
            int topY = listener != null ? listener.getTopHeight() : 0;
            // getHitRect reports inputLayout's bounds in this view's coordinates, the same space
            // as ev.getY().
            inputLayout.getHitRect(hitRect);
            // 超出了editLayout的区域
            if (viewY > topY && viewY < hitRect.top) {
                switch (status){
                    case 1:
                        emojiButton.setImageStatus(false);
                        hideSoftInput(editText);
                    break;
                    case 2:
                        clearFocus();
                        emojiButton.setImageStatus(false);
                        switchStatus(0, false);
                        resetInput();
                    break;
                }
                return false;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSoftInputHidden() {
        super.onSoftInputHidden();

        // 重置要回复的comment
        // 清空input
        if (status == 0) {
            resetInput();
        }

        editText.clearFocus();
        emojiButton.setImageStatus(status != 0);
    }

    @Override
    protected void onSoftInputShown() {
        super.onSoftInputShown();

        emojiButton.setImageStatus(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // BaseEmojiPanel.INSTANCE is reached statically, so the listener from setupWith, which
        // holds editText and the activity, is removed when the view detaches.
        BaseEmojiPanel.INSTANCE.setPasterItemSendListener(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In layout preview, the children are not looked up and no listeners are bound.
        if (isInEditMode()) {
            return;
        }

        avatarView = (MicoImageView) findViewById(IdRes2.id_input_avatar_miv);
        emojiButton = (MultiStatusImageView) findViewById(IdRes2.id_input_emoji_keyboard_msiv);
        sendView = (ImageView) findViewById(IdRes2.id_input_send_iv);
        editText = (EditText) findViewById(IdRes2.id_input_edit_text);

        // Send stays disabled until the text watcher sees non-blank text.
        ViewUtil.setEnabled(sendView, false);

        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in status 2 also drops the pending reply. The event still goes to the superclass,
        // whose result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && status == 2) {
            emojiButton.setImageStatus(false);
            resetInput();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Call after inflation, since editText, avatarView and the emoji ViewPager come from the
     * lookups. Until a listener is stored here, avatar taps and sends skip their callbacks and the
     * touch check uses 0 as its top.
     */
    public void setupWith(FragmentActivity activity, InputListener listener) {
        this.listener = listener;

        BaseEmojiPanel.INSTANCE.setPasterItemSendListener(new EmojiPasterListener(editText, activity));

        ViewPager viewPager = (ViewPager) findViewById(IdRes2.id_story_emoji_vp);
        FeedCommentSender.initEmojiPanel(activity, viewPager);

        ImageLoader.displayImage(CurrentUserProvider.getAvatar(), ImageSourceType.AVATAR_SMALL, avatarView);
    }


    public interface InputListener {
        /**
         * 点击头像
         */
        void onAvatarClick();

        /**
         * 获取上端高度
         */
        int getTopHeight();

        /**
         * 发送评论
         */
        void onSendComment(String content);
    }
}
