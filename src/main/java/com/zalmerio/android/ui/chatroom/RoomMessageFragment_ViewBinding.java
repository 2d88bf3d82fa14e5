/*
 * Binds RoomMessageFragment's views from a layout root and connects clicks on the emoji icon and
 * the message text field to showEmojiKeyboard and showSysKeyboard. The constructor looks up each
 * required view and fails with an exception if one is missing or of the wrong type. unbind nulls
 * the seven fields, removes both click listeners and clears target, so a second call throws.
 */
package com.zalmerio.android.ui.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.message.MessageInputToolBox;

public class RoomMessageFragment_ViewBinding<T extends RoomMessageFragment> implements Unbinder {
  protected T target;

  /**
   * Both saved views exist only so unbind can detach the listeners it attached here.
   */
  private View viewEmoji;

  private View viewMessageEdit;

  public RoomMessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.layout_room_message, "field 'mMessageLayout'", LinearLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_room_message_back, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_room_message_title, "field 'mTitleTv'", TextView.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_room_message_close, "field 'mCloseIv'", ImageView.class);
    // The emoji icon is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_emoji, "field 'mEmojiIv' and method 'showEmojiKeyboard'");
    target.mEmojiIv = Utils.castView(view, R.id.img_emoji, "field 'mEmojiIv'", ImageView.class);
    viewEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showEmojiKeyboard(clickedView);
      }
    });
    target.mMessageInputBox = Utils.findRequiredViewAsType(source, R.id.message_input_tool_box, "field 'mMessageInputBox'", MessageInputToolBox.class);
    target.mMessageListView = Utils.findRequiredViewAsType(source, R.id.message_list_view, "field 'mMessageListView'", ListView.class);
    // The text field gets a click handler but no field of its own; the fragment reaches the same
    // widget through MessageInputToolBox.
    view = Utils.findRequiredView(source, R.id.messageEditText, "method 'showSysKeyboard'");
    viewMessageEdit = view;
    // Debouncing drops a second tap that comes before the first is handled, so showSysKeyboard
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showSysKeyboard(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target becomes null only at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageLayout = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mCloseIv = null;
    target.mEmojiIv = null;
    target.mMessageInputBox = null;
    target.mMessageListView = null;

    viewEmoji.setOnClickListener(null);
    viewEmoji = null;
    viewMessageEdit.setOnClickListener(null);
    viewMessageEdit = null;

    this.target = null;
  }
}
