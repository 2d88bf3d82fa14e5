/*
 * Compose layout that switches between the soft keyboard and an emoji panel, keyed on the integer
 * status kept by SimpleKeyboardLayout. Clicks on the emoji button, keyboard shown and hidden
 * callbacks, and touches above the open panel each read status and then change it, the button
 * image, or keyboard visibility. onFinishInflate looks up the button and edit text that every
 * later callback dereferences, so nothing here works before inflation finishes. setupWith installs
 * the emoji pager and a paste listener on the shared BaseEmojiPanel.INSTANCE, and
 * onDetachedFromWindow clears that listener again.
 */
package com.lanvalix.md.feed.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;


import resources.app.IdRes2;

import widget.emoji.ui.BaseEmojiPanel;
import widget.emoji.ui.EmojiPasterListener;
import widget.nice.keyboard.SimpleKeyboardLayout;
import widget.ui.view.MultiStatusImageView;

import com.lanvalix.md.feed.utils.FeedCommentSender;

/**
 * Switches the compose area between the soft keyboard and the emoji panel, driven by status
 * and the emoji button's image status.
 */
public class FeedCreateKeyboardLayout extends SimpleKeyboardLayout {

    /**
     * Both views stay null until onFinishInflate finds them in the inflated layout.
     */
    private MultiStatusImageView inputEmojiButton;
    private EditText contentEditText;

    public FeedCreateKeyboardLayout(Context context) {
        super(context);
    }

    public FeedCreateKeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedCreateKeyboardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChange(int w, int h, int oldw, int oldh) {
        // Passes all four sizes unchanged to the inherited handler.
        handleSizeChange(w, h, oldw, oldh);
    }

    @Override
    protected void onSoftInputHidden() {
        super.onSoftInputHidden();
        // Dropping focus keeps the edit text from holding its cursor after the keyboard goes away.
        contentEditText.clearFocus();
        // The emoji image stays selected whenever status is anything other than 0.
        inputEmojiButton.setImageStatus(status != 0);
    }

    @Override
    protected void onSoftInputShown() {
        super.onSoftInputShown();
        inputEmojiButton.setImageStatus(false);
    }

    @Override
    protected boolean onTouchIntercept(@NonNull MotionEvent ev) {
        // Only with status 2 and a panel present; a touch whose Y lies above the panel's top
        // collapses it. Returning false lets every event carry on to the children.
        if (panelLayout != null && status == 2) {
            if (ev.getY() < panelLayout.getTop()) {
                collapse();
            }
        }
        return false;
    }

    @Override
    protected void collapse() {
        // The switch below reads status as super.collapse() left it.
        super.collapse();
        switch (status) {
            case 0:
                break;
            case 1:
                inputEmojiButton.setImageStatus(false);
                hideSoftInput(contentEditText);
                break;
            case 2:
                clearFocus();
                inputEmojiButton.setImageStatus(false);
                // From status 2, collapsing goes back to status 0.
                switchStatus(0, false);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The panel is a shared instance, so the listener built in setupWith is removed once this
        // layout leaves the window.
        BaseEmojiPanel.INSTANCE.setPasterItemSendListener(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must exist in the inflated layout; the casts and later calls depend on them.
        inputEmojiButton = (MultiStatusImageView) findViewById(IdRes2.id_input_emoji_keyboard_msiv);
        contentEditText = (EditText) findViewById(IdRes2.et_feed_content);

        inputEmojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status) {
                    case 0:
                        inputEmojiButton.setImageStatus(true);
                        switchStatus(2, false);
                        break;
                    case 1:
                        // Status is changed before the keyboard hides, so onSoftInputHidden sees a
                        // non-zero status and keeps the emoji image selected.
                        switchStatus(3, true);
                        inputEmojiButton.setImageStatus(true);
                        hideSoftInput(contentEditText);
                        // Focus moves to the layout itself once the edit text's keyboard is
                        // hidden.
                        requestFocus();
                        break;
                    case 2:
                        clearFocus();
                        inputEmojiButton.setImageStatus(false);
                        showSoftInput(contentEditText);
                        break;
                }
            }
        });

        // Relies on panelLayout having been set up by the superclass before this point.
        panelLayout.setBackgroundColor(Color.WHITE);
    }

    /**
     * Must run after inflation, because the paste listener is built around contentEditText.
     */
    public void setupWith(FragmentActivity activity) {
        ViewPager viewPager = ((ViewPager) findViewById(IdRes2.id_story_emoji_vp));
        FeedCommentSender.initEmojiPanel(activity, viewPager);
        BaseEmojiPanel.INSTANCE.setPasterItemSendListener(new EmojiPasterListener(contentEditText, activity));
    }
}
