package com.zalmerio.android.ui.chatroom.widget.redpacket;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalmerio.android.R;

/**
 * The red packet result: what the user sent (in moons or rubies) or what he grabbed from one.
 * One instance is reused; each use sets its fields before it is shown.
 */
public class RedPacketFragment extends DialogFragment {
    private boolean receive;
    private String count = "0";
    private boolean moons;

    public static RedPacketFragment newInstance() {
        return new RedPacketFragment();
    }

    public RedPacketFragment setReceive(boolean receive) {
        this.receive = receive;
        return this;
    }

    public RedPacketFragment setCount(int count) {
        this.count = String.valueOf(count);
        return this;
    }

    public RedPacketFragment setCount(String count) {
        this.count = count;
        return this;
    }

    public RedPacketFragment setMoons(boolean moons) {
        this.moons = moons;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message;
        if (receive) {
            message = getString(R.string.text_redpacket_received, count);
        } else {
            message = getString(moons ? R.string.text_redpacket_sent_moons : R.string.text_redpacket_sent_rubies, count);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.text_redpacket_open)
                .setMessage(message)
                .setPositiveButton(R.string.global_confirm, null)
                .create();
    }
}
