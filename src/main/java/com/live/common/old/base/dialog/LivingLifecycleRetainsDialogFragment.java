/*
 * Retains-dialog base with the same dismiss behaviour: while attached it listens for
 * ChatSyncManager's EVENT_DISMISS and calls dismiss when it arrives. Registration in onAttach runs
 * after the superclass call and is undone in onDetach, pairing each subscription with one removal.
 */
package com.live.common.old.base.dialog;

import android.content.Context;

import base.syncbox.packet.sync.ChatSyncManager;
import base.widget.dialog.BaseFeaturedRetainsDialogFragment;

/**
 * base and chat event:EVENT_DISMISS, follow with activity's lifecycle RetainsDialogFragment
 */
public abstract class LivingLifecycleRetainsDialogFragment extends BaseFeaturedRetainsDialogFragment implements ChatSyncManager.Listener {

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
