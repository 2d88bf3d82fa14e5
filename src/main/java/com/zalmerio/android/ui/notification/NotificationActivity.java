package com.zalmerio.android.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmerio.android.data.model.notification.NotificationDBModel;
import com.zalmerio.android.ui.chatroom.RoomNotificationFragment;

/**
 * The user's messages: the conversations kept on the device, as the room shows them
 * (RoomNotificationFragment); its close button closes the screen.
 */
public class NotificationActivity extends AppCompatActivity implements RoomNotificationFragment.RoomNotificationListener {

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
    }

    /** A conversation's own page (the chat, RoomMessageFragment) waits in src/pending. */
    @Override
    public void onNotificationSelected(NotificationDBModel notification) {
    }

    @Override
    public void onCloseRequested() {
        finish();
    }
}
