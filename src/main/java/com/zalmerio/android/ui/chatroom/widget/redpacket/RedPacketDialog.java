package com.zalmerio.android.ui.chatroom.widget.redpacket;

import androidx.fragment.app.DialogFragment;

/** The room's dialog for sending a red packet; the room closes it when the live ends. */
public class RedPacketDialog extends DialogFragment {
}
