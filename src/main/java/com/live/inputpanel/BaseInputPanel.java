package com.live.inputpanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.syncbox.model.live.goods.GoodsItem;
import base.widget.dialog.BaseFeaturedRetainsDialogFragment;

import com.live.bottommenu.giftpanel.gift.callback.BaggageBarrageSendListener;
import com.live.util.LiveUtils;

import widget.ui.tabbar.TabBarLinearLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The room's input panel: its input bar (LiveRoomInputLayout, the layout's root), what it sends
 * (send mode 0 or 1 by the selected tab, 2 a reply to a user) and, for a goods barrage, the item
 * and its listener. Dismissing hides it; it is shown again by show(activity, tag) only.
 */
public abstract class BaseInputPanel extends BaseFeaturedRetainsDialogFragment {

    protected LiveRoomInputLayout roomInputLayout;
    protected EditText inputEditText;
    protected GoodsItem goodsItem;
    protected BaggageBarrageSendListener barrageSendListener;

    private int sendMode;
    private long replyId;
    private String replyContent;
    private boolean commentEnabled = true;

    @Override
    protected void initViews(View view, LayoutInflater inflater) {
        super.initViews(view, inflater);
        roomInputLayout = (LiveRoomInputLayout) view;
    }

    @Override
    public void show(FragmentActivity activity, String tag) {
        if (activity != null && !activity.isFinishing()) {
            showInternal(activity.getSupportFragmentManager(), tag, true);
        }
    }

    protected int getSendMode() {
        return sendMode;
    }

    protected long getReplyId() {
        return replyId;
    }

    protected String getReplyContent() {
        return replyContent;
    }

    protected void setSendArguments(int sendMode, long replyId, String replyContent) {
        this.sendMode = sendMode;
        this.replyId = replyId;
        this.replyContent = replyContent;
    }

    /**
     * Plain comments may be sent (false for the presenter and linked users: they send only the
     * tabs' kinds of message, a barrage by default).
     */
    public void setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
    }

    /** false hides a shown panel, whatever its inner panels. */
    public void setInputShowing(boolean showing) {
        if (!showing) {
            super.dismiss();
        }
    }

    /** A barrage for a goods item: the listener sends it instead of the room. */
    public void showWithListener(FragmentActivity activity, GoodsItem item, BaggageBarrageSendListener listener) {
        goodsItem = item;
        barrageSendListener = listener;
        setSendArguments(0, 0, "");
        refreshOptions();
        show(activity, "LiveInputPanel");
    }

    protected void resetInputState() {
        goodsItem = null;
        barrageSendListener = null;
    }

    /** The tabs and options after LiveUtils' input mode changed. */
    protected void applySendMode() {
        refreshOptions();
    }

    /** The send mode the room hears once the input bar has its height. */
    protected int mapSendMode(int height) {
        return sendMode;
    }

    protected abstract void refreshOptions();

    /**
     * A reply shows "@name" instead of the tabs; otherwise the tab of LiveUtils' input mode is
     * selected (none for plain text, which is not offered while comments are off).
     */
    protected void bindOptionViews(ViewGroup atUserWhisperContainer, HorizontalScrollView barrageOptionsScroll,
                                   TabBarLinearLayout tabLayout, TextView atUserWhisperText) {
        boolean reply = sendMode == 2;
        ViewVisibleUtils.setVisibleGone(atUserWhisperContainer, reply);
        ViewVisibleUtils.setVisibleGone(barrageOptionsScroll, !reply);
        if (reply) {
            TextViewUtils.setText(atUserWhisperText, "@" + replyContent);
            return;
        }
        if (!commentEnabled && LiveUtils.getInputMode() == -1) {
            LiveUtils.setInputMode(0);
        }
        if (tabLayout != null) {
            int inputMode = LiveUtils.getInputMode();
            if (inputMode >= 0 && inputMode < tabLayout.getChildCount()) {
                tabLayout.setSelectedTab(inputMode, false);
            } else {
                tabLayout.clearSelected();
            }
        }
    }
}
