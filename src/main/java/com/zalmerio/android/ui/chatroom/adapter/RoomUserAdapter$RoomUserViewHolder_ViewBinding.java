package com.zalmerio.android.ui.chatroom.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

/**
 * Binds and releases the portrait of one RoomUserViewHolder. The lookup throws
 * IllegalStateException if the view is missing or mistyped, and unbind throws when called twice.
 */
public class RoomUserAdapter$RoomUserViewHolder_ViewBinding<T extends RoomUserAdapter.RoomUserViewHolder> implements Unbinder {
    protected T target;

    public RoomUserAdapter$RoomUserViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.userPortrait = Utils.findRequiredViewAsType(source, R.id.user_portrait, "field 'userPortrait'", MarkedImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userPortrait = null;

        this.target = null;
    }
}
