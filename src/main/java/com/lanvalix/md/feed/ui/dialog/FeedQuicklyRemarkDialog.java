/*
 * Dialog for writing a quick comment on a feed item. showDialog reuses the instance registered
 * under the tag "FeedQuicklyRemark" or creates one, hands it the feed and shows it. The layout
 * calls onRemarkSend, which sends the text through FeedCommentSender tagged with this page, and
 * the outcome comes back later as a CommentCreateHandler.Result event filtered by that tag. The
 * emoji panel is a shared singleton holding one paster listener, so this dialog attaches its
 * listener only while it is visible and resumed. A weakly referenced posted task opens the soft
 * keyboard when the view is created or shown again.
 */
package com.lanvalix.md.feed.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.CommentCreateHandler;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseActivity;
import base.widget.dialog.BaseFeaturedRetainsDialogFragment;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.feed.utils.FeedCommentSender;
import com.lanvalix.md.feed.widget.FeedQuicklyRemarkLayout;

import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import resources.app.LayoutRes2;
import resources.app.StringRes;

import widget.emoji.ui.BaseEmojiPanel;
import widget.emoji.ui.EmojiPasterListener;
import widget.nice.common.WeakRefRunnable;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;

/**
 * <pre>
 * 动态快速评论弹窗
 * </pre>
 */

public class FeedQuicklyRemarkDialog extends BaseFeaturedRetainsDialogFragment
        implements FeedQuicklyRemarkLayout.RemarkActionListener {
    private FeedQuicklyRemarkLayout layout;
    private EmojiPasterListener pasterListener;
    private MDFeedInfo feedInfo;

    public static void showDialog(FragmentActivity parentActivity, MDFeedInfo feedInfo) {
        Fragment fragment = parentActivity.getSupportFragmentManager()
                .findFragmentByTag("FeedQuicklyRemark");

        FeedQuicklyRemarkDialog dialog;
        if (fragment instanceof FeedQuicklyRemarkDialog) {
            dialog = (FeedQuicklyRemarkDialog) fragment;
        } else {
            dialog = new FeedQuicklyRemarkDialog();
        }
        // Set on every call, including when a hidden instance is reused, because onHiddenChanged
        // clears it on hide.
        dialog.feedInfo = feedInfo;
        dialog.show(parentActivity, "FeedQuicklyRemark");
    }

    @Override
    protected void onStopToHide() {
    }

    @Override
    public boolean onRemarkSend(String remark) {
        // Returns true only when both the feed and its owner are present. feedInfo is null after
        // the dialog has been hidden, so a send at that point returns false and no comment is
        // sent.
        if (ObjectUtils.isNotNull(feedInfo)) {
            UserInfo userProfileVO = feedInfo.getUserInfo();
            if (ObjectUtils.isNotNull(userProfileVO)) {
                // Sent with the feed owner's uid and this dialog's page tag;
                // onCommentCreateHandler uses that tag to pick out its own result.
                FeedCommentSender.sendComment(
                        getPageTag(),
                        (BaseActivity) getActivity(),
                        null,
                        remark,
                        feedInfo,
                        userProfileVO.getUid()
                );
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAvatarClick() {
        // Opens the current user's own profile, not the feed owner's, with an unknown source type.
        AppConfig.startUserProfile(getActivity(), ProfileSourceHelper.getMeUid(), ProfileSourceType.UNKNOWN);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_feed_quickly_remark;
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {
        super.initViews(rootView, inflater);
        layout = (FeedQuicklyRemarkLayout) rootView;
        // The listener inserts pasted emoji into this dialog's edit text. Registering it on the
        // shared panel replaces whatever listener was set there before.
        pasterListener = new EmojiPasterListener(layout.getEditText(), getContext());
        BaseEmojiPanel.INSTANCE.setPasterItemSendListener(pasterListener);
        layout.setupViews(getChildFragmentManager(), this);
    }

    @EventSubscribe
    public void onCommentCreateHandler(CommentCreateHandler.Result result) {
        // Other pages post the same result type, so only results sent with this dialog's page tag
        // lead to a toast or error handling.
        if (result.isSenderEqualTo(getPageTag())) {
            if (result.getFlag()) {
                ToastUtils.showToast(StringRes.string_success);

            } else {
                ApiErrorHandler.handleError(result);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases any keyboard task still queued on the layout, since the view it targets is
        // gone.
        releasePendingTask();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide the typed text is cleared, so reopening the dialog for another feed starts
        // empty.
        if (hidden) {
            if (ObjectUtils.isNotNull(layout)) {
                TextViewUtils.setText(layout.getEditText(), "");
            }
        }

        // face item send listener
        BaseEmojiPanel.INSTANCE.setPasterItemSendListener(hidden ? null : pasterListener);

        if (hidden) {
            // Dropping the feed makes onRemarkSend return false until showDialog supplies a new
            // one.
            feedInfo = null;
        } else {
            if (ObjectUtils.isNotNull(layout)) {
                // Showing the dialog again reopens the keyboard through a task posted to the
                // layout's queue, not by opening it directly.
                layout.post(pendingTask = new OpenKeyboardTask(this));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While hidden, the panel listener is already null from onHiddenChanged, so only a visible
        // dialog needs to detach it here and reattach it in onResume.
        if (!isHidden()) {
            BaseEmojiPanel.INSTANCE.setPasterItemSendListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            BaseEmojiPanel.INSTANCE.setPasterItemSendListener(pasterListener);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layout.post(pendingTask = new OpenKeyboardTask(this));
    }

    private void openKeyboard() {
        // Clears the stored task first because it is the one now running; after that,
        // onDestroyView has nothing left to release.
        releasePendingTask();
        if (ObjectUtils.isNotNull(layout)) {
            KeyboardUtils.openSoftKeyboard(layout.getEditText());
        }
    }

    private OpenKeyboardTask pendingTask;

    private void releasePendingTask() {
        if (ObjectUtils.isNotNull(pendingTask)) {
            pendingTask.release();
            pendingTask = null;
        }
    }

    /**
     * Holds the dialog only through a weak reference, so a queued task does not keep a closed
     * dialog in memory. If no dialog is returned when the task runs, it does nothing.
     */
    private static class OpenKeyboardTask extends WeakRefRunnable<FeedQuicklyRemarkDialog> {
        public OpenKeyboardTask(FeedQuicklyRemarkDialog reference) {
            super(reference);
        }

        @Override
        public void run() {
            FeedQuicklyRemarkDialog dialog = getReferenceObj(true);
            if (ObjectUtils.isNotNull(dialog)) {
                dialog.openKeyboard();
            }
        }
    }
}
