package com.zalmerio.android.ui.chatroom;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.notification.NotificationDBModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.injection.BaseFragment;
import com.zalmerio.android.ui.notification.NotificationAdapter;
import com.zalmerio.android.ui.notification.NotificationPresenter;
import com.zalmerio.android.ui.notification.NotificationRemoveListener;
import com.zalmerio.android.ui.notification.listener.NotificationsView;
import com.zalmerio.android.ui.notification.view.SwipeMenuRecyclerView;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.NotificationDividerDecoration;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.zalmerio.android.util.DialogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * List of notifications shown inside a room. Selecting one clears its unread state and passes it
 * to the host, and swiping removes it.
 */
public class RoomNotificationFragment extends BaseFragment
        implements
        NotificationsView,
        NotificationRemoveListener {

    private static final String TAG = RoomNotificationFragment.class.getSimpleName();

    @BindView(R.id.layout_room_notification)
    LinearLayout mNotificationLayout;

    @BindView(R.id.iv_room_notification_close)
    ImageView mCloseIv;

    @BindView(R.id.rv_message_list)
    SwipeMenuRecyclerView mMessageRv;

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @Inject
    NotificationPresenter presenter;

    @Inject
    NotificationAdapter notificationAdapter;

    @Inject
    DataManager userManager;

    private RoomNotificationListener listener;

    public interface RoomNotificationListener {
        void onNotificationSelected(NotificationDBModel notification);

        void onCloseRequested();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host that shows the list hears of its taps and close.
        if (getParentFragment() instanceof RoomNotificationListener) {
            listener = (RoomNotificationListener) getParentFragment();
        } else if (context instanceof RoomNotificationListener) {
            listener = (RoomNotificationListener) context;
        }
    }

    @Override
    public void onDestroy() {
        // The adapter's listener is cleared, so the adapter no longer holds this fragment.
        super.onDestroy();
        presenter.detachView();
        notificationAdapter.setListener((NotificationsView) null);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showToast(String message) {
        DialogUtils.showMessage(getActivity(), message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_notification;
    }

    @Override
    public void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupViews(View root, Bundle savedInstanceState) {
        // Views are bound here before the presenter is attached and before the init methods, all
        // of which touch these views.
        ButterKnife.bind(this, root);
        presenter.attachView(RoomNotificationFragment.this);

        // don't penetrate this layout
        mNotificationLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        initCloseButton();
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        presenter.loadNotifications();
    }

    @Override
    protected void onFragmentInvisible() {
    }

    @Override
    public void showNotifications(ArrayList<NotificationDBModel> notifications) {
        notificationAdapter.setNotifications(notifications);

        // The adapter is updated first. An empty list shows the empty view instead of the
        // recycler.
        if (notifications.size() > 0) {
            mMessageRv.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mMessageRv.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void removeNotification(int position) {
        // The user id is read before the item is removed, because deletion in the presenter goes
        // by user id, not by position.
        NotificationDBModel model = (NotificationDBModel) notificationAdapter.getNotifications().get(position);
        int userId = model.getUserInfo().getUserId();

        notificationAdapter.notifyItemRemoved(position);
        notificationAdapter.getNotifications().remove(position);
        presenter.deleteNotification(userId);
    }

    private void initCloseButton() {
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onCloseRequested();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void initRecyclerView() {
        mMessageRv.setLayoutManager(
                new LinearLayoutManager(getActivity()));
        mMessageRv.addItemDecoration(new NotificationDividerDecoration(getContext()));

        notificationAdapter.setListener(this);
        mMessageRv.setAdapter(notificationAdapter);

        RecyclerItemClickHelper.attach(mMessageRv)
                .setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, int position, View clickView) {
                        // Any exception in the lookup is swallowed, so a failing click neither
                        // clears unread nor notifies the listener.
                        try {
                            NotificationDBModel model =
                                    (NotificationDBModel) notificationAdapter.getNotifications().get(position);
                            UserModel user = model.getUserInfo();

                            // Unread is cleared by user id, the same key deleteNotification uses.
                            presenter.clearUnread(user.getUserId());

                            if (listener != null) {
                                listener.onNotificationSelected(model);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
