package com.zalmerio.android.function.emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.zalmerio.android.function.emoji.listener.EmojiKeyboardListener;

import widget.emoji.ui.BaseEmojiPanel;
import widget.emoji.ui.EmojiPasterListener;

/**
 * The emoji panel of an input: the shared emoji pages (BaseEmojiPanel) at the bottom of the
 * screen's root, as high as the soft keyboard; a picked emoji goes into the edit text.
 */
public class EmojiKeyboard {
    private final ViewPager panel;
    private final EmojiKeyboardListener listener;

    private EmojiKeyboard(ViewGroup root, EmojiKeyboardListener listener, EditText editText) {
        this.listener = listener;
        panel = new ViewPager(root.getContext());
        panel.setId(View.generateViewId());
        panel.setVisibility(View.GONE);
        root.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        BaseEmojiPanel.createLiveEmojiPanel(null, panel, new EmojiPasterListener(editText, root.getContext()));
    }

    public boolean isEmojiPanelShowing() {
        return panel.getVisibility() == View.VISIBLE;
    }

    /** Shows the panel, height pixels high (the keyboard's). */
    public void showEmojiPanel(int height) {
        panel.getLayoutParams().height = height;
        panel.setVisibility(View.VISIBLE);
        panel.requestLayout();
        if (listener != null) {
            listener.onEmojiPanelShown();
        }
    }

    public void hideEmojiPanel() {
        panel.setVisibility(View.GONE);
        if (listener != null) {
            listener.onEmojiPanelHidden();
        }
    }

    public static class EmojiKeyboardBuilder {
        private final ViewGroup root;
        private EmojiKeyboardListener listener;

        private EmojiKeyboardBuilder(ViewGroup root) {
            this.root = root;
        }

        /** The screen's root, which the panel joins at its bottom. */
        public static EmojiKeyboardBuilder with(View root) {
            return new EmojiKeyboardBuilder((ViewGroup) root);
        }

        public EmojiKeyboardBuilder setListener(EmojiKeyboardListener listener) {
            this.listener = listener;
            return this;
        }

        public EmojiKeyboard build(EditText editText) {
            return new EmojiKeyboard(root, listener, editText);
        }
    }
}
