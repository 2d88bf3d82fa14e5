package com.zalmerio.android.ui.chatroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

/**
 * Binds and releases the count label of one RoomUserListViewHolder. A missing or mistyped view
 * throws IllegalStateException, and so does a second unbind.
 */
public class RoomUserAdapter$RoomUserListViewHolder_ViewBinding<T extends RoomUserAdapter.RoomUserListViewHolder> implements Unbinder {
    protected T target;

    public RoomUserAdapter$RoomUserListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.roomUserlistTv = Utils.findRequiredViewAsType(source, R.id.tv_userlist_nums, "field 'roomUserlistTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.roomUserlistTv = null;

        this.target = null;
    }
}
