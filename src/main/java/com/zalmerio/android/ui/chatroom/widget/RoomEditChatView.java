/*
 * Collects one chat line and hands it to the room's RoomOperListener, together with the state of
 * the barrage switch. The child views come from layout_room_edit_chat, which is inflated in
 * onFinishInflate, so the other methods need the view to have been inflated from XML first. send
 * trims the text, reports it, clears the field, hides the keyboard and closes the panel through
 * setInputVisibility. setInputVisibility is also where the listener hears about opening and
 * closing.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.chatroom.listener.RoomOperListener;

/**
 * The room's chat input: a line of text sent as a chat message, or as a barrage when the barrage
 * switch is on; the emoji row shows on request. Opening and closing it is told to the room.
 */
public class RoomEditChatView extends LinearLayout {
    private RoomOperListener listener;
    private EditText editText;
    private CheckBox barrageSwitch;
    private View emojiRow;

    public RoomEditChatView(Context context) {
        this(context, null);
    }

    public RoomEditChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches the layout to this view. The fields below stay null until this runs, and the
        // framework runs it only after inflating this view from XML.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_edit_chat, this, true);
        editText = findViewById(R.id.messageEditText);
        barrageSwitch = findViewById(R.id.cb_barrage);
        emojiRow = findViewById(R.id.ll_emoji);
        findViewById(R.id.btn_send_message).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    public void setOnRoomPerListener(RoomOperListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    /** Empties the input and turns the barrage switch off. */
    public void reset() {
        editText.setText("");
        barrageSwitch.setChecked(false);
    }

    public void showEmoji(boolean show) {
        emojiRow.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Reports only real transitions. Hidden to VISIBLE calls onChatInputOpened, and VISIBLE to
     * INVISIBLE or GONE calls onChatInputClosed. VISIBLE to VISIBLE, or INVISIBLE to GONE, calls
     * nothing. The visibility still changes when there is no listener.
     */
    public void setInputVisibility(int visibility) {
        boolean wasShown = getVisibility() == VISIBLE;
        setVisibility(visibility);
        if (listener == null) {
            return;
        }
        if (visibility == VISIBLE && !wasShown) {
            listener.onChatInputOpened();
        } else if (visibility != VISIBLE && wasShown) {
            listener.onChatInputClosed();
        }
    }

    private void send() {
        // Input of only spaces, such as "   ", trims to empty and is dropped, and the field and
        // panel stay as they are.
        String message = editText.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (listener != null) {
            // The listener gets the text before the field is cleared; true means it goes out as a
            // barrage.
            listener.onSendMessage(message, barrageSwitch.isChecked());
        }
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // The panel was visible when send was tapped, so this also fires onChatInputClosed.
        setInputVisibility(GONE);
    }
}
