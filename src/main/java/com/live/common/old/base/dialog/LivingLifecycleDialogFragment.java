/*
 * Dialog fragment base that closes itself when ChatSyncManager posts EVENT_DISMISS. It subscribes
 * to that event in onAttach and unsubscribes in onDetach, so it receives the event only while
 * attached.
 */
package com.live.common.old.base.dialog;

import android.content.Context;

import base.syncbox.packet.sync.ChatSyncManager;
import base.widget.dialog.BaseFeaturedDialogFragment;

/**
 * 生命周期的对话框
 */
public abstract class LivingLifecycleDialogFragment extends BaseFeaturedDialogFragment implements ChatSyncManager.Listener {

    @Override
    public void onChatSyncEvent(int eventId, Object... args) {
        if (eventId == ChatSyncManager.EVENT_DISMISS) {
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ChatSyncManager.getInstance().register(this, ChatSyncManager.EVENT_DISMISS);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ChatSyncManager.getInstance().unregister(this, ChatSyncManager.EVENT_DISMISS);
    }
}
