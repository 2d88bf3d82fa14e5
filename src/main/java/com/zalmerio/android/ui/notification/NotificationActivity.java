package com.zalmerio.android.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.data.model.notification.NotificationDBModel;
import com.zalmerio.android.event.KeyboardEvents;
import com.zalmerio.android.ui.chatroom.RoomMessageFragment;
import com.zalmerio.android.ui.chatroom.RoomNotificationFragment;

/**
 * The user's messages: the conversations kept on the device, as the room shows them
 * (RoomNotificationFragment); a conversation opens its chat (RoomMessageFragment), whose back
 * returns to the list. Either's close closes the screen. The soft keyboard's opening and closing
 * go out on the app's bus for the chat's emoji panel.
 */
public class NotificationActivity extends AppCompatActivity implements RoomNotificationFragment.RoomNotificationListener,
        RoomMessageFragment.RoomMessageListener {

    private int keyboardHeight;

    public static Intent newIntent(Context context) {
        return new Intent(context, NotificationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new RoomNotificationFragment())
                    .commit();
        }
        final Bus bus = LiveApplication.get(this).getAppComponent().eventBus();
        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = KeyboardUtils.getKeyboardHeight(this);
            if (height > 0 && keyboardHeight == 0) {
                bus.post(new KeyboardEvents.KeyboardOpenEvent(height));
            } else if (height == 0 && keyboardHeight > 0) {
                bus.post(new KeyboardEvents.KeyboardCloseEvent());
            }
            keyboardHeight = height;
        });
    }

    /** Opens the chat with the conversation's user over the list. */
    @Override
    public void onNotificationSelected(NotificationDBModel notification) {
        Bundle args = new Bundle();
        args.putSerializable("user_model", notification.getUserInfo());
        args.putInt("extra_notification_type", notification.getType());
        RoomMessageFragment chat = new RoomMessageFragment();
        chat.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, chat)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onMessageEditTouched(EditText editText, MotionEvent event) {
    }

    @Override
    public void onBackRequested() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCloseRequested() {
        finish();
    }
}
