package app.click;

import android.view.View;

import base.syncbox.msg.model.MsgEntity;
import base.syncbox.msg.store.MsgStore;
import base.sys.utils.ValueUtils;
import base.widget.activity.BaseActivity;

import app.resources.IdRes;
import core.common.log.AppLog;

/**
 * Resolves the message id stored on the clicked view to a MsgEntity at click time.
 */
public abstract class ChatClickListener extends BaseClickListener {

    public ChatClickListener(BaseActivity baseActivity) {
        super(baseActivity);
    }

    protected abstract void onMessageClick(View v, BaseActivity activity, MsgEntity msgEntity);

    static public void setListener(View view, String msgId, ChatClickListener listener) {
        // Nothing is bound unless listener, msgId and view all pass isValid, so the view keeps its
        // old state.
        if (ValueUtils.isValid(listener, msgId, view)) {
            AppLog.debug("ChatClickBaseListener-setListener:" + msgId + ",listener:" + listener.getClass().getName());
            view.setEnabled(true);
            view.setClickable(true);
            view.setLongClickable(true);
            // handleClick reads this tag back, so the view and the message id travel together.
            view.setTag(IdRes.tag_msg_id, msgId);
            view.setOnClickListener(listener);
        }
    }

    @Override
    protected void handleClick(View v, BaseActivity activity) {
        String msgId = (String) v.getTag(IdRes.tag_msg_id);
        // A view bound some other way, without this tag, does nothing on click.
        if (ValueUtils.isEmpty(msgId)) {
            return;
        }

        // The store is read on each click, so a message no longer found there gives no callback.
        MsgEntity msgEntity = MsgStore.getInstance().getMessage(msgId);
        if (ValueUtils.isValid(msgEntity)) {
            onMessageClick(v, activity, msgEntity);
        }
    }
}
