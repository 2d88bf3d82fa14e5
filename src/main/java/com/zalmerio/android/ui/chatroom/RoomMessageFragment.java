/*
 * Shows a one-to-one chat between the signed-in user and a target user passed in the arguments,
 * inside a host that is told about back, close and text-field touches. Sends and resends go
 * through MessagePresenter, which reports back through addMessage, markMessageSent,
 * markMessageFailed and onUserBanned using indexes into the messages list shared with
 * MessageAdapter. Keyboard open and close events from the Bus drive the emoji panel: a pending
 * emoji request waits until the keyboard reports its height. onStart and onStop toggle
 * NotificationSyncService actions and the current chat user in ProfileSourceHelper, and the
 * presenter and bus registration live from setupViews to onDestroy.
 */
package com.zalmerio.android.ui.chatroom;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.message.BaseMessageModel;
import com.zalmerio.android.data.model.message.MessageAdapterModel;
import com.zalmerio.android.data.model.message.TextMessageModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.event.KeyboardEvents;
import com.zalmerio.android.function.emoji.EmojiKeyboard;
import com.zalmerio.android.function.emoji.listener.EmojiKeyboardListener;
import com.zalmerio.android.injection.BaseFragment;
import com.zalmerio.android.service.NotificationSyncService;
import com.zalmerio.android.ui.chatroom.dialog.BannedDialog;
import com.zalmerio.android.ui.message.MessageAdapter;
import com.zalmerio.android.ui.message.MessageInputListener;
import com.zalmerio.android.ui.message.MessageInputToolBox;
import com.zalmerio.android.ui.message.MessagePresenter;
import com.zalmerio.android.ui.message.listener.MessageAvatarListener;
import com.zalmerio.android.ui.message.listener.MessageResendListener;
import com.zalmerio.android.ui.message.listener.MessageStatusListener;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.util.Navigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RoomMessageFragment extends BaseFragment
        implements
        MessageAvatarListener,
        MessageStatusListener,
        MessageResendListener,
        MessageInputListener {
    @Inject
    MessagePresenter chatPresenter;

    @Inject
    Bus eventBus;

    @Inject
    DataManager userManager;

    @BindView(R.id.iv_room_message_back)
    ImageView mBackIv;

    @BindView(R.id.iv_room_message_close)
    ImageView mCloseIv;

    @BindView(R.id.tv_room_message_title)
    TextView mTitleTv;

    @BindView(R.id.layout_room_message)
    LinearLayout mMessageLayout;

    @BindView(R.id.message_list_view)
    ListView mMessageListView;

    @BindView(R.id.message_input_tool_box)
    MessageInputToolBox mMessageInputBox;

    @BindView(R.id.img_emoji)
    ImageView mEmojiIv;

    /**
     * Read from DataManager in initData and used as the sender for loads and sends.
     */
    private UserModel currentUser;

    /**
     * Read from the "user_model" argument, and may be null, in which case initData asks the host
     * to close.
     */
    private UserModel targetUser;

    /**
     * Mirrors the last keyboard event from the bus rather than querying the window.
     */
    private boolean keyboardVisible;

    /**
     * Set by the emoji button, and cleared by tapping the text field or by the keyboard closing,
     * so a keyboard that opens later shows the panel only if this is still set.
     */
    private boolean emojiPanelRequested;

    /**
     * Height from the last open event, used to size the emoji panel, and stays 0 until the first
     * open event arrives.
     */
    private int keyboardHeight;

    /**
     * Comes from "extra_notification_type", with a default of 2; the value 1 hides the input box
     * and skips all input and retry wiring.
     */
    private int notificationType;

    private RoomMessageListener listener;

    private MessageAdapter messageAdapter;

    /**
     * The one list handed to the adapter, so an index returned by addMessage stays valid until
     * resendMessage removes an earlier item and shifts later ones down.
     */
    private ArrayList<MessageAdapterModel> messages =
            new ArrayList<>();

    private EmojiKeyboard emojiKeyboard;

    public interface RoomMessageListener {
        void onMessageEditTouched(EditText editText, MotionEvent event);

        void onBackRequested();

        void onCloseRequested();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host that shows the chat hears of its back, close and text touches.
        if (getParentFragment() instanceof RoomMessageListener) {
            listener = (RoomMessageListener) getParentFragment();
        } else if (context instanceof RoomMessageListener) {
            listener = (RoomMessageListener) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // targetUser is null when the arguments lacked it, so the title and current chat user are
        // then left unset.
        if (targetUser != null) {
            setTitle(targetUser.getNickname());
            ProfileSourceHelper.setCurrentChatUser(targetUser.getUserId());
        }

        getActivity().startService(NotificationSyncService.newIntent(getActivity())
                .setAction("action_stop_request"));
    }

    @Override
    public void onPause() {
        super.onPause();
        chatPresenter.onViewPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Zero clears the current chat user that onStart set to the target's id.
        ProfileSourceHelper.setCurrentChatUser(0);

        getActivity().startService(NotificationSyncService.newIntent(getActivity())
                .setAction("action_sync_request"));
    }

    @Override
    public void onDestroy() {
        // Unregisters and detaches before super.onDestroy. This pairs with eventBus.register(this) and
        // attachView in setupViews.
        eventBus.unregister(this);
        chatPresenter.detachView();
        super.onDestroy();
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
        return R.layout.fragment_room_message;
    }

    @Override
    public void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        currentUser = userManager.getCurrentUser();
        // getArguments() must be non-null here; a missing "user_model" key only yields a null
        // target.
        targetUser = (UserModel) getArguments()
                .getSerializable("user_model");
        // Without a listener nothing closes, and the fragment carries on with a null user.
        if ((currentUser == null || targetUser == null) && listener != null) {
            listener.onCloseRequested();
        }
    }

    @Override
    public void setupViews(View root, Bundle savedInstanceState) {
        // Attaching comes before loadData so presenter callbacks have a view to reach.
        chatPresenter.attachView(RoomMessageFragment.this);
        // Paired with eventBus.unregister(this) in onDestroy.
        eventBus.register(this);

        // don't penetrate this layout
        mMessageLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps it from reaching views behind the chat panel.
                return true;
            }
        });

        initTopButtons();
        initMessageList();
        initEmojiPanel();
    }

    @Override
    protected void loadData() {
        chatPresenter.loadMessages(currentUser, targetUser);
    }

    @Override
    protected void onFragmentInvisible() {
    }

    @OnClick(R.id.messageEditText)
    public void showSysKeyboard(View view) {
        emojiPanelRequested = false;
        // With the keyboard up and the panel covering it, hiding the panel brings back the system
        // keyboard; otherwise only the pending emoji request is dropped.
        if (keyboardVisible && emojiKeyboard.isEmojiPanelShowing()) {
            emojiKeyboard.hideEmojiPanel();
        }
    }

    @OnClick(R.id.img_emoji)
    public void showEmojiKeyboard(View view) {
        emojiPanelRequested = true;
        // Example: with the keyboard closed, the tap opens it, and onKeyBoardOpen later shows the
        // panel at the reported height because emojiPanelRequested is true; with the keyboard
        // open, the panel shows at once at keyboardHeight.
        if (!keyboardVisible) {
            openSystemKeyboard();
        } else {
            emojiKeyboard.showEmojiPanel(keyboardHeight);
        }
    }

    @Subscribe
    public void onKeyBoardOpen(KeyboardEvents.KeyboardOpenEvent event) {
        keyboardVisible = true;
        keyboardHeight = event.height;
        if (emojiPanelRequested) {
            emojiKeyboard.showEmojiPanel(keyboardHeight);
        }
    }

    @Subscribe
    public void onKeyBoardClose(KeyboardEvents.KeyboardCloseEvent event) {
        keyboardVisible = false;
        // A close also cancels any emoji request still pending, so a later keyboard open shows
        // plain text input.
        emojiPanelRequested = false;
        if (emojiKeyboard.isEmojiPanelShowing()) {
            emojiKeyboard.hideEmojiPanel();
        }
    }

    @Override
    public int addMessage(MessageAdapterModel message) {
        // setMessages gets the same list each time, and the returned index is the one later passed
        // to markMessageSent or resendMessage; for example, with 3 messages the new one gets index
        // 3.
        messages.add(message);
        messageAdapter.setMessages(messages);
        messageAdapter.notifyDataSetChanged();
        int selection = messages.size() - 1;
        mMessageListView.setSelection(selection);
        return selection;
    }

    @Override
    public void addMessages(List<MessageAdapterModel> models) {
        // An empty batch changes nothing and does not scroll.
        if (models.size() > 0) {
            messages.addAll(models);
            messageAdapter.setMessages(messages);
            messageAdapter.notifyDataSetChanged();

            mMessageListView.setSelection(messages.size());
        }
    }

    @Override
    public void markMessageSent(int position) {
        // Out-of-range positions are ignored, so a late callback after a removal does no harm.
        if (position >= 0 && position < messages.size()) {
            messages.get(position).setStatus(1);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void markMessageFailed(int position) {
        if (position < messages.size()) {
            // Status 3 is also what onUserBanned sets, which adds the blocked dialog on top.
            messages.get(position).setStatus(3);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserBanned(int position) {
        if (position < messages.size()) {
            messages.get(position).setStatus(3);
            messageAdapter.notifyDataSetChanged();
            // The dialog gets a null title and only the blocked-forever text.
            BannedDialog.newInstance(null, getString(R.string.dialog_chat_blocked_forever))
                    .show(getActivity().getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onAllMessagesLoaded() {
    }

    @Override
    public void sendText(String text) {
        sendTextMessage(text);
    }

    @Override
    public void resendMessage(int position) {
        if (position < messages.size()) {
            MessageAdapterModel model = messages.get(position);
            BaseMessageModel message = model.getMessageModel();
            // Only type 1 is resent: the stored copy is deleted through the presenter, the row is
            // removed, and a fresh message with a new timestamp is sent. For example, resending
            // index 2 of 5 shifts items 3 and 4 down to 2 and 3. Other types fall through and
            // nothing happens.
            switch (message.getType()) {
                // text message
                case 1:
                    chatPresenter.deleteMessage(model.getMsgId());
                    messages.remove(position);
                    messageAdapter.notifyDataSetChanged();

                    sendTextMessage(message.getContent());
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void openUserProfile(UserModel userModel) {
        // Reads the current user again from DataManager rather than using the copy cached in
        // initData.
        Navigator.openUserProfile(getActivity(), userModel.getUserId(), userManager.getCurrentUser());
    }

    private void initMessageList() {
        // Normal transcript mode scrolls to new items only when the list already shows its last
        // item.
        mMessageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        messageAdapter = new MessageAdapter(getActivity());

        messageAdapter.setMessages(messages);
        mMessageListView.setAdapter(messageAdapter);

        notificationType = getArguments()
                .getInt("extra_notification_type", 2);
        if (notificationType == 1) {
            mMessageInputBox.setVisibility(View.GONE);
        } else {
            // Touching the list hides the keyboard, and returning false still lets the list
            // scroll.
            mMessageListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mMessageInputBox.hideKeyboard();
                    return false;
                }
            });

            final EditText editText = mMessageInputBox.getMessageEditText();
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the text field keep handling the touch after the host
                    // has been told.
                    if (listener != null) {
                        listener.onMessageEditTouched(editText, event);
                    }
                    return false;
                }
            });

            // The casts select the listener overloads, since this fragment implements several
            // listener interfaces.
            messageAdapter.setRetryListener((MessageResendListener) this);
            messageAdapter.setAvatarClickListener((MessageAvatarListener) this);
            mMessageInputBox.setOnOperationListener(this);
        }
    }

    private void initTopButtons() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for event tracing and leave the
                // listener call in between unchanged.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    listener.onBackRequested();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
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

    private void initEmojiPanel() {
        // The panel is built on the fragment's root view and tied to the input field, and the
        // emoji icon switches to a keyboard icon while the panel shows.
        emojiKeyboard = EmojiKeyboard.EmojiKeyboardBuilder.with(getView())
                .setListener(new EmojiKeyboardListener() {
                    @Override
                    public void onEmojiPanelShown() {
                        mEmojiIv.setImageResource(R.drawable.message_input_keyboard);
                    }

                    @Override
                    public void onEmojiPanelHidden() {
                        mEmojiIv.setImageResource(R.drawable.message_input_emoji);
                    }
                }).build(mMessageInputBox.getMessageEditText());
    }

    protected void openSystemKeyboard() {
        // Requests the keyboard while the window is set to adjust nothing, then switches the
        // window to pan with the hidden state; the open event from the bus then reports the
        // height.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        KeyboardUtils.showSoftInput(mMessageInputBox.getMessageEditText(), getContext());
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void setTitle(String title) {
        mTitleTv.setText(title);
    }

    private void sendTextMessage(String text) {
        TextMessageModel message = new TextMessageModel();
        message.setContent(text);
        // The target's id is what gets set as the message's user id, and the time is local
        // wall-clock milliseconds.
        message.setUserId(targetUser.getUserId());
        message.setCreatedAt(System.currentTimeMillis());
        chatPresenter.sendMessage(message, currentUser, targetUser);
    }
}
