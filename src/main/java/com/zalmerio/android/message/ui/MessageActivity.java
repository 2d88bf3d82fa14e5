package com.zalmerio.android.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.widget.toolbar.LiveFixedToolbar;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.notification.NotificationDBModel;
import com.zalmerio.android.injection.BaseActivity;
import com.zalmerio.android.ui.chatroom.RoomMessageFragment;
import com.zalmerio.android.ui.notification.NotificationAdapter;
import com.zalmerio.android.ui.notification.NotificationPresenter;
import com.zalmerio.android.ui.notification.listener.NotificationsView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.zalmerio.android.util.DialogUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The message list: the conversations kept on the device, newest first, under the title bar; a
 * conversation opens its chat (RoomMessageFragment) over the list, whose back returns to the list
 * and whose close closes the screen.
 */
public class MessageActivity extends BaseActivity implements NotificationsView, RoomMessageFragment.RoomMessageListener {

    @BindView(R.id.message_rc_list_comment)
    RecyclerView mMessageRecyclerView;
    @BindView(R.id.layout_message_container)
    ViewGroup mMessageContainer;
    @BindView(R.id.id_fixed_toolbar)
    LiveFixedToolbar fixedToolbar;

    @Inject
    NotificationPresenter presenter;

    private final NotificationAdapter adapter = new NotificationAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void initViews() {
        fixedToolbar.setTitle(R.string.room_notification_title);
        fixedToolbar.setNavigationOnClickListener(v -> finish());
        mMessageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMessageRecyclerView.setAdapter(adapter);
        RecyclerItemClickHelper.attach(mMessageRecyclerView).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position, View clickView) {
                NotificationDBModel conversation = adapter.getNotifications().get(position);
                presenter.clearUnread(conversation.getUserInfo().getUserId());
                openChat(conversation);
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadNotifications();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void openChat(NotificationDBModel conversation) {
        Bundle args = new Bundle();
        args.putSerializable("user_model", conversation.getUserInfo());
        args.putInt("extra_notification_type", conversation.getType());
        RoomMessageFragment chat = new RoomMessageFragment();
        chat.setArguments(args);
        mMessageContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_message_container, chat)
                .commit();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showToast(String message) {
        DialogUtils.showMessage(this, message);
    }

    @Override
    public void showNotifications(ArrayList<NotificationDBModel> notifications) {
        adapter.setNotifications(notifications);
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onMessageEditTouched(EditText editText, MotionEvent event) {
    }

    /** Back to the list, with the conversations as they are now. */
    @Override
    public void onBackRequested() {
        RoomMessageFragment chat = (RoomMessageFragment) getSupportFragmentManager().findFragmentById(R.id.layout_message_container);
        if (chat != null) {
            getSupportFragmentManager().beginTransaction().remove(chat).commit();
        }
        mMessageContainer.setVisibility(View.GONE);
        presenter.loadNotifications();
    }

    @Override
    public void onCloseRequested() {
        finish();
    }
}
