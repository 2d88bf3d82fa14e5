/*
 * A full-screen fragment laid over the room edits one text sticker. The input field copies every
 * edit into the sticker view, and a tap on the sticker view reveals the input bar with the
 * keyboard. Done and delete each report to the listener, if one is set, and then the fragment
 * removes itself from its parent manager.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.function.widget.sticker.model.StickerTextModel;
import com.zalmerio.android.injection.BaseFragment;

/**
 * A text sticker over the live as it will show: its text is typed in the input bar below it (a tap
 * on its text box opens the bar), done hands the sticker with its text on, delete drops it; either
 * closes the preview. setTextSticker and setOnTextStickerListener come before the view is created.
 */
public class TextStickerPreviewFragment extends BaseFragment {

    /** Told what became of the previewed sticker. */
    public interface OnTextStickerListener {
        void onTextStickerDone(StickerTextModel sticker, String text);

        void onTextStickerDeleted(StickerTextModel sticker);
    }

    @BindView(R.id.text_sticker_editview)
    TextStickerEditView mTextStickerEditView;
    @BindView(R.id.ed_sticker_input)
    EditText mInputEditText;
    @BindView(R.id.tv_sticker_done)
    TextView mDoneBtn;
    @BindView(R.id.iv_text_delete)
    ImageView mDeleteTextIv;
    @BindView(R.id.sticker_input_container)
    TextStickerInputView textStickerInputView;

    /**
     * Handed back unchanged to both listener callbacks; its text only seeds the field, and the
     * typed text travels beside it as a separate string.
     */
    private StickerTextModel textSticker;
    /**
     * May stay null; then done and delete only close the preview.
     */
    private OnTextStickerListener listener;

    public void setTextSticker(StickerTextModel textSticker) {
        this.textSticker = textSticker;
    }

    public void setOnTextStickerListener(OnTextStickerListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_text_sticker_edit;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mTextStickerEditView.setTextSticker(textSticker);
        // The watcher is added before the field gets the sticker's text below, so that first
        // setText also reaches the sticker view through afterTextChanged.
        mInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, deletions down to an empty field included, is copied straight into
                // the sticker view so the preview matches the field.
                mTextStickerEditView.setText(s);
            }
        });
        mInputEditText.setText(textSticker.getText());
        // The input bar keeps the visibility its layout gives it until the sticker's text is
        // tapped; then it is shown and the keyboard is opened on the field.
        mTextStickerEditView.setOnStickerTextClickListener(new TextStickerEditView.StickerClickListener() {
            @Override
            public void onStickerClick(TextStickerEditView editView) {
                textStickerInputView.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(mInputEditText, getContext());
            }
        });
    }

    @OnClick(R.id.tv_sticker_done)
    void clickDoneBtn(View view) {
        if (listener != null) {
            // The text is read from the input field at the moment of the tap, not from the sticker
            // view.
            listener.onTextStickerDone(textSticker, mInputEditText.getText().toString());
        }
        close();
    }

    @OnClick(R.id.iv_text_delete)
    void clickDeleteBtn(View view) {
        if (listener != null) {
            listener.onTextStickerDeleted(textSticker);
        }
        close();
    }

    private void close() {
        // The keyboard is hidden first, through the input field, while the fragment and its views
        // are still in place.
        KeyboardUtils.hideSoftInput(mInputEditText, getContext());
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, in which case the removal can be lost if that state is restored.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
