package com.zalmerio.android.ui.message;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.message.BaseMessageModel;
import com.zalmerio.android.data.model.message.MessageAdapterModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.message.listener.MessageStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The chat between the signed-in user and another: loads their messages from the backend and
 * sends new ones, telling the view what became of each. Leaving the chat marks the conversation
 * read.
 */
public class MessagePresenter {
    /** The send reply's code when the receiver has blocked the sender. */
    static final int CODE_BLOCKED = 2;

    private final DataManager dataManager;
    private final CompositeSubscription requests = new CompositeSubscription();
    /** The sends under way, by message id. */
    private final Map<Long, Subscription> sending = new HashMap<>();
    private MessageStatusListener view;
    private UserModel targetUser;

    @Inject
    public MessagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(MessageStatusListener view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        requests.clear();
        sending.clear();
    }

    /** The conversation's messages, each shown as sent by its sender. */
    public void loadMessages(final UserModel currentUser, final UserModel targetUser) {
        if (currentUser == null || targetUser == null) {
            return;
        }
        this.targetUser = targetUser;
        requests.add(dataManager.getMessages(targetUser.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    List<MessageAdapterModel> models = new ArrayList<>();
                    for (BaseMessageModel message : response.getMessages()) {
                        UserModel sender = message.getUserId() == currentUser.getUserId() ? currentUser : targetUser;
                        models.add(new MessageAdapterModel(message, sender, MessageAdapterModel.STATUS_SENT));
                    }
                    view.addMessages(models);
                    view.onAllMessagesLoaded();
                }, error -> {
                    if (view != null) {
                        view.showToast(error.getMessage());
                    }
                }));
    }

    /** Shows the message as going, then sends it to the target user (the id the message names). */
    public void sendMessage(BaseMessageModel message, UserModel currentUser, UserModel targetUser) {
        if (view == null) {
            return;
        }
        final int position = view.addMessage(new MessageAdapterModel(message, currentUser, MessageAdapterModel.STATUS_SENDING));
        final long msgId = message.getCreatedAt();
        Subscription send = dataManager.sendMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    sending.remove(msgId);
                    if (view == null) {
                        return;
                    }
                    if (response.getCode() == 1) {
                        view.markMessageSent(position);
                    } else if (response.getCode() == CODE_BLOCKED) {
                        view.onUserBanned(position);
                    } else {
                        view.markMessageFailed(position);
                    }
                }, error -> {
                    sending.remove(msgId);
                    if (view != null) {
                        view.markMessageFailed(position);
                    }
                });
        sending.put(msgId, send);
        requests.add(send);
    }

    /** Forgets the message (one that failed, before it is sent again), stopping its send if it still goes. */
    public void deleteMessage(long msgId) {
        Subscription send = sending.remove(msgId);
        if (send != null) {
            requests.remove(send);
        }
    }

    /** The chat is left: its conversation counts as read. */
    public void onViewPaused() {
        if (targetUser != null) {
            requests.add(dataManager.getNotificationStore().clearUnread(targetUser.getUserId())
                    .subscribeOn(Schedulers.io())
                    .subscribe(done -> {
                    }, error -> {
                    }));
        }
    }
}
