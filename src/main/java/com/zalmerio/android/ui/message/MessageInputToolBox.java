package com.zalmerio.android.ui.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;

/** The chat's input box: the emoji button, the text and its send, which hands the typed text on. */
public class MessageInputToolBox extends LinearLayout {
    private final EditText messageEditText;
    private MessageInputListener listener;

    public MessageInputToolBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.message_input_tool_box, this, true);
        messageEditText = findViewById(R.id.messageEditText);
        findViewById(R.id.btn_message_send).setOnClickListener(v -> {
            // Blank text is not sent; what is sent leaves the box.
            String text = messageEditText.getText().toString().trim();
            if (!text.isEmpty() && listener != null) {
                listener.sendText(text);
                messageEditText.setText("");
            }
        });
    }

    public EditText getMessageEditText() {
        return messageEditText;
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(messageEditText, getContext());
    }

    public void setOnOperationListener(MessageInputListener listener) {
        this.listener = listener;
    }
}
