package com.live.common.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.res.ColorRes;
import app.res.StringRes;

import base.common.utils.ResourceUtils;
import base.common.utils.StringUtils;
import base.syncbox.model.live.gift.LiveGiftEntity;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.msg.LiveMsgType;
import base.syncbox.model.live.msg.LiveTextMsgEntity;

import com.live.msg.LiveRoomCallback;
import com.live.msg.widget.LiveChattingMsgTextView;
import com.live.msg.widget.LiveMessageListView;

import lib.basement.databinding.ItemLiveMsgLuckydrawBinding;
import lib.basement.databinding.ItemLiveMsgTextBinding;
import lib.basement.databinding.ItemLiveMsgTipsBinding;
import lib.basement.databinding.ItemLiveMsgWhisperBinding;

/**
 * The room's message list: the latest messages, oldest first, one row each: a text as its sender's
 * line (LiveChattingMsgTextView: his marks, name and words; a whisper with its reply button), a user
 * come into the room as his coming line, any other message as its sender and text.
 * A row's tag is its message; taps go to the list's click listener, long presses and presses to
 * the room's callback.
 */
public class MsgListAdapter extends BaseAdapter {

    /** The list keeps this many messages; older ones drop off the top. */
    static final int MAX_MSGS = 200;

    private final List<LiveMsgEntity> msgs = new ArrayList<>();
    private Activity activity;
    private LiveMessageListView listView;
    private View.OnClickListener clickListener;
    private LiveRoomCallback callback;

    public MsgListAdapter(Activity activity, LiveMessageListView listView, View.OnClickListener clickListener,
                          LiveRoomCallback callback) {
        this.activity = activity;
        this.listView = listView;
        this.clickListener = clickListener;
        this.callback = callback;
    }

    /** A message already in the list (the same one, updated) is redrawn in place. */
    public void addMsg(LiveMsgEntity msg, boolean autoScroll) {
        if (msg == null || !isShown(msg)) return;
        if (!msgs.contains(msg)) {
            msgs.add(msg);
            trim();
        }
        notifyDataSetChanged();
        if (autoScroll) scrollToEnd();
    }

    public void addMsgList(List<LiveMsgEntity> list) {
        for (LiveMsgEntity msg : list) {
            if (msg != null && isShown(msg) && !msgs.contains(msg)) msgs.add(msg);
        }
        trim();
        notifyDataSetChanged();
        scrollToEnd();
    }

    public void removeMsg(LiveMsgEntity msg) {
        if (msgs.remove(msg)) notifyDataSetChanged();
    }

    public void clearMsgs() {
        msgs.clear();
        notifyDataSetChanged();
    }

    /** The room's red envelope tips go (the red envelopes are over). */
    public void filterRedEnvelopeTips() {
        boolean removed = false;
        for (Iterator<LiveMsgEntity> it = msgs.iterator(); it.hasNext(); ) {
            if (it.next().msgType == LiveMsgType.LIVE_RED_ENVELOPE_SCRAMBLE_TIPS) {
                it.remove();
                removed = true;
            }
        }
        if (removed) notifyDataSetChanged();
    }

    /** The room is left: the list and its listeners are let go. */
    public void release() {
        msgs.clear();
        notifyDataSetChanged();
        activity = null;
        listView = null;
        clickListener = null;
        callback = null;
    }

    private static boolean isShown(LiveMsgEntity msg) {
        return !(msg.content instanceof LiveTextMsgEntity) || ((LiveTextMsgEntity) msg.content).visible;
    }

    private void trim() {
        while (msgs.size() > MAX_MSGS) msgs.remove(0);
    }

    private void scrollToEnd() {
        if (listView != null && listView.canAutoScroll() && !msgs.isEmpty()) {
            listView.setSelection(msgs.size() - 1);
        }
    }

    /** A message's words (a text's, a gift's, or a plain content's), or null for a message without. */
    static String textOf(LiveMsgEntity msg) {
        if (msg.content instanceof LiveTextMsgEntity) return ((LiveTextMsgEntity) msg.content).text;
        if (msg.content instanceof LiveGiftEntity) {
            LiveGiftEntity gift = (LiveGiftEntity) msg.content;
            return gift.giftInfo == null || gift.giftInfo.name == null ? ResourceUtils.getString(StringRes.user_send_a_gift)
                    : ResourceUtils.getString(StringRes.string_sent_gift, gift.giftInfo.name);
        }
        return msg.content instanceof String ? (String) msg.content : null;
    }

    /** A row's words: "sender: text", or the sender alone for a message without text. */
    public static String rowText(LiveMsgEntity msg) {
        String text = textOf(msg);
        String name = msg.fromName == null ? "" : msg.fromName;
        if (text == null || text.isEmpty()) return name;
        return name.isEmpty() ? text : name + ": " + text;
    }

    @Override
    public int getCount() {
        return msgs.size();
    }

    @Override
    public LiveMsgEntity getItem(int position) {
        return msgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Rows: a room text (the sender's line), a whisper (with its reply button), any other notice. */
    private static final int ROW_TEXT = 0;
    private static final int ROW_WHISPER = 1;
    private static final int ROW_TIPS = 2;
    /** A turnplate round's result: its winner and prize (LuckyWheelHolderView). */
    private static final int ROW_LUCKY_WHEEL = 3;

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        LiveMsgEntity msg = getItem(position);
        if (msg.msgType == LiveMsgType.LIVE_LUCKYDRAW_NTY_MSG) return ROW_LUCKY_WHEEL;
        if (textOf(msg) == null && msg.msgType != LiveMsgType.LIVE_IN_ROOM) return ROW_TIPS;
        return msg.whisperToUin != 0 ? ROW_WHISPER : ROW_TEXT;
    }

    /** A text's line: the sender (his level, admin mark, whom he whispers to) and his words; a gift's with its picture and count. */
    static LiveMsgPrefixInfo prefixInfo(LiveMsgEntity msg) {
        LiveMsgPrefixInfo.Builder line = new LiveMsgPrefixInfo.Builder()
                .withDisplayName(msg.fromName, ColorRes.white75)
                .withWhisper(msg.whisperToUin != 0 ? msg.toNick : null)
                .withUserLevel(msg.level)
                .withAdmin(msg.isAdmin)
                .withTextContent()
                .withContentText(StringUtils.nullToEmpty(textOf(msg)));
        if (msg.content instanceof LiveGiftEntity) {
            LiveGiftEntity gift = (LiveGiftEntity) msg.content;
            line.withMsgInnerIcon(gift.giftInfo != null && gift.giftInfo.image != null ? gift.giftInfo.image : gift.giftImage, gift.count);
        }
        return line.build();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LiveMsgEntity msg = getItem(position);
        View root;
        int type = getItemViewType(position);
        if (type == ROW_LUCKY_WHEEL) {
            ItemLiveMsgLuckydrawBinding row = convertView == null
                    ? ItemLiveMsgLuckydrawBinding.inflate(inflater, parent, false)
                    : ItemLiveMsgLuckydrawBinding.bind(convertView);
            row.idLuckyWheelHolderView.setupViews(msg, clickListener);
            root = row.getRoot();
        } else if (type == ROW_TIPS) {
            ItemLiveMsgTipsBinding row = convertView == null
                    ? ItemLiveMsgTipsBinding.inflate(inflater, parent, false)
                    : ItemLiveMsgTipsBinding.bind(convertView);
            row.idMsgContentTv.setText(rowText(msg));
            root = row.getRoot();
        } else {
            LiveChattingMsgTextView text;
            if (type == ROW_WHISPER) {
                ItemLiveMsgWhisperBinding row = convertView == null
                        ? ItemLiveMsgWhisperBinding.inflate(inflater, parent, false)
                        : ItemLiveMsgWhisperBinding.bind(convertView);
                row.idWhisperReplyContainerLl.setTag(msg);
                row.idWhisperReplyContainerLl.setOnClickListener(clickListener);
                text = row.liveMsgTextContent;
                root = row.getRoot();
            } else {
                ItemLiveMsgTextBinding row = convertView == null
                        ? ItemLiveMsgTextBinding.inflate(inflater, parent, false)
                        : ItemLiveMsgTextBinding.bind(convertView);
                text = row.liveMsgTextContent;
                root = row.getRoot();
            }
            text.setTag(msg);
            text.releaseClickSpan();
            text.reset();
            text.setClickCallback(clickListener, callback);
            if (msg.msgType == LiveMsgType.LIVE_IN_ROOM) {
                text.setUserComingText(msg.fromName);
            } else {
                text.setChatText(prefixInfo(msg), ColorRes.white);
            }
        }
        root.setTag(msg);
        root.setOnClickListener(clickListener);
        root.setOnLongClickListener(v -> callback != null && callback.onLongClick(v));
        root.setOnTouchListener((v, event) -> {
            if (callback != null) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) callback.onContentPressedChanged(true);
                else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) callback.onContentPressedChanged(false);
            }
            return false;
        });
        return root;
    }
}
