/*
 * Base input bar that switches between a soft keyboard and an emoji panel and reports panel and
 * height changes to one InputStateListener. The integer status from SimpleKeyboardLayout drives
 * every branch: in status 1 a collapse hides the soft keyboard; in status 2 the panel state is
 * reset to 0 locally. toggleEmojiPanel, collapse, onKeyDown and the soft-input callbacks keep the
 * switch icon in step with that status. setupWith must run after inflation, since it builds the
 * emoji panel around editText. Subclasses supply the ViewPager, and detaching from the window
 * releases the panel.
 */
package com.live.inputpanel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.res.AppIds;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;

import widget.emoji.ui.BaseEmojiPanel;
import widget.emoji.ui.EmojiPasterListener;
import widget.nice.keyboard.SimpleKeyboardLayout;
import widget.ui.view.MultiStatusImageView;

/**
 * 简化版输入
 */
public abstract class LiveSimpleInputLayout extends SimpleKeyboardLayout {

    protected EditText editText;
    protected MultiStatusImageView switchButton;
    protected ImageView sendButton;
    protected InputStateListener inputListener;
    private EmojiPasterListener emojiPanel;

    /**
     * Last measured height jump of this view, used as the keyboard height; stays 0 until the
     * height has changed once.
     */
    private int keyboardHeight;

    public LiveSimpleInputLayout(Context context) {
        super(context);
    }

    public LiveSimpleInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveSimpleInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChange(int w, int h, int oldw, int oldh) {
        // A change from an old height of 0 is the first layout and is skipped; e.g. 1800 to 1100
        // px stores 700.
        if (oldh != 0 && h != oldh) {
            keyboardHeight = Math.abs(h - oldh);
        }
        handleSizeChange(w, h, oldw, oldh);
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onSoftInputShown() {
        super.onSoftInputShown();
        editText.clearFocus();
        // The switch icon shows its alternate image whenever status is not 0.
        switchButton.setImageStatus(status != 0);
        notifyPanelOpened();
    }

    @Override
    protected void onSoftInputHidden() {
        super.onSoftInputHidden();
        switchButton.setImageStatus(false);
        // Reports only once a real height jump has been measured, so listeners never receive 0.
        if (keyboardHeight > 0) {
            notifyHeightChanged(keyboardHeight);
        }
    }

    @Override
    protected void collapse() {
        super.collapse();

        switch (status) {
            case 1:
                switchButton.setImageStatus(false);
                hideSoftInput(editText);
                break;
            case 2:
                clearFocus();
                switchButton.setImageStatus(false);
                // State 2 is reset to 0 here and the listener is called directly, since this path
                // does not go through onSoftInputHidden.
                switchStatus(0, false);
                // The listener may be unset when collapse runs before setupWith.
                if (ObjectUtils.isNotNull(inputListener)) {
                    inputListener.onPanelClosed();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetachCleanup();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Layout preview has no real children to look up, so the wiring below is skipped.
        if (isInEditMode()) {
            return;
        }

        editText = findViewById(AppIds.id_input_edit_text);
        switchButton = findViewById(AppIds.id_input_switch_msiv);
        sendButton = findViewById(AppIds.id_input_send_msiv);
        switchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid taps are dropped so one burst cannot run several status switches in a row.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                toggleEmojiPanel();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Whether to notify is decided from the state before super.onKeyDown runs, since the base
        // class may change status.
        boolean callNotifyPanelClosed = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (status == 2) {
                switchButton.setImageStatus(false);
                callNotifyPanelClosed = true;
            }
        }
        // The base class handles the key; its return value is passed through unchanged.
        boolean flag = super.onKeyDown(keyCode, event);
        if (callNotifyPanelClosed) {
            notifyPanelClosed();
        }

        return flag;
    }

    // Protected APIs
    protected void notifyPanelOpened() {
        if (inputListener != null) {
            inputListener.onPanelOpened();
        }
    }

    protected void notifyPanelClosed() {
        if (inputListener != null) {
            inputListener.onPanelClosed();
        }
    }

    protected void notifyHeightChanged(int height) {
        if (inputListener != null) {
            inputListener.onHeightChanged(height);
        }
    }

    protected void onDetachCleanup() {
        releaseEmojiPanel();
    }

    protected void toggleEmojiPanel() {
        // Status 0 opens the panel (status 2); status 1 moves to status 3 and then hides the
        // keyboard; status 2 brings the keyboard back. Any other status does nothing.
        switch (status) {
            case 0:
                switchButton.setImageStatus(true);
                switchStatus(2, false);
                requestFocus();
                break;
            case 1:
                switchStatus(3, true);
                switchButton.setImageStatus(true);
                hideSoftInput(editText);
                requestFocus();
                break;
            case 2:
                clearFocus();
                switchButton.setImageStatus(false);
                showSoftInput(editText);
                break;
        }
    }

    public boolean handleBackPressed() {
        // Returns true, meaning the back press was consumed, only while the keyboard or panel
        // state is 1 or 2.
        if (status == 1 || status == 2) {
            collapse();
            return true;
        }
        return false;
    }

    public void setupWith(FragmentActivity activity, InputStateListener listener) {
        setupWith(activity, null, listener);
    }

    public void setupWith(FragmentActivity activity, FragmentManager fragmentManager, InputStateListener listener) {
        // Any panel from an earlier setup is released first, so calling this twice leaves one live
        // EmojiPasterListener.
        releaseEmojiPanel();

        this.inputListener = listener;

        // A null fragmentManager falls back to the activity's support manager; the new listener is
        // stored in emojiPanel in the same expression so it can be released later.
        BaseEmojiPanel.createLiveEmojiPanel(ObjectUtils.isNull(fragmentManager) ?
                activity.getSupportFragmentManager() : fragmentManager, getViewPager(),
                emojiPanel = new EmojiPasterListener(editText, activity));
    }

    @NonNull
    public abstract ViewPager getViewPager();

    public final void releaseEmojiPanel() {
        // Nulling the field makes repeat calls no-ops, so detach and a second setup cannot release
        // the same panel twice.
        if (emojiPanel != null) {
            emojiPanel.release();
            emojiPanel = null;
        }
    }

    public interface InputStateListener {
        void onPanelOpened();

        void onPanelClosed();

        void onHeightChanged(int height);
    }
}
