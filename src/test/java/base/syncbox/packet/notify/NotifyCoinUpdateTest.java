/*
 * Sets up a stored MessagePO and a kept MsgEntity for the same message, id 55 from user 7 at seq
 * 3, then pushes a coin-gain notice naming user 7 and seq 3 with 5 coins. Three effects are
 * awaited: a ChattingEvent on ChatEventBus, a ChatCoinUpdateEvent on EventBus, and a message
 * landing in the backend's chat inbox for user 7. The notice carries no message id, so the 55 in
 * the chat event can only come from the stored row matched by user and seq.
 */
package base.syncbox.packet.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.chat.event.ChatEventBus;
import com.lanvalix.md.chat.event.ChattingEvent;
import com.lanvalix.md.chat.event.ChattingEventReceiver;
import com.lanvalix.md.chat.event.ChattingEventType;
import com.lanvalix.md.chat.event.ChattingListener;
import com.lanvalix.model.protobuf.PbMessage;
import com.lanvalix.model.protobuf.PbSysNotifyIm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.socket.SocketBackend;
import base.syncbox.msg.model.ChatType;
import base.syncbox.msg.model.MsgEntity;
import base.syncbox.msg.store.MsgPOStore;
import base.syncbox.msg.store.MsgStoreManager;
import base.sys.dao.po.MessagePO;
import event.bus.annotation.EventSubscribe;
import ixdevik.micosocket.SocketTestSupport;

/** A coin gained on a stored chat message marks the kept message, tells the chat and tips its sender. */
@RunWith(RobolectricTestRunner.class)
public class NotifyCoinUpdateTest {

    @Test
    public void aCoinGainedOnAStoredMessageMarksItTellsTheChatAndTipsItsSender() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        Application app = RuntimeEnvironment.getApplication();
        MessagePO stored = new MessagePO();
        stored.setMsgId(55L);
        stored.setFromId(7L);
        stored.setSeq(3);
        // The stored row is what lets user 7 and seq 3 lead to message 55.
        MsgPOStore.getInstance().saveMessagePO(stored);
        MsgEntity<Object> kept = new MsgEntity<>();
        kept.msgId = 55L;
        kept.fromId = 7L;
        kept.convId = 7L;
        // The in-memory entity is the one that gets marked; the test reads hasCoin and coinCount
        // back from this same object.
        MsgStoreManager.getInstance().updateEntity(kept);
        List<ChattingEvent> heard = new ArrayList<>();
        ChattingEventReceiver receiver = ChatEventBus.register(app, new ChattingListener(heard::add));
        List<NotifyCoinUpdate.ChatCoinUpdateEvent> updates = new ArrayList<>();
        // An anonymous subscriber collects ChatCoinUpdateEvent posts through its @EventSubscribe
        // method.
        Object subscriber = new Object() {
            @EventSubscribe
            public void onUpdate(NotifyCoinUpdate.ChatCoinUpdateEvent event) {
                updates.add(event);
            }
        };
        EventBus.register(subscriber);

        backend.push(ChatCoinNotifyDispatch.CMD_CHAT_COIN_GAIN_MSG_SEQ_NTY, PbSysNotifyIm.ChatCoinGainMsgSeqNty.newBuilder()
                .setUin(7L).setSeq(3).setChatCoin(5).build().toByteArray());
        // Both events are awaited on the main thread before the inbox check.
        SocketTestSupport.awaitMain(() -> !updates.isEmpty() && !heard.isEmpty());
        SocketTestSupport.awaitMain(() -> {
            // Reads of chatInbox hold the state's monitor, here and when copying it below.
            synchronized (backend.state) {
                return backend.state.chatInbox.containsKey(7L);
            }
        });
        ChatEventBus.unregister(app, receiver);
        EventBus.unregister(subscriber);

        assertTrue(kept.hasCoin);
        assertEquals(5, kept.coinCount);
        assertEquals(ChattingEventType.COIN_UPDATE, heard.get(0).type);
        assertEquals(55L, heard.get(0).msgId);
        assertEquals(7L, updates.get(0).fromUid);
        assertEquals(5, updates.get(0).coinCount);
        List<PbMessage.Msg> tips;
        synchronized (backend.state) {
            // Copied inside the lock; the assertions then work on the copy.
            tips = new ArrayList<>(backend.state.chatInbox.get(7L));
        }
        assertEquals(1, tips.size());
        // The tip sent to the sender is a system text tip.
        assertEquals(ChatType.SYS_TEXT_TIP.ordinal(), tips.get(0).getContentType());
    }
}
