/*
 * Wires three views of a MessageActivity from a source view into its fields, and clears them again
 * through ButterKnife's Unbinder contract. The constructor looks up each view by id and casts it
 * to the field's type. Calling unbind once sets those fields back to null.
 */
package com.zalmerio.android.message.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import base.widget.toolbar.LiveFixedToolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails instead of returning null when the id is missing or the
        // view has another type; the quoted string names the field in that failure.
        target.mMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_rc_list_comment, "field 'mMessageRecyclerView'", RecyclerView.class);
        target.mMessageContainer = Utils.findRequiredViewAsType(source, R.id.layout_message_container, "field 'mMessageContainer'", ViewGroup.class);
        target.fixedToolbar = Utils.findRequiredViewAsType(source, R.id.id_fixed_toolbar, "field 'fixedToolbar'", LiveFixedToolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageRecyclerView = null;
        target.mMessageContainer = null;
        target.fixedToolbar = null;
    }
}
