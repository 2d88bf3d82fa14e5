/*
 * Binds a chat layout, rooted in a FrameLayout, to its message list and a new-message tip view.
 * bind looks up id_message_rv and then id_newmsg_tips_view, and throws a NullPointerException
 * naming whichever is absent first. The inflate overloads inflate the layout, attach it to a
 * parent if asked, and end in bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.msg.ui.widget.MsgRecyclerView;
import com.live.msg.ui.widget.HaveNewMsgTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPtroomChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MsgRecyclerView idMessageRv;

    @NonNull
    public final HaveNewMsgTextView idNewmsgTipsView;

    private LayoutPtroomChatBinding(@NonNull FrameLayout rootView,
        @NonNull MsgRecyclerView idMessageRv, @NonNull HaveNewMsgTextView idNewmsgTipsView) {
        this.rootView = rootView;
        this.idMessageRv = idMessageRv;
        this.idNewmsgTipsView = idNewmsgTipsView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPtroomChatBinding bind(@NonNull View rootView) {
        int id;
        // If id_message_rv is absent the break fires before id changes, so the message names
        // id_message_rv and the tip view is never looked up.
        missingId: {
            id = IdRes.id_message_rv;
            MsgRecyclerView idMessageRv = rootView.findViewById(id);
            if (idMessageRv == null) {
                break missingId;
            }

            id = IdRes.id_newmsg_tips_view;
            HaveNewMsgTextView idNewmsgTipsView = rootView.findViewById(id);
            if (idNewmsgTipsView == null) {
                break missingId;
            }

            return new LayoutPtroomChatBinding((FrameLayout) rootView, idMessageRv, idNewmsgTipsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPtroomChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPtroomChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params derived from
        // parent. Attachment follows only when asked, and a null parent then fails on addView.
        View root = inflater.inflate(LayoutIdRes.layout_ptroom_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
