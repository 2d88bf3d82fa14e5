/*
 * Connects a socket backend, registers a listener on ChatEventBus and pre-fills CoinMaleCache with
 * one entry, then pushes a coin-chat list notice carrying two users. SocketTestSupport.awaitMain
 * waits until the listener has heard an event, and the listener is then unregistered so it doesn't
 * outlive the test. The cache must then hold exactly the two pushed users with their expiry times,
 * and the pre-filled entry must be gone.
 */
package base.syncbox.packet.notify;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.socket.SocketBackend;
import base.sys.utils.CoinMaleCache;
import com.lanvalix.md.chat.event.ChatEventBus;
import com.lanvalix.md.chat.event.ChattingEvent;
import com.lanvalix.md.chat.event.ChattingEventReceiver;
import com.lanvalix.md.chat.event.ChattingEventType;
import com.lanvalix.md.chat.event.ChattingListener;
import com.lanvalix.model.protobuf.PbSysNotifyIm;
import ixdevik.micosocket.SocketTestSupport;

/** The pushed list of users who chatted with coins replaces the kept one, and the chat screens hear of it. */
@RunWith(RobolectricTestRunner.class)
public class NotifyCoinMaleTest {

    @Test
    public void thePushedListReplacesTheKeptOne() throws Exception {
        SocketBackend backend = SocketTestSupport.connect();
        Application app = RuntimeEnvironment.getApplication();
        List<ChattingEvent> heard = new ArrayList<>();
        ChattingEventReceiver receiver = ChatEventBus.register(app, new ChattingListener(heard::add));
        // Uid 99 with expiry 1 is absent from the push; the assertEquals on the whole map below
        // shows it was dropped, not merged.
        CoinMaleCache.add(99L, 1L);

        backend.push(ChatCoinNotifyDispatch.CMD_CHAT_COIN_MALE_LIST_NTY, PbSysNotifyIm.ChatCoinChattedMaleNty.newBuilder()
                .addMaleList(PbSysNotifyIm.ChatCoinChattedMale.newBuilder().setUin(7L).setExpireTs(5000L))
                .addMaleList(PbSysNotifyIm.ChatCoinChattedMale.newBuilder().setUin(8L).setExpireTs(6000L))
                .build().toByteArray());
        SocketTestSupport.awaitMain(() -> !heard.isEmpty());
        ChatEventBus.unregister(app, receiver);

        // The chat screens hear SET_ZERO first.
        assertEquals(ChattingEventType.SET_ZERO, heard.get(0).type);
        Map<Long, Long> expected = new HashMap<>();
        expected.put(7L, 5000L);
        expected.put(8L, 6000L);
        assertEquals(expected, CoinMaleCache.maleList);
    }
}
