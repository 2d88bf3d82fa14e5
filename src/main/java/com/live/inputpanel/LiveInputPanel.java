/*
 * Collects text typed in the live room's input panel and sends it to one of three places: a
 * barrage callback tied to a goods item, the host's LiveInputPanelListener for tab-based messages,
 * or onSendText for reply sends in send mode 2. The embedded LiveRoomInputLayout passes send
 * clicks back into sendMessage, and its panel open and close events call the base dismiss
 * directly. Selecting a tab stores an input mode in LiveUtils and reapplies the send mode. Along
 * this path sit a level gate for each message kind, a world-message dialog whose result is handled
 * in onInputDialogResult, and the notifyPending flag, which allows at most one send-mode report
 * per showing.
 */
package com.live.inputpanel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import base.common.json.JsonWrapper;
import base.common.utils.ClickUtil;
import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.syncbox.model.live.goods.GoodsItem;
import base.sys.stat.utils.live.LiveStatUtils;
import base.sys.utils.PrefUtils;
import base.sys.utils.SendPanelUtils;
import base.widget.activity.BaseActivity;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.bottommenu.giftpanel.gift.callback.BaggageBarrageSendListener;
import com.live.inputpanel.util.MessageChecker;
import com.live.util.LiveUtils;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.md.dialog.DialogHelper;
import com.lanvalix.md.dialog.LevelDialogUtils;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;

import util.click.ClickThrottle;
import core.common.log.Logger;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import libx.android.common.NetStatKt;

import widget.emoji.ui.BaseEmojiPanel;
import widget.ui.tabbar.OnTabSelectedListener;
import widget.ui.tabbar.TabBarLinearLayout;
import widget.ui.view.utils.KeyboardUtils;

public class LiveInputPanel extends BaseInputPanel implements OnTabSelectedListener {

    /**
     * The host callback is looked up from the attaching context in onAttach and may be null, so
     * every use below is guarded.
     */
    private LiveInputPanelListener listener;
    private TabBarLinearLayout tabLayout;
    private TextView atUserWhisperText;
    private ViewGroup atUserWhisperContainer;
    private HorizontalScrollView barrageOptionsScroll;
    /**
     * Set back to true by showPanel, showWithListener and onHiddenChanged(true), and cleared after
     * the first height-change report, so onSendModeChanged fires at most once per showing.
     */
    private boolean notifyPending = true;

    // Helper to check and handle level requirements
    private boolean checkLevelRequirement(int requiredLevel, int limitType) {
        // Only a grade strictly below the required level fails: grade 4 against level 5 opens the
        // limit dialog for limitType and returns false, while grade 5 passes.
        if (PayStateUtils.getUserGrade() < requiredLevel) {
            LevelDialogUtils.showLevelLimitDialog((BaseActivity) getActivity(), limitType);
            return false;
        }
        // The keyboard is closed only after a passing check, so on failure it stays up behind the
        // limit dialog.
        KeyboardUtils.closeSoftKeyboard(this.getActivity());
        return true;
    }

    /**
     * Reads and trims the text, then picks one route in priority order: a pending goods barrage
     * first, then by send mode. Modes 0 and 1 use the selected tab, mode 2 sends a reply, and any
     * other mode sends nothing.
     */
    private void sendMessage() {
        // Both click guards run before the network check, so a fast second tap returns silently
        // with no toast.
        if (ClickThrottle.isThrottled()) {
            return;
        }

        if (ObjectUtils.isNull(inputEditText) || ClickUtil.isFastClick()) {
            return;
        }

        if (!NetStatKt.isConnected()) {
            ToastUtils.showToast(ResourceUtils.getString(StringRes.common_error));
            return;
        }

        String content = inputEditText.getText().toString().trim();
        // The field is cleared before the empty check and before every level check, so the text is
        // gone even when a later gate stops the send.
        inputEditText.setText("");
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // A goods item together with a barrage listener overrides the tabs and the send mode. Both
        // are copied to locals, so the call below uses the values captured before resetInputState
        // runs.
        if (ObjectUtils.isAllNotNull(this.goodsItem, this.barrageSendListener)) {
            GoodsItem itemToSend = this.goodsItem;
            BaggageBarrageSendListener listenerToCall = this.barrageSendListener;

            resetInputState();
            listenerToCall.sendBarrage(content, itemToSend);

            // -1 is the same input mode that onTabReselected sets when it clears every tab.
            LiveUtils.setInputMode(-1);
            dismiss();
            return;
        }

        int sendMode = getSendMode();

        // The three flags compare a single selected tab id, so at most one is true. When the id
        // matches none of them, the normal-text branch runs.
        if (sendMode == 0 || sendMode == 1) {
            int selectedTabId = tabLayout.getSelectedTabId();
            boolean isBarrage = selectedTabId == IdRes2.id_barrage_switch_tv;
            boolean isTxtSuperMessage = selectedTabId == IdRes2.id_txt_super_message_switch_tv;
            boolean isWorldMessage = selectedTabId == IdRes2.id_world_message_switch_tv;

            if (isBarrage) {
                if (!checkLevelRequirement(LiveUtils.getBarrageLevel(), 6)) return;
            } else if (isTxtSuperMessage) {
                if (!checkLevelRequirement(LiveUtils.getTxtSuperMessageLevel(), 7)) return;
            } else if (isWorldMessage) {
                // When the dialog is needed, the typed content is handed to it and nothing is sent
                // here. onInputDialogResult applies the same level gate before it sends a world
                // message.
                if (LiveUtils.isWorldMessageDialogNeeded()) {
                    DialogHelper.showWorldMessageDialog((BaseActivity) getActivity(), content);
                    return;
                }
                if (!checkLevelRequirement(LiveUtils.getWorldMessageLevel(), 7)) return;
            } else { // Normal text message
                // Only normal text goes through MessageChecker, and a true result blocks the send.
                if (MessageChecker.check(content)) {
                    return;
                }
            }

            if (ObjectUtils.isNotNull(listener)) {
                // The send mode is read again here, and the stat is reported only for mode 1, not
                // mode 0.
                if (1 == getSendMode()) {
                    LiveStatUtils.reportSend();
                }

                listener.onSendMessage(content, isBarrage, isWorldMessage, isTxtSuperMessage);
            }

            // Tab-based sends may keep the panel open, but the mode 2 and goods-barrage paths call
            // dismiss unconditionally.
            if (!SendPanelUtils.isKeepOpen()) {
                dismiss();
            }

        } else if (sendMode == 2) {
            // Reply sends use the super message level gate and carry the reply id and content
            // returned by getReplyId and getReplyContent.
            if (!checkLevelRequirement(LiveUtils.getSuperMessageLevel(), 8)) return;

            if (ObjectUtils.isNotNull(listener)) {
                listener.onSendText(content, getReplyId(), getReplyContent());
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // When the input layout consumes the back press, the call stops here and the panel stays
        // shown. The layout callbacks call LiveInputPanel.super.dismiss to skip this check.
        if (ObjectUtils.isNotNull(roomInputLayout) && roomInputLayout.handleBackPressed()) {
            return;
        }
        super.dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.layout_liveroom_input_panel;
    }

    @Override
    protected void initViews(View view, @NonNull LayoutInflater param) {
        super.initViews(view, param);
        // roomInputLayout must already be non-null here, because the edit text comes from it.
        inputEditText = roomInputLayout.getEditText();

        // Find and assign views specific to LiveInputPanel
        barrageOptionsScroll = view.findViewById(IdRes2.id_barrage_options_hsv);
        tabLayout = view.findViewById(IdRes2.id_tab_linear_layout);
        atUserWhisperContainer = view.findViewById(IdRes2.id_at_user_whisper_container_fl);
        atUserWhisperText = view.findViewById(IdRes2.id_at_user_whisper_tv);

        tabLayout.setOnTabClickListener(this);
        // refreshOptions binds the four views found above, so it runs after the lookups.
        refreshOptions();

        // Send clicks go to sendMessage. Panel open and close go straight to the base dismiss,
        // bypassing the back-press check in the override.
        roomInputLayout.setupWith(this.getActivity(), this.getChildFragmentManager(), new LiveRoomInputLayout.LiveRoomInputListener() {
            @Override
            public void onSendClick() {
                sendMessage();
            }

            @Override
            public void onPanelOpened() {
                // Opening the extra panel closes this one and is reported as a cancel.
                LiveInputPanel.super.dismiss();
                LiveStatUtils.reportCancel();
            }

            @Override
            public void onPanelClosed() {
                LiveInputPanel.super.dismiss();
            }

            @Override
            public void onHeightChanged(int newSendMode) {
                if (ObjectUtils.isNotNull(listener)) {
                    // Only the first height change after a show reaches the host, with the new
                    // mode converted by mapSendMode.
                    if (notifyPending) {
                        notifyPending = false;
                        listener.onSendModeChanged(mapSendMode(newSendMode));
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The lookup repeats on every attach, so a new host context gets its own callback.
        listener = LayoutDirectionUtils.getCallback(context, LiveInputPanel.LiveInputPanelListener.class);
    }

    @Override
    public void onDestroyView() {
        // The emoji panel is released both here and in onDetach, so whichever path runs frees it.
        if (ObjectUtils.isNotNull(roomInputLayout)) {
            roomInputLayout.releaseEmojiPanel();
        }
        super.onDestroyView();
        DimenUtils.releaseView(inputEditText);
    }

    @Override
    public void onDetach() {
        if (ObjectUtils.isNotNull(roomInputLayout)) {
            roomInputLayout.releaseEmojiPanel();
        }
        // Clears whatever paster listener the shared BaseEmojiPanel instance still holds once this
        // panel detaches.
        BaseEmojiPanel.INSTANCE.setPasterItemSendListener(null);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding arms the one-time send-mode report again and notifies the host. Showing triggers
        // no callback here.
        if (hidden) {
            notifyPending = true;
            if (ObjectUtils.isNotNull(listener)) {
                listener.onPanelHidden();
            }
        }
    }

    @Override
    public void onTabReselected(View tabView, int id) {
        // Tapping the selected tab again deselects every tab and returns to input mode -1, the
        // same mode set after a goods-barrage send.
        resetInputState();
        this.tabLayout.clearSelected();
        LiveUtils.setInputMode(-1);
        applySendMode();
    }

    @Override
    public void onTabSelected(View tabView, int tabId, int lastId) {
        // Each tab stores its own input mode before applySendMode runs: barrage 0, world message
        // 1, text super message 2.
        if (tabId == IdRes2.id_barrage_switch_tv) {
            resetInputState();
            LiveUtils.setInputMode(0);
            applySendMode();
        } else if (tabId == IdRes2.id_txt_super_message_switch_tv) {
            resetInputState();
            LiveUtils.setInputMode(2);
            applySendMode();
        } else if (tabId == IdRes2.id_world_message_switch_tv) {
            resetInputState();
            LiveUtils.setInputMode(1);
            applySendMode();

            // The flag is saved before the toast, so the five-second hint appears only while the
            // flag is unset, normally on the first world-message selection.
            if (!PrefUtils.isTagSet("TAG_LIVE_WORLD_MESSAGE_TIP")) {
                PrefUtils.saveFlag("TAG_LIVE_WORLD_MESSAGE_TIP");
                String formattedTip = ResourceUtils.getFormattedString(StringRes.string_world_message_hint, LiveUtils.getWorldMessageLevel());
                ToastUtils.showToastWithDuration(formattedTip, 5000);
            }
        }
    }

    /**
     * Nothing happens unless the positive button was pressed and the result string is non-empty.
     */
    public void onInputDialogResult(DialogWhich which, String result) {
        if (which != DialogWhich.DIALOG_POSITIVE) {
            return;
        }
        if (ObjectUtils.isEmptyString(result)) {
            return;
        }

        try {
            JsonWrapper jsonWrapper = new JsonWrapper(result);
            if (ObjectUtils.isNull(jsonWrapper) || jsonWrapper.isNull()) {
                return;
            }

            // A true extendInfo flag resets the extended info before the level check, so the reset
            // happens even when the gate then fails.
            if (jsonWrapper.getBoolean("extendInfo")) {
                LiveUtils.resetExtendInfo();
            }

            if (!checkLevelRequirement(LiveUtils.getWorldMessageLevel(), 7)) {
                return;
            }

            // The decoded input is sent as a world message with the barrage and text-super-message
            // flags false. An empty value skips the send but still dismisses.
            String content = jsonWrapper.getDecodedString("input");
            if (ObjectUtils.isNotNull(listener) && !ObjectUtils.isEmptyString(content)) {
                if (1 == getSendMode()) {
                    LiveStatUtils.reportSend();
                }
                listener.onSendMessage(content, false, true, false);
            }
            dismiss();

        } catch (Throwable e) {
            // Any parse or callback failure is logged and swallowed, and dismiss is skipped when
            // the failure happens before it.
            Logger.e(e);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Intentionally empty.
    }

    public void show(FragmentActivity activity) {
        // Opens in send mode 0 with reply id 0 and empty reply text.
        showPanel(activity, 0, 0, "");
    }

    @Override
    protected void refreshOptions() {
        bindOptionViews(atUserWhisperContainer, barrageOptionsScroll, tabLayout, atUserWhisperText);
    }

    public void showPanel(FragmentActivity activity, int sendMode, long replyId, String replyContent) {
        // The flag is re-armed and the arguments stored before the base show, so the first height
        // change of the new showing sees them.
        if (activity.isFinishing()) {
            return;
        }
        notifyPending = true;
        setSendArguments(sendMode, replyId, replyContent);
        refreshOptions();
        super.show(activity, "LiveInputPanel");
    }

    @Override
    public void showWithListener(FragmentActivity activity, GoodsItem item, BaggageBarrageSendListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        // Re-arms the send-mode report the same way showPanel does. The goods item and listener
        // then take priority in sendMessage.
        notifyPending = true;
        super.showWithListener(activity, item, listener);
    }

    /**
     * onSendMessage carries tab-based and world-message sends, onSendText carries mode 2 replies,
     * onSendModeChanged fires at most once per showing, and onPanelHidden fires on hide.
     */
    public interface LiveInputPanelListener {
        void onPanelHidden();

        void onSendMessage(String content, boolean isBarrage, boolean isWorldMessage, boolean isTxtSuperMessage);

        void onSendText(String content, long replyId, String replyContent);

        void onSendModeChanged(int sendMode);
    }
}
