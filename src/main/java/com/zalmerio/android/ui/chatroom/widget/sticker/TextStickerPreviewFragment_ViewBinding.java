/*
 * Binds the preview fragment's sticker edit view, input field, done and delete buttons and input
 * container from the inflated layout. Clicks on the two buttons are routed to clickDoneBtn and
 * clickDeleteBtn. The clickable views are kept in fields so unbind can detach their listeners
 * after nulling the fragment's references. Unbind drops the target first, so calling it twice
 * throws IllegalStateException.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class TextStickerPreviewFragment_ViewBinding<T extends TextStickerPreviewFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View doneView;

  private View deleteView;

  public TextStickerPreviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTextStickerEditView = Utils.findRequiredViewAsType(source, R.id.text_sticker_editview, "field 'mTextStickerEditView'", TextStickerEditView.class);
    target.mInputEditText = Utils.findRequiredViewAsType(source, R.id.ed_sticker_input, "field 'mInputEditText'", EditText.class);
    // findRequiredView fails when the id is absent and castView fails on a wrong view type; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sticker_done, "field 'mDoneBtn' and method 'clickDoneBtn'");
    target.mDoneBtn = Utils.castView(view, R.id.tv_sticker_done, "field 'mDoneBtn'", TextView.class);
    doneView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDoneBtn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_delete, "field 'mDeleteTextIv' and method 'clickDeleteBtn'");
    target.mDeleteTextIv = Utils.castView(view, R.id.iv_text_delete, "field 'mDeleteTextIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDeleteBtn(clicked);
      }
    });
    target.textStickerInputView = Utils.findRequiredViewAsType(source, R.id.sticker_input_container, "field 'textStickerInputView'", TextStickerInputView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextStickerEditView = null;
    target.mInputEditText = null;
    target.mDoneBtn = null;
    target.mDeleteTextIv = null;
    target.textStickerInputView = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    doneView.setOnClickListener(null);
    doneView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
